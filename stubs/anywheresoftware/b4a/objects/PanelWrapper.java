// Stand-in for B4A's runtime: Panel, a BALayout that can hold a loaded layout.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) setObject(new BALayout(ba.context));
        super.innerInitialize(ba, eventName, keepOldObject);
    }

    public void SetLayout(int left, int top, int width, int height) {
        if (getObject().getLayoutParams() instanceof BALayout.LayoutParams) {
            BALayout.LayoutParams lp = (BALayout.LayoutParams) getObject().getLayoutParams();
            lp.left = left; lp.top = top; lp.width = width; lp.height = height;
            getObject().requestLayout();
        } else getObject().setLayoutParams(new BALayout.LayoutParams(left, top, width, height));
    }

    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        // The duration is ignored and the panel takes its new bounds at once, whereas B4A's Panel
        // animates the move over that many milliseconds.
        SetLayout(left, top, width, height);
    }

    public void LoadLayout(String layout, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layout, ba, getObject(), false);
    }
}
