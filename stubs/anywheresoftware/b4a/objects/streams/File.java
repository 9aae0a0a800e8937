// Stand-in for B4A's runtime: File keywords (folders, files, streams, async list and copy).
package anywheresoftware.b4a.objects.streams;

import android.net.Uri;
import android.os.Environment;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class File {
    /** Dir of a content Uri (as Phone.ContentChooser returns it); the file name is the Uri. */
    private static final String CONTENT_DIR = "ContentDir";

    public static String getDirInternal() { return BA.applicationContext.getFilesDir().toString(); }
    public static String getDirInternalCache() { return BA.applicationContext.getCacheDir().toString(); }
    public static String getDirRootExternal() { return Environment.getExternalStorageDirectory().toString(); }

    public static boolean MakeDir(String parent, String dir) {
        java.io.File f = new java.io.File(parent, dir);
        return f.mkdirs() || f.isDirectory();
    }
    public static boolean Exists(String dir, String name) { return new java.io.File(dir, name).exists(); }
    public static boolean Delete(String dir, String name) { return new java.io.File(dir, name).delete(); }
    public static long LastModified(String dir, String name) { return new java.io.File(dir, name).lastModified(); }
    public static long Size(String dir, String name) { return new java.io.File(dir, name).length(); }

    public static InputStreamWrapper OpenInput(String dir, String name) throws IOException {
        InputStreamWrapper w = new InputStreamWrapper();
        // Only ContentDir gets special handling; any other dir, the assets folder included, is
        // opened as a plain file path, whereas B4A's File reads File.DirAssets from the APK's
        // assets.
        w.setObject(CONTENT_DIR.equals(dir) ? BA.applicationContext.getContentResolver().openInputStream(Uri.parse(name))
                : new FileInputStream(new java.io.File(dir, name)));
        return w;
    }

    /** Copies everything and closes the input stream (the output stays open). */
    public static void Copy2(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        } finally {
            in.close();
        }
    }

    /** Raises complete(Boolean success, List names) on ba with the returned sender. */
    public static Object ListFilesAsync(final BA ba, final String dir) {
        final Object sender = new Object();
        new Thread(() -> {
            String[] names = new java.io.File(dir).list();
            List l = new List();
            if (names != null) l.setObject(new ArrayList<>(Arrays.asList((Object[]) names)));
            ba.raiseEventFromDifferentThread(sender, null, 0, "complete", false, new Object[] {names != null, l});
        }).start();
        return sender;
    }

    /** Raises complete(Boolean success) on ba with the returned sender. */
    public static Object CopyAsync(final BA ba, final String dir1, final String name1, final String dir2, final String name2) {
        final Object sender = new Object();
        new Thread(() -> {
            boolean ok;
            try (OutputStream out = new FileOutputStream(new java.io.File(dir2, name2))) {
                Copy2(OpenInput(dir1, name1).getObject(), out);
                ok = true;
            } catch (Exception e) {
                ba.setLastException(e);
                ok = false;
            }
            ba.raiseEventFromDifferentThread(sender, null, 0, "complete", false, new Object[] {ok});
        }).start();
        return sender;
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
        public void Close() throws IOException { getObject().close(); }
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException { getObject().close(); }
    }
}
