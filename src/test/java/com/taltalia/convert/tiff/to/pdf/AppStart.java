package com.taltalia.convert.tiff.to.pdf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;



import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part: starts the app in Robolectric as Android would, creates each service that the
 * app asks Android to start, and prints and saves what the screen shows. Run by name (README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	/**
	 * There is one controller per service class, so a second start of a service reuses the created
	 * instance as Android would.
	 */
	private static final Map<Class<?>, ServiceController<?>> services = new HashMap<>();
	/**
	 * These are the first values of the static fields, captured on the first newProcess call.
	 * Empty collections are boxed in Object[] so that they are cleared in place.
	 */
	private static Map<Field, Object> fresh;

	@Test
	public void start() throws Exception {
		main m = launch();
		System.out.println(screen(m));
		View root = m.getWindow().getDecorView();
		// The NATIVE graphics mode on the class is what lets draw produce real pixels.
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved target/screen.png");
	}

	/** Resets the process to a new one, builds main (create, start, resume, visible) and waits for its start-up. */
	public static main launch() throws Exception {
		return launch(() -> {}).get();
	}

	/** Creates each service that the app asked Android to start, as Android would, and runs its start. */
	public static void startServices() {
		Application app = RuntimeEnvironment.getApplication();
		Intent i;
		// This loops until no started service is left, so a service started from another service's
		// start is handled in the same call.
		while ((i = shadowOf(app).getNextStartedService()) != null) {
			try {
				Class<?> cls = Class.forName(i.getComponent().getClassName());
				ServiceController<?> sc = services.get(cls);
				if (sc == null)
					services.put(cls, sc = Robolectric.buildService(cls.asSubclass(android.app.Service.class), i).create());
				sc.withIntent(i).startCommand(0, 0);
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Runs the main looper and started services until the condition holds or the time is up. */
	public static boolean settle(BooleanSupplier done, long ms) throws InterruptedException {
		// The bound is wall-clock time because downloads and conversion run on real threads. The
		// looper is polled every 10 ms.
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			startServices();
			if (done.getAsBoolean())
				return true;
			Thread.sleep(10);
		}
		return false;
	}

	public static void settle(long ms) throws InterruptedException {
		settle(() -> false, ms);
	}

	/** The app's static state back to that of a new process: every class of the build output as first loaded. */
	static void newProcess() throws Exception {
		services.clear();
		// androidx's FileProvider keeps its roots per process, and each test has its own data dir.
		Field roots = FileProvider.class.getDeclaredField("sCache");
		roots.setAccessible(true);
		((Map<?, ?>) roots.get(null)).clear();
		// The values are captured only on the first call; every later call restores these values.
		if (fresh == null) {
			fresh = new HashMap<>();
			ArrayList<Path> files = new ArrayList<>();
			try (Stream<Path> s = Files.walk(Paths.get("target/classes"))) {
				s.filter(p -> p.toString().endsWith(".class")).forEach(files::add);
			}
			for (Path p : files) {
				String name = Paths.get("target/classes").relativize(p).toString().replace('/', '.').replaceAll("\\.class$", "");
				// Android and R classes are left as they are.
				if (name.startsWith("android") || name.contains("R$"))
					continue;
				Class<?> c;
				try {
					c = Class.forName(name, true, AppStart.class.getClassLoader());
				} catch (Throwable e) {
					continue;
				}
				for (Field f : c.getDeclaredFields()) {
					if (!Modifier.isStatic(f.getModifiers()) || f.isSynthetic())
						continue;
					f.setAccessible(true);
					Object v = f.get(null);
					// An empty collection or map keeps its own instance, since a final field can
					// only be reset by emptying it.
					boolean empty = v instanceof Collection && ((Collection<?>) v).isEmpty() || v instanceof Map && ((Map<?, ?>) v).isEmpty();
					if (empty)
						fresh.put(f, new Object[] {v});
					else if (!Modifier.isFinal(f.getModifiers()))
						fresh.put(f, v);
				}
			}
		}
		for (Map.Entry<Field, Object> e : fresh.entrySet()) {
			Object v = e.getValue();
			// This unwraps the markers made above. A field declared Object[] keeps its array as
			// the value.
			if (v instanceof Object[] && ((Object[]) v).length == 1 && e.getKey().getType() != Object[].class) {
				v = ((Object[]) v)[0];
				if (v instanceof Collection)
					((Collection<?>) v).clear();
				else
					((Map<?, ?>) v).clear();
			}
			// Final fields keep their instance and were emptied in place above.
			if (!Modifier.isFinal(e.getKey().getModifiers()))
				e.getKey().set(null, v);
		}
	}

	/** What the screen shows: each visible view's kind, bounds and text, then any open dialog and the last toast. */
	public static String screen(main m) {
		StringBuilder sb = new StringBuilder();
		describe(m.getWindow().getDecorView(), "", sb);
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing()) {
			sb.append("Dialog:\n");
			describe(d.getWindow().getDecorView(), "  ", sb);
		}
		if (ShadowToast.getLatestToast() != null)
			sb.append("Toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		return sb.toString();
	}

	static void describe(View v, String indent, StringBuilder sb) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		int[] at = new int[2];
		// Window coordinates are used, so nested views print absolute positions.
		v.getLocationInWindow(at);
		sb.append(indent).append(v.getClass().getSimpleName()).append(" [").append(at[0]).append(',').append(at[1]).append(' ')
				.append(v.getWidth()).append('x').append(v.getHeight()).append(']');
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			sb.append(" \"").append(((TextView) v).getText().toString().replace("\n", "\\n")).append('"');
		if (v.isSelected())
			sb.append(" (selected)");
		sb.append('\n');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				describe(((ViewGroup) v).getChildAt(i), indent + "  ", sb);
	}

	/** As launch(), with a step between the new process's globals and the build (e.g. setting main._taltalia_config_url); returns the controller. */
	public static ActivityController<main> launch(Runnable beforeBuild) throws Exception {
		newProcess();
		// Globals are set before beforeBuild so it can override them, and both run before the
		// activity is built.
		main.initializeProcessGlobals();
		beforeBuild.run();
		ActivityController<main> c = Robolectric.buildActivity(main.class).setup();
		// Start-up is done once main has its status label and its tab bar. After that, 300 ms more
		// let posted work finish.
		settle(() -> c.get()._lblstatusfile != null && c.get()._b4asmoothbar1.getObject() != null, 5000);
		settle(300);
		return c;
	}
}
