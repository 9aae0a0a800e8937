// Stand-in for B4A's runtime: helper for designer custom views.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

public class CustomViewWrapper {
    /** Puts v where the designer's base panel was, with the base's layout params. */
    public static void replaceBaseWithView2(PanelWrapper base, View v) {
        ViewGroup parent = (ViewGroup) base.getObject().getParent();
        int index = parent.indexOfChild(base.getObject());
        ViewGroup.LayoutParams lp = base.getObject().getLayoutParams();
        parent.removeViewAt(index);
        v.setVisibility(base.getObject().getVisibility());
        parent.addView(v, index, lp);
    }
}
