// Stand-in for B4A's runtime: loads a layout from assets/<name>.json, binds the module's fields and
// runs the layout's designer script (LS_<name>.LS_general) with autoscale helpers.
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class LayoutBuilder {
    private static double scaleRate;

    /** A view of a loading layout; the anchors keep the right/bottom distances (px) when set. */
    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;
        final int right, bottom;
        ViewWrapperAndAnchor(ViewWrapper<?> vw, int right, int bottom) {
            this.vw = vw;
            this.right = right;
            this.bottom = bottom;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales every view by 1 + rate * (screen diagonal / designer diagonal (320x480 dip) - 1). */
    public static void scaleAll(java.util.Map<String, ViewWrapperAndAnchor> hm) {
        // Only left, top, width and height are scaled here, unlike B4A's AutoScaleAll, which also
        // scales the text size.
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        double diag = Math.hypot(dm.widthPixels / dm.density, dm.heightPixels / dm.density);
        double f = 1 + scaleRate * (diag / Math.hypot(320, 480) - 1);
        for (ViewWrapperAndAnchor a : hm.values()) {
            ViewWrapper<?> v = a.vw;
            v.setLeft((int) (v.getLeft() * f));
            v.setTop((int) (v.getTop() * f));
            v.setWidth((int) (v.getWidth() * f));
            v.setHeight((int) (v.getHeight() * f));
        }
    }

    private static int size(ViewGroup parent, boolean width) {
        ViewGroup.LayoutParams lp = parent.getLayoutParams();
        int v = lp == null ? -1 : width ? lp.width : lp.height;
        return v >= 0 ? v : width ? parent.getWidth() : parent.getHeight();
    }

    public static void loadLayout(String name, BA ba, ViewGroup parent, boolean isActivity) throws Exception {
        String json;
        // Layouts are read as JSON text from assets here, unlike B4A, which loads its binary .bal
        // layout files.
        try (InputStream in = ba.context.getAssets().open(name.toLowerCase(BA.cul) + ".json")) {
            json = new String(in.readAllBytes(), "UTF-8");
        }
        JSONObject layout = new JSONObject(json);
        float d = ba.context.getResources().getDisplayMetrics().density;
        int pw = size(parent, true), ph = size(parent, false);
        if (layout.has("color")) parent.setBackgroundColor(Color.parseColor(layout.getString("color")));
        Object module = ba.activity;
        HashMap<String, ViewWrapperAndAnchor> hm = new HashMap<>();
        JSONArray views = layout.getJSONArray("views");
        for (int i = 0; i < views.length(); i++) {
            JSONObject v = views.getJSONObject(i);
            String vname = v.getString("name").toLowerCase(BA.cul);
            int l = dip(v, "left", d), t = dip(v, "top", d);
            int right = v.has("right") ? dip(v, "right", d) : -1, bottom = v.has("bottom") ? dip(v, "bottom", d) : -1;
            int w = right >= 0 ? pw - l - right : dip(v, "width", d);
            int h = bottom >= 0 ? ph - t - bottom : dip(v, "height", d);
            Class<?> cls = Class.forName(v.getString("type"));
            Object o = cls.getDeclaredConstructor().newInstance();
            ViewWrapper<?> vw;
            if (o instanceof ViewWrapper && !(o instanceof Common.DesignerCustomView)) {
                vw = (ViewWrapper<?>) o;
                vw.Initialize(ba, vname);
                parent.addView(vw.getObject(), new BALayout.LayoutParams(l, t, w, h));
                applyProps(vw.getObject(), v);
            } else {
                PanelWrapper base = new PanelWrapper();
                base.Initialize(ba, "");
                parent.addView(base.getObject(), new BALayout.LayoutParams(l, t, w, h));
                applyProps(base.getObject(), v);
                LabelWrapper lw = new LabelWrapper();
                lw.Initialize(ba, "");
                applyText(lw.getObject(), v);
                Map props = new Map();
                props.Initialize();
                JSONObject p = v.optJSONObject("props");
                if (p != null)
                    for (Iterator<String> k = p.keys(); k.hasNext(); ) {
                        String key = k.next();
                        props.Put(key, p.get(key));
                    }
                if (o instanceof Common.DesignerCustomView) {
                    ((Common.DesignerCustomView) o)._initialize(ba, module, vname);
                    ((Common.DesignerCustomView) o).DesignerCreateView(base, lw, props);
                } else {
                    call(o, "_initialize", ba, module, vname);
                    call(o, "_designercreateview", base, lw, props);
                }
                // The script must move what is on screen: the custom view itself once it took the base's place.
                vw = o instanceof ViewWrapper && ((ViewWrapper<?>) o).getObjectOrNull() != null
                        && ((ViewWrapper<?>) o).getObject().getParent() == parent ? (ViewWrapper<?>) o : base;
            }
            hm.put(vname, new ViewWrapperAndAnchor(vw, right, bottom));
            if (module != null) {
                try {
                    Field f = module.getClass().getField("_" + vname);
                    if (f.getType().isInstance(o)) f.set(module, o);
                } catch (NoSuchFieldException ignored) {
                }
            }
        }
        Class.forName(BA.packageName + ".designerscripts.LS_" + name.toLowerCase(BA.cul))
                .getMethod("LS_general", BA.class, View.class, LayoutValues.class, java.util.Map.class,
                        java.util.Map.class, int.class, int.class, float.class)
                .invoke(null, ba, parent, Common.GetDeviceLayoutValues(ba), new LinkedHashMap<String, Object>(), hm, pw, ph, d);
        for (ViewWrapperAndAnchor a : hm.values()) {
            if (a.right >= 0) a.vw.setWidth(pw - a.vw.getLeft() - a.right);
            if (a.bottom >= 0) a.vw.setHeight(ph - a.vw.getTop() - a.bottom);
        }
    }

    /** Calls a class module's sub by name; a base parameter typed as a View gets the panel itself. */
    private static void call(Object o, String sub, Object... args) throws Exception {
        for (Method m : o.getClass().getMethods())
            if (m.getName().equals(sub)) {
                if (args[0] instanceof PanelWrapper && !m.getParameterTypes()[0].isInstance(args[0]))
                    args[0] = ((PanelWrapper) args[0]).getObject();
                m.invoke(o, args);
                return;
            }
    }

    private static int dip(JSONObject v, String key, float d) throws Exception {
        return Math.round((float) v.getDouble(key) * d);
    }

    /** Designer properties: background color; for a Label/Button also text, textsize (sp), textcolor, center. */
    private static void applyProps(View view, JSONObject v) throws Exception {
        if (v.has("color")) view.setBackgroundColor(Color.parseColor(v.getString("color")));
        if (view instanceof TextView) applyText((TextView) view, v);
    }

    private static void applyText(TextView tv, JSONObject v) throws Exception {
        if (v.has("text")) tv.setText(v.getString("text"));
        if (v.has("textsize")) tv.setTextSize((float) v.getDouble("textsize"));
        if (v.has("textcolor")) tv.setTextColor(Color.parseColor(v.getString("textcolor")));
        if (v.optBoolean("center")) tv.setGravity(Gravity.CENTER);
    }
}
