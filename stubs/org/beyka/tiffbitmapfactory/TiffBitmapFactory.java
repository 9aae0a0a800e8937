// Replacement for org.beyka.tiffbitmapfactory's TiffBitmapFactory (native, Android-only), written from its
// callers (main/tiffconverter readPageCount, readTiff): decoding is handed to the JDK's javax.imageio TIFF
// reader; each TIFF directory is a page.
package org.beyka.tiffbitmapfactory;

import android.graphics.Bitmap;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class TiffBitmapFactory {
    public static class Options {
        public boolean inJustDecodeBounds;
        public int inDirectoryNumber, inSampleSize = 1;
        public long inAvailableMemory; // bytes; a page whose ARGB bitmap needs more is refused
        public int outDirectoryCount, outCurDirectoryNumber, outWidth, outHeight;
    }

    /** Fills o's out* fields; returns page o.inDirectoryNumber (null for bounds only, a page over the memory cap or an unreadable file). */
    public static Bitmap decodeFile(File file, Options o) {
        ImageReader r = ImageIO.getImageReadersByFormatName("tiff").next();
        try (ImageInputStream in = ImageIO.createImageInputStream(file)) {
            r.setInput(in);
            int page = o.inDirectoryNumber;
            o.outDirectoryCount = r.getNumImages(true);
            o.outCurDirectoryNumber = page;
            o.outWidth = r.getWidth(page);
            o.outHeight = r.getHeight(page);
            if (o.inJustDecodeBounds) return null;
            ImageReadParam p = r.getDefaultReadParam();
            int s = Math.max(1, o.inSampleSize);
            if (o.inAvailableMemory > 0 && 4L * ((o.outWidth + s - 1) / s) * ((o.outHeight + s - 1) / s) > o.inAvailableMemory)
                return null;
            p.setSourceSubsampling(s, s, 0, 0);
            BufferedImage img = r.read(page, p);
            int w = img.getWidth(), h = img.getHeight();
            o.outWidth = w;
            o.outHeight = h;
            return Bitmap.createBitmap(img.getRGB(0, 0, w, h, null, 0, w), w, h, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            return null;
        } finally {
            r.dispose();
        }
    }
}
