/*
 * Robolectric tests that drive the PDF Files tab of main through its real views. openTab runs
 * before every test: it launches the app, writes three PDFs and one text file into the app's files
 * directory with set sizes and times, and switches to the second tab of the smooth bar. Tests then
 * choose menu entries by position (0 Open, 1 Share, 2 Delete, 3 Save File...) and check the
 * intent, toast, dialog or files that result.
 */
package com.taltalia.convert.tiff.to.pdf;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;


import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The PDF Files tab: its list and the item menu (Open, Share, Delete, Save File...). */
@RunWith(RobolectricTestRunner.class)
public class PdfFilesTest {
	private main m;
	private Application app;
	private File dir;

	@Before
	public void openTab() throws Exception {
		m = AppStart.launch();
		app = RuntimeEnvironment.getApplication();
		dir = app.getFilesDir();
		// One hour back from now, each file one minute newer than the one before, so by
		// modification time the order is old, mid, new, notes.
		long t = System.currentTimeMillis() - 3_600_000;
		// Sizes cover the display rule: 999 stays "999.00", 2500 / 1000 gives "2.50 KB", 1234567 /
		// 1000000 gives "1.23 MB".
		file("old.pdf", 999, t);
		file("mid.PDF", 2500, t + 60_000);
		file("new.pdf", 1_234_567, t + 120_000);
		file("notes.txt", 10, t + 180_000);
		((ViewGroup) m._b4asmoothbar1.getObject()).getChildAt(1).performClick();
		// Three rows: notes.txt is left out, while the upper-case mid.PDF is kept.
		assertTrue(AppStart.settle(() -> items().getChildCount() == 3, 5000));
	}

	private void file(String name, int size, long time) throws Exception {
		byte[] b = new byte[size];
		// Every byte is the first letter of the name, so each PDF has different contents and a
		// byte comparison shows which file an intent really carried.
		Arrays.fill(b, (byte) name.charAt(0));
		File f = new File(dir, name);
		Files.write(f.toPath(), b);
		// Set after the write, because the write would otherwise replace the time the list sorts
		// by.
		f.setLastModified(time);
	}

	private ViewGroup items() {
		// The rows are the children of child 0 of child 0 of the list's root view; each row is a
		// TextView, newest file first.
		return (ViewGroup) ((ViewGroup) ((ViewGroup) m._clv_converted._asview().getObject()).getChildAt(0)).getChildAt(0);
	}

	/** Taps list item i, picks entry k of its menu (inside the menu's own loop) and waits until done. */
	private void pick(int i, int k, BooleanSupplier done) throws Exception {
		items().getChildAt(i).performClick();
		// The choice is posted to the main looper rather than made at once, so it runs only when
		// that looper next handles messages, by which time getLatestAlertDialog returns the row's
		// menu; k is passed as both position and id.
		new Handler(Looper.getMainLooper()).post(() -> ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, k, k));
		assertTrue(AppStart.settle(done, 5000));
	}

	private byte[] bytes(String name) throws Exception {
		return Files.readAllBytes(new File(dir, name).toPath());
	}

	private byte[] read(Uri u) throws Exception {
		return app.getContentResolver().openInputStream(u).readAllBytes(); // closing it needs java.io opened to Robolectric
	}

	@Test
	public void listShowsPdfsNewestFirstWithSizes() {
		String[][] want = {{"new.pdf", "1.23 MB"}, {"mid.PDF", "2.50 KB"}, {"old.pdf", "999.00"}};
		for (int i = 0; i < 3; i++) {
			String s = ((TextView) items().getChildAt(i)).getText().toString();
			// The name must follow a space and end its line, and the row must end with " - Size: "
			// and the formatted size.
			assertTrue(s, s.contains(" " + want[i][0] + "\n") && s.endsWith(" - Size: " + want[i][1]));
		}
	}

	@Test
	public void openViewsTheSharedCopy() throws Exception {
		pick(0, 0, () -> shadowOf(app).peekNextStartedActivity() != null);
		Intent in = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, in.getAction());
		assertEquals("application/pdf", in.getType());
		// The returned URI, read through the content resolver, gives exactly the bytes of new.pdf,
		// the top row.
		assertArrayEquals(bytes("new.pdf"), read(in.getData()));
		// From here on, Robolectric throws ActivityNotFoundException for any intent that no
		// activity resolves, so Open on mid.PDF must end in the toast.
		shadowOf(app).checkActivities(true); // no viewer installed
		pick(1, 0, () -> ShadowToast.getLatestToast() != null);
		assertEquals("Can not open PDF file", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsTheSharedCopy() throws Exception {
		pick(1, 1, () -> shadowOf(app).peekNextStartedActivity() != null);
		Intent in = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, in.getAction());
		assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, in.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
		Uri u = in.getParcelableExtra(Intent.EXTRA_STREAM);
		assertArrayEquals(bytes("mid.PDF"), read(u));
		shadowOf(app).checkActivities(true);
		pick(0, 1, () -> ShadowToast.getLatestToast() != null);
		assertEquals("Can not share PDF file", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void deleteAsksThenRemoves() throws Exception {
		pick(2, 2, () -> AppStart.screen(m).contains("\"Confirm Delete?\""));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		AppStart.settle(200);
		assertTrue(new File(dir, "old.pdf").exists());
		assertEquals(3, items().getChildCount());
		// The confirm box opens straight away this time, so done is simply true.
		pick(2, 2, () -> true);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(AppStart.settle(() -> items().getChildCount() == 2, 5000));
		assertFalse(new File(dir, "old.pdf").exists());
	}

	@Test
	public void saveCopiesToTheChosenDocument() throws Exception {
		Uri doc = Uri.parse("content://docs/saved.pdf");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		shadowOf(app.getContentResolver()).registerOutputStream(doc, out);
		// Cancel runs first and out is shared by both rounds: out must be empty after cancel, and
		// after OK it must hold exactly one copy, new.pdf's length.
		for (int result : new int[] {Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
			pick(0, 3, () -> shadowOf(m).peekNextStartedActivityForResult() != null);
			Intent req = shadowOf(m).getNextStartedActivityForResult().intent;
			assertEquals(Intent.ACTION_CREATE_DOCUMENT, req.getAction());
			assertEquals("new.pdf", req.getStringExtra(Intent.EXTRA_TITLE));
			shadowOf(m).receiveResult(req, result, new Intent().setData(doc));
			AppStart.settle(200);
			assertEquals(result == Activity.RESULT_OK ? bytes("new.pdf").length : 0, out.size());
		}
		assertArrayEquals(bytes("new.pdf"), out.toByteArray());
	}

	@Test
	public void numberDisplayRule() throws Exception {
		// Traced from the asserts: 999 gets no unit, each unit is a step of 1000 (1536000 is 1.536
		// MB, shown as "1.54 MB"), TB is the last unit so 4e15 shows as "4000.00 TB", and a
		// negative value is scaled by its size and keeps its sign.
		assertEquals("999.00", main._numberdisplayfix(999));
		assertEquals("1.54 MB", main._numberdisplayfix(1536000));
		assertEquals("2.00 GB", main._numberdisplayfix(2e9));
		assertEquals("3.10 TB", main._numberdisplayfix(3.1e12));
		assertEquals("4000.00 TB", main._numberdisplayfix(4e15));
		assertEquals("-1.54 KB", main._numberdisplayfix(-1536));
	}
}
