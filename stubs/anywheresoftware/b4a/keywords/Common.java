// Stand-in for B4A's runtime: the Common keywords (constants, dialogs, sub calls, WaitFor, sizes).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;
import java.util.regex.Pattern;

public class Common {
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static float Density = Resources.getSystem().getDisplayMetrics().density;
    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
    private static final Random random = new Random();
    private static ProgressDialog progress;

    public static class Colors {
        public static final int White = Color.WHITE, Red = Color.RED, LightGray = Color.LTGRAY;
        public static int RGB(int r, int g, int b) { return Color.rgb(r, g, b); }
    }

    public static class DialogResponse {
        public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE, CANCEL = DialogInterface.BUTTON_NEUTRAL,
                NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
    }

    public static class KeyCodes {
        public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
    }

    public static class Regex {
        public static String[] Split(String pattern, String text) { return Pattern.compile(pattern).split(text); }
    }

    public static class Application {
        private static PackageManager pm() { return BA.applicationContext.getPackageManager(); }
        public static String getPackageName() { return BA.applicationContext.getPackageName(); }
        public static String getLabelName() { return BA.applicationContext.getApplicationInfo().loadLabel(pm()).toString(); }
        public static int getVersionCode() throws PackageManager.NameNotFoundException {
            return pm().getPackageInfo(getPackageName(), 0).versionCode;
        }
        public static CanvasWrapper.BitmapWrapper getIcon() {
            Drawable d = BA.applicationContext.getApplicationInfo().loadIcon(pm());
            Bitmap b;
            if (d instanceof BitmapDrawable) b = ((BitmapDrawable) d).getBitmap();
            else {
                b = Bitmap.createBitmap(Math.max(1, d.getIntrinsicWidth()), Math.max(1, d.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
                d.setBounds(0, 0, b.getWidth(), b.getHeight());
                d.draw(new Canvas(b));
            }
            CanvasWrapper.BitmapWrapper w = new CanvasWrapper.BitmapWrapper();
            w.setObject(b);
            return w;
        }
    }

    /** Implemented by the wrappers that the designer loader creates. */
    public interface DesignerCustomView {
        void _initialize(BA ba, Object parent, String eventName);
        void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props);
    }

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    public static void LogImpl(String id, String message, int color) { System.out.println(message); }

    /**
     * The color argument is ignored and the message goes to standard output, unlike B4A's own Log,
     * which writes to the Android log.
     */
    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) { ProgressDialogShow2(ba, text, true); }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        progress = new ProgressDialog(ba.uiContext());
        progress.setMessage(text);
        progress.setCancelable(cancelable);
        progress.show();
    }

    public static void ProgressDialogHide() {
        if (progress != null) progress.dismiss();
        progress = null;
    }

    /** Raises msgbox_result(DialogResponse) on ba; an empty button text leaves that button out. */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
                                      CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        AlertDialog.Builder b = new AlertDialog.Builder(ba.uiContext()).setMessage(message).setTitle(title).setCancelable(cancelable);
        DialogInterface.OnClickListener l = (d, which) -> ba.raiseEventFromUI(d, "msgbox_result", which);
        if (positive.length() > 0) b.setPositiveButton(positive, l);
        if (cancel.length() > 0) b.setNeutralButton(cancel, l);
        if (negative.length() > 0) b.setNegativeButton(negative, l);
        if (icon != null && icon.getObject() != null)
            b.setIcon(new BitmapDrawable(ba.context.getResources(), (Bitmap) icon.getObject()));
        b.setOnCancelListener(d -> ba.raiseEventFromUI(d, "msgbox_result", DialogResponse.CANCEL));
        AlertDialog d = b.create();
        d.show();
        return d;
    }

    /** o: an Intent, an IntentWrapper or an activity class. */
    public static void StartActivity(BA ba, Object o) {
        Context ctx = ba.uiContext();
        Intent i = o instanceof IntentWrapper ? ((IntentWrapper) o).getObject() : o instanceof Intent ? (Intent) o
                : new Intent(ctx, o instanceof Class ? (Class<?>) o : o.getClass());
        if (!(ctx instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(i);
    }

    private static Class<?> moduleClass(Object component) {
        return component instanceof Class ? (Class<?>) component : component.getClass();
    }

    public static Object CallSubNew(BA ba, Object component, String sub) {
        BA t = BA.forClass(moduleClass(component).getName());
        return t == null ? null : t.raiseEvent2(null, false, sub, false);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg1) { callDelayed(ba, component, sub, arg1); }

    public static void CallSubDelayed3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        callDelayed(ba, component, sub, arg1, arg2);
    }

    /** Starts a service that does not run yet; the call waits until the module is ready. */
    private static void callDelayed(BA ba, Object component, final String sub, final Object... args) {
        final String cls = moduleClass(component).getName();
        BA t = BA.forClass(cls);
        if (Service.class.isAssignableFrom(moduleClass(component)) && (t == null || t.service == null))
            ba.context.startService(new Intent(ba.context, moduleClass(component)));
        BA.whenReady(cls, () -> BA.forClass(cls).raiseEvent2(null, true, sub, false, args));
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        if (senderFilter instanceof ResumableSubWrapper) senderFilter = ((ResumableSubWrapper) senderFilter).getObject();
        ba.waitFor(event, rs, senderFilter);
    }

    /** Raises `complete`(value) from rs later, so a caller that waits after this call still gets it. */
    public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object value) {
        BA.handler.post(() -> {
            if (rs.waitingBA != null) rs.waitingBA.raiseEventFromDifferentThread(rs, null, 0, "complete", false, new Object[] {value});
        });
    }

    public static int PerXToCurrent(float percent, BA ba) { return (int) (ba.vg.getWidth() * percent / 100); }
    public static int PerYToCurrent(float percent, BA ba) { return (int) (ba.vg.getHeight() * percent / 100); }
    public static int DipToCurrent(int length) { return (int) (Density * length); }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        LayoutValues lv = new LayoutValues();
        lv.Scale = dm.density;
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        return lv;
    }

    public static char Chr(int code) { return (char) code; }
    public static int Rnd(int min, int max) { return min + random.nextInt(max - min); }
    public static String NumberToString(int i) { return String.valueOf(i); }

    public static String NumberFormat2(double number, int minInt, int maxFrac, int minFrac, boolean grouping) {
        NumberFormat f = NumberFormat.getInstance(BA.cul);
        f.setMinimumIntegerDigits(minInt);
        f.setMaximumFractionDigits(maxFrac);
        f.setMinimumFractionDigits(minFrac);
        f.setGroupingUsed(grouping);
        return f.format(number);
    }

    /** format "" gives the value as it is; "m.n" formats a number with m integer and up to n fraction digits. */
    public static String SmartStringFormatter(String format, Object value) {
        // An empty format gives String.valueOf here, so a Double 1 shows as "1.0", where B4A shows
        // "1". Only numeric "m.n" formats are handled, unlike B4A, which also accepts the date,
        // time, datetime and xml formats.
        if (format.length() == 0) return String.valueOf(value);
        String[] p = format.split("\\.");
        return NumberFormat2(BA.ObjectToNumber(value), Integer.parseInt(p[0]), p.length > 1 ? Integer.parseInt(p[1]) : 0, 0, false);
    }

    public static Map createMap(Object[] keysAndValues) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i < keysAndValues.length; i += 2) m.Put(keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    public static List ArrayToList(Object[] items) {
        List l = new List();
        l.setObject(new ArrayList<>(Arrays.asList(items)));
        return l;
    }
}
