package com.taltalia.convert.tiff.to.pdf;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The remote config read at start-up, served from this machine. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
	static final String FILE = "/com.taltalia.convert.tiff.to.pdf-v-8.txt";

	/** Starts main with the config URL at a server on this machine that serves body as the config file. */
	static main launchWith(String body) throws Exception {
		// Port 0 lets the system pick a free port, and the base URL below is built from the port
		// it chose.
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		s.createContext(FILE, x -> {
			byte[] b = body.getBytes("UTF-8");
			x.sendResponseHeaders(200, b.length);
			x.getResponseBody().write(b);
			x.close();
		});
		s.start();
		try {
			return launchAt("http://127.0.0.1:" + s.getAddress().getPort() + "/");
		} finally {
			// The server stops as soon as launchAt returns, which is after main shows an outcome
			// or after 5000 ms.
			s.stop(0);
		}
	}

	/** Starts main with the config URL set to url (null: as the code has it) and waits until the download has ended. */
	static main launchAt(String url) throws Exception {
		main m = AppStart.launch(() -> {
			if (url != null)
				main._taltalia_config_url = url;
		}).get();
		// The result is not asserted; if nothing shows within 5000 ms, the test carries on and
		// fails on its own asserts.
		AppStart.settle(() -> box() != null || m._unityadsbanner.getObject() != null || m._bannerad.getObject() != null, 5000);
		return m;
	}

	/** The message box on screen, if any. */
	static AlertDialog box() {
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing())
				return (AlertDialog) d;
		return null;
	}

	static ProgressDialog loading() {
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d instanceof ProgressDialog && d.isShowing())
				return (ProgressDialog) d;
		return null;
	}

	static void click(AlertDialog d, int button) throws Exception {
		d.getButton(button).performClick();
		// Waits until d is no longer the box on screen, then 200 ms more so the next box or
		// started activity can appear.
		AppStart.settle(() -> box() != d, 3000);
		AppStart.settle(200);
	}

	static void assertBoxAndMarket(String title, String notice, int button, String id) throws Exception {
		AlertDialog d = box();
		assertEquals(title, shadowOf(d).getTitle().toString());
		assertEquals(notice, shadowOf(d).getMessage().toString());
		click(d, button);
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("market://details?id=" + id, i.getDataString());
	}

	@Test
	public void bothPromptsOpenTheStoreAndAdMobBannerIsSetUp() throws Exception {
		// The config has spaces around " com.example.newer ", yet the store link expects
		// "com.example.newer", so values are trimmed.
		main m = launchWith("hasnewversion:true\nnoticetoupdate:Version 9 is out\nidtoupdate: com.example.newer \nhasapptoads:true\n"
				+ "noticetoads:Try our scanner\nidapptoads:com.example.scanner\nuseadmob:true\nidbanneradmob:ca-app-pub-1/2\n");
		// The loading dialog stays up while the prompts show and goes away only after both are
		// answered.
		assertEquals("Loading...", shadowOf(loading()).getMessage().toString());
		assertBoxAndMarket("Update new version!", "Version 9 is out", AlertDialog.BUTTON_POSITIVE, "com.example.newer");
		assertBoxAndMarket("(ADS) New our app", "Try our scanner", AlertDialog.BUTTON_POSITIVE, "com.example.scanner");
		assertNull(box());
		assertNull(loading());
		assertEquals("AdMob banner ca-app-pub-1/2", ((TextView) m._bannerad.getObject()).getText().toString());
		assertNull(m._unityadsbanner.getObject());
	}

	@Test
	public void laterOnTheAdPromptStartsNothing() throws Exception {
		launchWith("hasnewversion:false\nnoticetoupdate:\nidtoupdate:\nhasapptoads:true\nnoticetoads:Try it\nidapptoads:com.example.scanner\nuseadmob:false\nidbanneradmob:\n");
		assertEquals("(ADS) New our app", shadowOf(box()).getTitle().toString());
		click(box(), AlertDialog.BUTTON_NEUTRAL);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertNull(box());
	}

	/** The start-up goes on with the Unity banner and no prompt. */
	static void assertNoPromptUnityBanner(main m) {
		assertNull(box());
		assertNull(loading());
		assertEquals("Unity Ads banner banner", ((TextView) m._unityadsbanner.getObject()).getText().toString());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void shortConfigShowsNoPrompt() throws Exception {
		// Only six of the eight keys are sent, and the last line has no line break: useadmob and
		// idbanneradmob are missing, and no prompt appears even though both flags are true.
		assertNoPromptUnityBanner(launchWith("hasnewversion:true\nnoticetoupdate:x\nidtoupdate:y\nhasapptoads:true\nnoticetoads:z\nidapptoads:w"));
	}

	@Test
	public void failedDownloadShowsNoPrompt() throws Exception {
		int port;
		// The socket closes when the try block ends, so nothing is listening on that port when
		// main connects, and the download fails.
		try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			port = s.getLocalPort();
		}
		assertNoPromptUnityBanner(launchAt("http://127.0.0.1:" + port + "/"));
		assertNoPromptUnityBanner(launchAt(null));
	}
}
