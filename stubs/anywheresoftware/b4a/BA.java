// Stand-in for B4A's runtime: BA, the per-module event hub (subs by name, WaitFor, pause, threads).
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.Callable;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static Context applicationContext;
    public static String packageName;
    public static final Locale cul = Locale.US;
    // Process BAs by module class name, and work held back until that module is ready (not paused).
    private static final HashMap<String, BA> byClass = new HashMap<>();
    private static final HashMap<String, ArrayList<Runnable>> pending = new HashMap<>();
    private static final HashMap<Integer, IOnActivityResult> results = new HashMap<>();
    private static int lastRequest = 0x4000;

    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    public final String className;
    public Service service;
    public HashMap<String, Method> htSubs;
    private boolean paused = true;
    private final ArrayList<Object[]> waits = new ArrayList<>(); // {event, rs, filter}

    public BA(Context context, BALayout vg, BA processBA, String pkg, String cls) {
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        this.className = cls;
        packageName = pkg;
        applicationContext = context.getApplicationContext();
        if (processBA != null) {
            activity = (Activity) context;
            sharedProcessBA = processBA.sharedProcessBA;
            htSubs = processBA.htSubs;
        } else {
            activity = null;
            sharedProcessBA = new SharedProcessBA();
            htSubs = new HashMap<>();
            byClass.put(cls, this);
        }
    }

    private BA owner() { return processBA != null ? processBA : this; }

    /** The visible activity of this process if any, else this BA's own context. */
    public Context uiContext() {
        BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return a != null ? a.context : context;
    }

    public void loadHtSubs(Class<?> c) {
        for (Method m : c.getDeclaredMethods())
            if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers()))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
    }

    public boolean subExists(String sub) { return htSubs.containsKey(sub.toLowerCase(cul)); }

    public void setActivityPaused(boolean value) {
        BA o = owner();
        o.paused = value;
        ArrayList<Runnable> l = value ? null : pending.remove(o.className);
        if (l != null) for (Runnable r : l) whenReady(o.className, r);
    }

    public boolean isActivityPaused() { return owner().paused; }

    public static boolean isReady(String cls) {
        BA b = byClass.get(cls);
        return b != null && !b.paused;
    }

    /** Runs r on the main thread once the module cls exists and is not paused. */
    public static void whenReady(final String cls, final Runnable r) {
        handler.post(() -> {
            if (isReady(cls)) r.run();
            else pending.computeIfAbsent(cls, k -> new ArrayList<>()).add(r);
        });
    }

    public static BA forClass(String cls) { return byClass.get(cls); }

    public boolean runHook(String hook, Object target, Object[] args) { return false; }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        BA o = owner();
        String name = event.toLowerCase(cul);
        if (o.paused && !allowDuringPause) {
            LogInfo("ignoring event: " + name);
            return null;
        }
        for (Iterator<Object[]> it = o.waits.iterator(); it.hasNext(); ) {
            Object[] w = it.next();
            if (w[0].equals(name) && (w[2] == null || w[2] == sender)) {
                it.remove();
                try {
                    ((ResumableSub) w[1]).resume(o, params);
                } catch (Exception e) {
                    throw rethrow(e);
                }
                return null;
            }
        }
        Method m = htSubs.get(name);
        if (m == null) {
            if (throwErrorIfMissingSub) throw new RuntimeException("Sub " + name + " was not found.");
            return null;
        }
        try {
            return m.invoke(null, params);
        } catch (IllegalArgumentException e) {
            LogInfo("Sub " + name + " does not take these arguments; event skipped.");
            return null;
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static RuntimeException rethrow(Throwable t) {
        if (t instanceof RuntimeException) return (RuntimeException) t;
        if (t instanceof Error) throw (Error) t;
        return new RuntimeException(t);
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(() -> raiseEvent2(sender, false, event, false, params));
    }

    /** Posted to the main thread; held back while the module is paused. */
    public Object raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean throwErrorIfMissingSub, final Object[] params) {
        whenReady(owner().className, () -> raiseEvent2(sender, true, event, throwErrorIfMissingSub, params));
        return null;
    }

    /** Common.WaitFor: the next event of that name from that sender (null: any) resumes rs. */
    public void waitFor(String event, ResumableSub rs, Object filter) {
        BA o = owner();
        if (filter instanceof ResumableSub) ((ResumableSub) filter).waitingBA = o;
        o.waits.add(new Object[] {event.toLowerCase(cul), rs, filter});
    }

    public void startActivityForResult(IOnActivityResult callback, Intent intent) {
        int code = ++lastRequest & 0xffff;
        results.put(code, callback);
        ((Activity) uiContext()).startActivityForResult(intent, code);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        IOnActivityResult r = results.remove(requestCode);
        if (r != null) r.ResultArrived(resultCode, intent);
    }

    /**
     * In this stub the exception is only printed; in B4A it is also kept, so that LastException
     * returns it.
     */
    public void setLastException(Exception e) { LogInfo("(caught) " + e); }

    public static void runAsync(final BA ba, final Object sender, final String event, final Object[] errorResult, final Callable<Object[]> task) {
        new Thread(() -> {
            Object[] r;
            try {
                r = task.call();
            } catch (Exception e) {
                ba.setLastException(e);
                r = errorResult;
            }
            ba.raiseEventFromDifferentThread(sender, null, 0, event.toLowerCase(cul), false, r);
        }).start();
    }

    public static boolean isShellModeRuntimeCheck(BA ba) { return false; }
    /**
     * Both print to System.out in this stub, where B4A writes to the Android log.
     */
    public static void LogInfo(String s) { System.out.println(s); }
    public static void Log(String s) { System.out.println(s); }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }
    public static String ObjectToString(Object o) { return String.valueOf(o); }
    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean) return (Boolean) o;
        String s = String.valueOf(o);
        if (s.equalsIgnoreCase("true")) return true;
        if (s.equalsIgnoreCase("false")) return false;
        throw new RuntimeException("Cannot parse: " + s + " as boolean");
    }
    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }
    public static String NumberToString(int i) { return String.valueOf(i); }

    /** "[Field=value, ...]" from the public instance fields of a user type. */
    public static String TypeToString(Object o, boolean unused) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            if (sb.length() > 1) sb.append(", ");
            try {
                sb.append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> c, String s) { return Enum.valueOf(c, s); }

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public abstract static class ResumableSub {
        public int state, catchState;
        /** The BA whose WaitFor expects this sub's `complete`. */
        public BA waitingBA;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
    public @interface ShortName { String value(); }
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
    public @interface Version { float value(); }
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
    public @interface Author { String value(); }
}
