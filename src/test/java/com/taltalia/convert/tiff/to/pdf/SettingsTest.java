/*
 * Robolectric tests of the Settings tab's buttons, the tab bar and pager, the Back key and the
 * rating dialog at start-up. Most tests launch main through AppStart, click a view, run the main
 * looper's queue with idle, and then check the dialog, toast or started intent. Dialog text is
 * read with AppStart.describe, and views inside a dialog are found with find.
 */
package com.taltalia.convert.tiff.to.pdf;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.viewpager.widget.ViewPager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.objects.ButtonWrapper;
import com.codemybrainsout.ratingdialog.RatingDialog;

/** The Settings tab's buttons, the bar and pager in step, Back twice to exit, the start-up rating. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private static void idle() {
		// Runs the tasks already due on the main looper without moving its clock; the Back test
		// moves the clock with idleFor instead.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Each view of the dialog with its text. */
	private static String shown(Dialog d) {
		StringBuilder sb = new StringBuilder();
		AppStart.describe(d.getWindow().getDecorView(), "", sb);
		return sb.toString();
	}

	private static <T extends View> T find(View v, Class<T> c) {
		// Depth-first search that checks v itself first and returns the first view of type c, or
		// null if there is none.
		if (c.isInstance(v))
			return c.cast(v);
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			T t = find(((ViewGroup) v).getChildAt(i), c);
			if (t != null)
				return t;
		}
		return null;
	}

	/** Clicks the button, then OK in the dialog it opens; returns what that dialog showed. */
	private static String okIn(ButtonWrapper b) {
		b.getObject().performClick();
		idle();
		// Takes the latest AlertDialog, so the clicked button must have opened one.
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		String s = shown(d);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		return s;
	}

	@Test
	public void settingsTabShowsIconAndVersion() throws Exception {
		main m = AppStart.launch();
		assertNotNull(m._img_aboutapp.getObject().getDrawable());
		assertEquals(m.getApplicationInfo().loadLabel(m.getPackageManager()) + " - Version: 8", m._lblinfoversion.getObject().getText().toString());
	}

	@Test
	public void moreAppsOpensTheStoreOrTellsItCannot() throws Exception {
		main m = AppStart.launch();
		assertTrue(okIn(m._btn_viewmoreapps).contains("\"More apps\""));
		Intent i = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("market://search?q=pub:ExampleStudio", i.getDataString());
		// Robolectric now throws ActivityNotFoundException for an intent no activity resolves, so
		// the second tap must end in the error toast.
		shadowOf(m.getApplication()).checkActivities(true);
		okIn(m._btn_viewmoreapps);
		assertEquals("Has error to open!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rateAppSendsLowRatingFeedback() throws Exception {
		main m = AppStart.launch();
		m._btn_ratingapp.getObject().performClick();
		idle();
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(shown(d).contains("If you like our app"));
		View root = d.getWindow().getDecorView();
		// Two stars plus a text: the test expects this low rating to be sent as feedback, which it
		// reads from standard output.
		find(root, RatingBar.class).setRating(2);
		find(root, EditText.class).setText("Too many ads");
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log, true));
		try {
			// find returns the first Button in depth-first order, and the test needs that to be
			// the submit button.
			find(root, Button.class).performClick();
			idle();
		} finally {
			// Restored in finally, so a failing click does not leave later output going into log.
			System.setOut(out);
		}
		assertTrue(log.toString().contains("Nguoi dung gop y: Too many ads"));
	}

	@Test
	public void privacyPolicyOpensThePolicyPage() throws Exception {
		main m = AppStart.launch();
		assertTrue(okIn(m._btn_viewpolicy).contains("\"Privacy Policy\""));
		Intent i = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("https://policy.example/Privacy-Policy.html", i.getDataString());
	}

	@Test
	public void shareAppOffersTheStoreLink() throws Exception {
		main m = AppStart.launch();
		m._btn_shareapp.getObject().performClick();
		idle();
		Intent c = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, c.getAction());
		assertEquals("Share app:", c.getStringExtra(Intent.EXTRA_TITLE));
		Intent s = c.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, s.getAction());
		assertEquals("text/plain", s.getType());
		// Only the end of the text is fixed: the store link for the app's own package.
		assertTrue(s.getStringExtra(Intent.EXTRA_TEXT).endsWith("play.google.com/store/apps/details?id=" + m.getPackageName()));
	}

	@Test
	public void barAndPagerStayInStep() throws Exception {
		main m = AppStart.launch();
		ViewGroup bar = m._b4asmoothbar1.getObject();
		ViewPager pager = m._tabmaincontent.getObject();
		// Created after launch, so seeing it proves the list is read again when its page is
		// reached by swiping.
		new File(m.getFilesDir(), "made.pdf").createNewFile();
		pager.beginFakeDrag();
		// Drags left by 70% of the page width, far enough for the pager to settle on page 1, the
		// PDF list.
		pager.fakeDragBy(-0.7f * pager.getWidth());
		pager.endFakeDrag();
		assertTrue(AppStart.settle(() -> AppStart.screen(m).contains("made.pdf"), 3000));
		assertEquals(1, pager.getCurrentItem());
		for (int t = 0; t < 3; t++)
			assertEquals(t == 1, bar.getChildAt(t).isSelected());
		bar.getChildAt(2).performClick();
		AppStart.settle(200);
		assertEquals(2, pager.getCurrentItem());
		for (int t = 0; t < 3; t++)
			assertEquals(t == 2, bar.getChildAt(t).isSelected());
	}

	@Test
	public void backTwiceSoonAfterCloses() throws Exception {
		main m = AppStart.launch();
		back(m);
		assertEquals("Tap again to exit", ShadowToast.getTextOfLatestToast());
		// Worked bounds: a second Back 2500 ms after the first only shows another toast, while a
		// third Back 500 ms later closes the app, so the exit window ends somewhere between 500 ms
		// and 2500 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		back(m);
		assertFalse(m.isFinishing());
		assertEquals(2, ShadowToast.shownToastCount());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		back(m);
		assertTrue(m.isFinishing());
	}

	private static void back(main m) {
		// Calls onKeyDown directly with a Back key-down event, then idles so the resulting toast
		// or finish takes effect.
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
	}

	@Test
	public void startupRatingOnEveryThirdStart() throws Exception {
		// Three launches in one test, and only the third shows the rating dialog, so the count of
		// starts carries over from one launch to the next.
		for (int start = 1; start <= 3; start++) {
			AppStart.launch();
			Dialog d = ShadowDialog.getLatestDialog();
			assertEquals(start == 3, d instanceof RatingDialog && d.isShowing());
		}
	}
}
