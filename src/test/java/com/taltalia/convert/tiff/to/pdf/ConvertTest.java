/*
 * Runs main's TIFF-to-PDF flow end to end in Robolectric: tap Open, answer the content chooser
 * with a generated multi-page TIFF, tap Convert, then check the status texts, the tab switch, the
 * PDF's image sizes and the market link of the Buy Pro prompt. A second test answers the chooser
 * with a cancel and checks that nothing was copied or offered. Of the helpers, pick answers the
 * chooser, tiff writes the test file with javax.imageio, and images reads the result back with
 * iText.
 */
package com.taltalia.convert.tiff.to.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.ImageRenderInfo;
import com.itextpdf.text.pdf.parser.PdfReaderContentParser;
import com.itextpdf.text.pdf.parser.RenderListener;
import com.itextpdf.text.pdf.parser.TextRenderInfo;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Each test launches a fresh process through AppStart, so static state from the other test does
 * not carry over.
 */
@RunWith(RobolectricTestRunner.class)
public class ConvertTest {
	/** Open TIFF, pick a 4-page file, Convert: each page's image in order, big pages sub-sampled; then the prompt. */
	@Test
	public void convertsPickedTiffToPdf() throws Exception {
		main m = AppStart.launch();
		// Records every text the status label takes, in order, so the per-page messages are caught
		// even though each one overwrites the last.
		List<String> label = new ArrayList<>();
		m._lblstatusfile.getObject().addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
			public void onTextChanged(CharSequence s, int a, int b, int c) {}
			public void afterTextChanged(Editable s) { label.add(s.toString()); }
		});
		// Each page is sampled by the smallest power of two that brings both sides within 2000:
		// 8200x8200 by 8, 4100x500 by 4, and an A4 scan at 300 dpi, 2480x3508, by 2.
		pick(m, Activity.RESULT_OK, tiff(300, 200, 8200, 8200, 4100, 500, 2480, 3508));
		// Reading the picked file runs off the test thread, so this waits up to 20 s for the first
		// label change.
		AppStart.settle(() -> !label.isEmpty(), 20000);
		// Exactly one change: the page count appears with no earlier text.
		assertEquals(Arrays.asList("Ready to convert 4 pages"), label);
		m._cmd_convert.getObject().performClick();
		ViewPager tabs = m._tabmaincontent.getObject();
		// The conversion ends by switching to the second tab; this is true only if that happens
		// within 60 s.
		assertTrue(AppStart.settle(() -> tabs.getCurrentItem() == 1, 60000));
		// One message per page, then the label is cleared to "".
		assertEquals(Arrays.asList("Ready to convert 4 pages", "Converting page 1/4", "Converting page 2/4",
				"Converting page 3/4", "Converting page 4/4", ""), label);
		assertFalse(m._cmd_convert.getObject().isShown());
		// Child 1 of the smooth bar is the second tab's title, selected along with the page.
		assertTrue(((TextView) m._b4asmoothbar1.getObject().getChildAt(1)).isSelected());

		// Exactly one copy of the picked file lands in the cache dir as .tiff, and the PDF takes
		// its base name in the files dir.
		File[] copies = RuntimeEnvironment.getApplication().getCacheDir().listFiles((d, n) -> n.endsWith(".tiff"));
		assertEquals(1, copies.length);
		File pdf = new File(RuntimeEnvironment.getApplication().getFilesDir(), copies[0].getName().replace(".tiff", ".pdf"));
		// 8200/8 = 1025, 4100/4 = 1025 and 500/4 = 125 (4100/2 = 2050 is still over 2000), 2480/2
		// = 1240 and 3508/2 = 1754; 300x200 already fits and stays at scale 1.
		assertEquals(Arrays.asList("300x200", "1025x1025", "1025x125", "1240x1754"), images(pdf));

		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Buy Pro - Remove ADS", shadowOf(prompt).getTitle().toString());
		// Drops activities started earlier, so the next one read is the one the Neutral button
		// starts.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		AppStart.settle(300);
		Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=" + m.getPackageName(), market.getDataString());
	}

	@Test
	public void cancelledChooserOpensNothing() throws Exception {
		main m = AppStart.launch();
		// RESULT_CANCELED with no data intent, as when the user backs out of the chooser.
		pick(m, Activity.RESULT_CANCELED, null);
		AppStart.settle(500);
		assertEquals(0, RuntimeEnvironment.getApplication().getCacheDir().listFiles((d, n) -> n.endsWith(".tiff")).length);
		assertEquals("", m._lblstatusfile.getObject().getText().toString());
		assertFalse(m._cmd_convert.getObject().isShown());
	}

	/** Taps Open TIFF(TIF) and answers the content chooser for image/tiff as Android would. */
	static void pick(main m, int result, File tiff) throws Exception {
		m._nobobuttonopen.getObject().performClick();
		AppStart.settle(100);
		ShadowActivity a = shadowOf(m);
		// The chooser is started for result, and its EXTRA_INTENT holds the real get-content
		// request.
		Intent chooser = a.getNextStartedActivityForResult().intent;
		assertEquals("image/tiff", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
		a.receiveResult(chooser, result, tiff == null ? null : new Intent().setData(Uri.fromFile(tiff)));
	}

	/** A TIFF with one black-and-white page for each width, height pair. */
	static File tiff(int... wh) throws Exception {
		// Removed when the JVM exits, not after each test.
		File f = File.createTempFile("scan", ".tif");
		f.deleteOnExit();
		ImageWriter w = ImageIO.getImageWritersByFormatName("tiff").next();
		try (ImageOutputStream out = ImageIO.createImageOutputStream(f)) {
			w.setOutput(out);
			ImageWriteParam p = w.getDefaultWriteParam();
			p.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
			// Deflate keeps the 8200x8200 page small on disk; ImageIO accepts a compression type
			// only once the mode is explicit.
			p.setCompressionType("Deflate");
			w.prepareWriteSequence(null);
			// wh must hold width, height pairs, each one a 1-bit page; with an odd length, wh[i +
			// 1] runs past the end.
			for (int i = 0; i < wh.length; i += 2)
				w.writeToSequence(new IIOImage(new BufferedImage(wh[i], wh[i + 1], BufferedImage.TYPE_BYTE_BINARY), null, null), p);
			w.endWriteSequence();
		}
		return f;
	}

	/** The sizes of the PDF's images in the order they are drawn. */
	static List<String> images(File pdf) throws Exception {
		List<String> sizes = new ArrayList<>();
		PdfReader r = new PdfReader(pdf.getPath());
		// PDF pages are numbered from 1, so the loop runs up to getNumberOfPages() inclusive.
		for (int i = 1; i <= r.getNumberOfPages(); i++)
			new PdfReaderContentParser(r).processContent(i, new RenderListener() {
				public void beginTextBlock() {}
				public void renderText(TextRenderInfo t) {}
				public void endTextBlock() {}
				public void renderImage(ImageRenderInfo info) {
					try {
						// The pixel size comes from the image's own dictionary, not from the size
						// at which it is placed on the page.
						sizes.add(info.getImage().getDictionary().getAsNumber(PdfName.WIDTH) + "x"
								+ info.getImage().getDictionary().getAsNumber(PdfName.HEIGHT));
					} catch (java.io.IOException e) {
						throw new RuntimeException(e);
					}
				}
			});
		r.close();
		return sizes;
	}
}
