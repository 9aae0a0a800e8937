// Stand-in for B4A's runtime: service helper, and the start-up order around the `starter` service.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) { this.service = service; }

    /** Nothing to prepare: foreground notifications are only ever stopped here. */
    public static void init() {
    }

    public void StopForeground(int id) { service.stopForeground(Service.STOP_FOREGROUND_REMOVE); }
    public void StopAutomaticForeground() { service.stopForeground(Service.STOP_FOREGROUND_REMOVE); }

    /**
     * Every module waits for the starter service: it is ready once its module has left the paused
     * state (just before it raises service_create). Waiting work runs posted after that.
     */
    public static class StarterHelper {
        private static Object requestedFor;

        private static String starter() { return BA.packageName + ".starter"; }

        private static void startStarter(Context ctx) {
            if (requestedFor == ctx.getApplicationContext()) return;
            requestedFor = ctx.getApplicationContext();
            ctx.startService(new Intent().setClassName(ctx, starter()));
        }

        /** True when the starter is ready; otherwise starts it and runs wl once it is. */
        public static boolean startFromActivity(Activity activity, BA ba, Runnable wl, boolean unused) {
            if (BA.isReady(starter())) return true;
            startStarter(activity);
            BA.whenReady(starter(), wl);
            return false;
        }

        /** True for the starter itself and for any service created after it. */
        public static boolean startFromServiceCreate(BA ba, boolean unused) {
            if (ba.className.equals(starter()) || BA.isReady(starter())) return true;
            startStarter(ba.context);
            return false;
        }

        /** Handles the start now when the service is ready; false makes it wait (addWaitForLayout). */
        public static boolean onStartCommand(BA ba, Runnable handleStart) {
            if (ba.isActivityPaused()) return false;
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) { BA.whenReady(starter(), r); }

        /** A waiting runnable leaves the queue when it runs, so there is nothing left to remove. */
        public static void removeWaitForLayout() {
        }

        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
            IntentWrapper w = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent")) intent = intent.getParcelableExtra("b4a_internal_intent");
            w.setObject(intent);
            return w;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> unused) {
            if (foreground) context.startForegroundService(intent);
            else context.startService(intent);
        }
    }
}
