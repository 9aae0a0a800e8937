// Stand-in for B4A's runtime: Phone library parts (SDK level, wake lock, content chooser, intents).
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.IOnActivityResult;

public class Phone {
    public int getSdkVersion() { return Build.VERSION.SDK_INT; }

    public static class PhoneWakeState {
        private PowerManager.WakeLock partial;

        public void PartialLock(BA ba) {
            if (partial == null)
                partial = ((PowerManager) ba.context.getSystemService(Context.POWER_SERVICE))
                        .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, BA.packageName + ":partial");
            if (!partial.isHeld()) partial.acquire();
        }

        public void ReleasePartialLock() {
            if (partial != null && partial.isHeld()) partial.release();
        }
    }

    /** Lets the user pick content; raises <prefix>_result(success, "ContentDir", uri string). */
    public static class ContentChooser {
        private String eventName;

        public void Initialize(String eventName) { this.eventName = eventName.toLowerCase(BA.cul) + "_result"; }

        public void Show(final BA ba, String mimeType, String title) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE);
            ba.startActivityForResult(new IOnActivityResult() {
                public void ResultArrived(int resultCode, Intent data) {
                    boolean ok = resultCode == Activity.RESULT_OK && data != null && data.getData() != null;
                    ba.raiseEventFromDifferentThread(ContentChooser.this, null, 0, eventName, false,
                            ok ? new Object[] {true, "ContentDir", data.getData().toString()} : new Object[] {false, "", ""});
                }
            }, Intent.createChooser(i, title));
        }
    }

    public static class PhoneIntents {
        public Intent OpenBrowser(String url) { return new Intent(Intent.ACTION_VIEW, Uri.parse(url)); }
    }
}
