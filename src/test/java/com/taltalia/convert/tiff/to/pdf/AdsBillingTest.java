/*
 * Checks the ads purchase state kept in ads.txt in the app's files dir: buying creates it, Reset
 * deletes it, and main's resume hides or shows the banner to match. Also checks where each banner
 * sits and which one is made, and what the after-conversion prompt does with and without the
 * purchase. Each test starts from a fresh process through AppStart.launch.
 */
package com.taltalia.convert.tiff.to.pdf;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Removing ads (billing), resetting, and the banners. */
@RunWith(RobolectricTestRunner.class)
public class AdsBillingTest {
	/**
	 * The same file that starter writes under the internal dir.
	 */
	static File ads() {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), "ads.txt");
	}

	/**
	 * Pausing and resuming makes main run its resume code again, which is where the tests expect
	 * the banner and the toast to change.
	 */
	static void resume(ActivityController<main> c) throws Exception {
		c.pause().resume();
		AppStart.settle(300);
	}

	@Test
	public void removeAdsUnpaidThenBought() throws Exception {
		ActivityController<main> c = AppStart.launch(() -> {});
		View remove = c.get()._btn_removeads.getObject();
		remove.performClick();
		AppStart.settle(500);
		assertEquals("Error starting billing process", ShadowToast.getTextOfLatestToast());
		assertFalse(ads().exists());
		int toasts = ShadowToast.shownToastCount();
		// Test switch on the billing wrapper: with it set, the next purchase completes and the
		// purchases-updated handler creates ads.txt.
		BillingClientWrapper.completePurchases = true;
		remove.performClick();
		AppStart.settle(ads()::exists, 3000);
		// The purchase itself shows no toast; the thank-you only appears on the next resume.
		assertEquals(toasts, ShadowToast.shownToastCount());
		resume(c);
		assertEquals("All ADS has been removed!!Thank you for your buying", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, c.get()._unityadsbanner.getObject().getVisibility());
	}

	@Test
	public void resetShowsTheBannerAgain() throws Exception {
		ads().createNewFile();
		ActivityController<main> c = AppStart.launch(() -> {});
		View banner = c.get()._unityadsbanner.getObject();
		resume(c);
		assertEquals(View.GONE, banner.getVisibility());
		c.get()._btn_reset.getObject().performClick();
		AppStart.settle(300);
		assertFalse(ads().exists());
		resume(c);
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	/** At the bottom of the activity, centred, the given width, and not loaded (ads.txt exists). */
	static void assertPlacedNotLoaded(View v, int width) {
		View parent = (View) v.getParent();
		// The bottom edge meets the parent's height. Centred: with a 400 dp parent and a 320 dp
		// banner, left is 40 dp and 2 * 40 + 320 = 400.
		assertEquals(parent.getHeight(), v.getBottom());
		assertEquals(width, v.getWidth());
		assertEquals(parent.getWidth(), 2 * v.getLeft() + width);
		assertEquals("", ((TextView) v).getText().toString());
	}

	/**
	 * The 400 dp width fits the 320 by 50 dp banner; the second launch loads a remote config that
	 * selects _bannerad, placed full width right under the tab strip, and the other banner is then
	 * never created.
	 */
	@Test
	@Config(qualifiers = "w400dp-h700dp")
	public void bannerChoiceAndPlace() throws Exception {
		ads().createNewFile();
		main m = AppStart.launch();
		assertPlacedNotLoaded(m._unityadsbanner.getObject(), Common.DipToCurrent(320));
		assertEquals(Common.DipToCurrent(50), m._unityadsbanner.getObject().getHeight());
		m = RemoteConfigTest.launchWith("hasnewversion:false\n\n\nhasapptoads:false\n\n\nuseadmob:true\nidbanneradmob:ca-app-pub-1/2\n");
		View admob = m._bannerad.getObject();
		assertPlacedNotLoaded(admob, ((View) admob.getParent()).getWidth());
		assertEquals(m._pnltabstrip.getTop() + m._pnltabstrip.getHeight(), admob.getTop());
		assertNull(m._unityadsbanner.getObject());
	}

	static void converted(int button) throws Exception {
		// Calls main's ConvertFinish later on the UI thread, as a finished conversion would, then
		// waits up to 3 s for the prompt.
		Common.CallSubDelayed2(main.processBA, main.class, "ConvertFinish", "/data/x.pdf");
		AppStart.settle(() -> RemoteConfigTest.box() != null, 3000);
		RemoteConfigTest.click(RemoteConfigTest.box(), button);
	}

	@Test
	public void buyProAndCancelAfterConversion() throws Exception {
		AppStart.launch();
		// Positive starts a purchase, which fails here as in the first test.
		converted(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Error starting billing process", ShadowToast.getTextOfLatestToast());
		// Negative shows an interstitial while ads are not removed.
		converted(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("Interstitial ad interstitial_1", ShadowToast.getTextOfLatestToast());
		ads().createNewFile();
		int toasts = ShadowToast.shownToastCount();
		// With ads.txt present, the negative answer shows no toast at all.
		converted(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(toasts, ShadowToast.shownToastCount());
	}
}
