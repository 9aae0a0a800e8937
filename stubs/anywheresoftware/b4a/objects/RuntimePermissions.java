// Stand-in for B4A's runtime: runtime permissions; answers arrive as activity_permissionresult.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public boolean Check(String permission) {
        return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Granted: raises the result at once; else asks the visible activity (main relays its answer). */
    public void CheckAndRequest(BA ba, String permission) {
        if (Check(permission)) ba.raiseEvent(null, "activity_permissionresult", permission, true);
        else ((Activity) ba.uiContext()).requestPermissions(new String[] {permission}, 1);
    }
}
