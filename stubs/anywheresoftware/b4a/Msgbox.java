// Stand-in for B4A's runtime: dialog state kept across an activity's pause.
package anywheresoftware.b4a;

import anywheresoftware.b4a.keywords.Common;

public class Msgbox {
    public static boolean isDismissing;

    /** Called on pause: the progress dialog goes with the activity window. */
    public static void dismiss(boolean includeProgressDialog) {
        isDismissing = true;
        if (includeProgressDialog) Common.ProgressDialogHide();
    }
}
