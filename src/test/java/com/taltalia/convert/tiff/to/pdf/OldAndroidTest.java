/*
 * Runs main as on Android 9 by forcing Build.VERSION.SDK_INT to 28 around each test, covering the
 * write-storage permission dialog, the FilePickerActivity picker, and the TIFF2PDF folder on
 * external storage where converted PDFs are written, listed, opened and deleted. Among the
 * helpers, dialog finds a showing dialog by its text, pick drives the item menu of the first
 * listed PDF, openPicker taps Open and returns the started intent, and tiff writes small test
 * files.
 */
package com.taltalia.convert.tiff.to.pdf;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jaiselrahman.filepicker.activity.FilePickerActivity;
import com.jaiselrahman.filepicker.model.MediaFile;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Android below 10: the storage permission, the path picker and the external TIFF2PDF folder. */
@RunWith(RobolectricTestRunner.class)
public class OldAndroidTest {
	/**
	 * The permission the dialog leads to; checked against the request main makes.
	 */
	static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";
	/**
	 * The test environment's external storage root, and the folder main makes under it.
	 */
	final File root = Environment.getExternalStorageDirectory(), folder = new File(root, "TIFF2PDF");
	int sdk;

	@Before
	public void oldAndroid() {
		// Saved so that restore can put back Robolectric's own level for later tests.
		sdk = Build.VERSION.SDK_INT;
		// ReflectionHelpers overwrites the static final field; 28 is below 29, the level of
		// Android 10.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
	}

	@After
	public void restore() {
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
	}

	@Test
	public void permissionAskedUntilGrantedThenFolderMade() throws Exception {
		main m = AppStart.launch();
		// Two rounds, first denied and then granted; each round opens the dialog again.
		for (boolean grant : new boolean[] {false, true}) {
			dialog("Allow Permission").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			AppStart.settle(100);
			assertEquals(WRITE, shadowOf(m).getLastRequestedPermission().requestedPermissions[0]);
			if (grant)
				shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
			// Request code 1 with a grant result of 0 or -1, the values of PackageManager's
			// PERMISSION_GRANTED and PERMISSION_DENIED.
			m.onRequestPermissionsResult(1, new String[] {WRITE}, new int[] {grant ? 0 : -1});
			AppStart.settle(100);
			assertEquals(grant, folder.isDirectory()); // denied: the dialog comes again (next turn)
		}
		// The next start holds the permission: the folder is made at once, with no dialog.
		assertTrue(folder.delete());
		// The grant above survives this relaunch, because AppStart's reset covers the app's static
		// fields and not the shadow application's permissions.
		AppStart.launch();
		assertTrue(folder.isDirectory());
		assertNull(dialog("Allow Permission"));
	}

	@Test
	public void pickerOpensTiffAndEmptyPickOffersChooser() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
		// One folder down and next to a non-TIFF file, so the count below shows both that
		// subfolders are searched and that other types are left out.
		tiff(new File(root, "scans/two.tif"), 2);
		new File(root, "note.txt").createNewFile();
		main m = AppStart.launch();
		Intent started = openPicker(m);
		assertEquals(FilePickerActivity.class.getName(), started.getComponent().getClassName());
		// The picker is built from main's intent as Android would build it; its first content
		// child is the list of found files.
		Activity picker = Robolectric.buildActivity(FilePickerActivity.class, started).setup().get();
		ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(1, list.getCount()); // only the TIFF under the external root
		// Picking item 0 sets the picker's result, which is handed back to main as it is.
		list.performItemClick(null, 0, 0);
		shadowOf(m).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		// The two pages of the picked TIFF give this text.
		assertTrue(AppStart.settle(() -> m._lblstatusfile.getObject().getText().toString().equals("Ready to convert 2 pages"), 5000));

		started = openPicker(m);
		// An OK result whose MEDIA_FILES list is empty, as when nothing was picked.
		shadowOf(m).receiveResult(started, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("MEDIA_FILES", new ArrayList<MediaFile>()));
		AppStart.settle(100);
		dialog("Try other file picker").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppStart.settle(100);
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The fallback is the system chooser over an image/tiff request.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("image/tiff", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
	}

	@Test
	public void convertWritesExternalFolderThatListOpenAndDeleteUse() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
		File tif = new File(root, "two.tif");
		tiff(tif, 2);
		main m = AppStart.launch();
		ArrayList<MediaFile> picked = new ArrayList<>();
		// main receives the file only by its path inside the MEDIA_FILES extra.
		picked.add(new MediaFile(tif.getPath()));
		shadowOf(m).receiveResult(openPicker(m), Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("MEDIA_FILES", picked));
		// Waits up to 5 s for Convert to be shown after the file is read.
		assertTrue(AppStart.settle(() -> ((View) m._cmd_convert.getObject()).getVisibility() == View.VISIBLE, 5000));
		((View) m._cmd_convert.getObject()).performClick();
		// The converted list shows the PDF by its file name; waits up to 10 s.
		assertTrue(AppStart.settle(() -> AppStart.screen(m).contains("two.pdf"), 10000));
		File pdf = new File(folder, "two.pdf");
		assertTrue(pdf.length() > 0);
		pick(m, 0); // Open: the viewer gets a copy of the external PDF
		assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
		// The viewer gets a copy in the provider's shared folder, compared with the external PDF
		// by length.
		assertEquals(pdf.length(), new File(starter._provider._sharedfolder, "two.pdf").length());
		pick(m, 2); // Delete, then confirm
		dialog("Confirm Delete?").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppStart.settle(300);
		// Both the file and its list entry must be gone.
		assertFalse(pdf.exists() || AppStart.screen(m).contains("two.pdf"));
	}

	/** The open dialog that shows the text, or null. */
	static AlertDialog dialog(String text) {
		// describe skips views that are not visible, so hidden text never matches; the first
		// showing dialog that matches wins.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			StringBuilder sb = new StringBuilder();
			AppStart.describe(d.getWindow().getDecorView(), "", sb);
			if (d.isShowing() && sb.toString().contains(text))
				return (AlertDialog) d;
		}
		return null;
	}

	/** Clicks the first PDF in the list and picks entry k of its item menu, a modal list dialog. */
	static void pick(main m, int k) throws Exception {
		// Goes two levels down from the list's view to the first item's panel, whose click opens
		// the item menu.
		ViewGroup sv = (ViewGroup) ((ViewGroup) m._clv_converted._asview().getObject()).getChildAt(0);
		((ViewGroup) sv.getChildAt(0)).getChildAt(0).performClick();
		// Posted to the main looper so it runs during settle, once the menu opened by the click
		// above is the latest dialog; k serves as both position and id.
		new Handler(Looper.getMainLooper()).post(() -> ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, k, k));
		AppStart.settle(300);
	}

	static Intent openPicker(main m) throws Exception {
		((View) m._nobobuttonopen.getObject()).performClick();
		// settle lets the click's work run before the started intent is read.
		AppStart.settle(100);
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static void tiff(File f, int pages) throws Exception {
		// Creates missing parent folders, such as scans/, first.
		f.getParentFile().mkdirs();
		ImageWriter w = ImageIO.getImageWritersByFormatName("tiff").next();
		try (ImageOutputStream out = ImageIO.createImageOutputStream(f)) {
			w.setOutput(out);
			w.prepareWriteSequence(null);
			// Each page is 40x30 RGB, written with the writer's default settings because the param
			// is null.
			for (int i = 0; i < pages; i++)
				w.writeToSequence(new IIOImage(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), null, null), null);
			w.endWriteSequence();
		}
	}
}
