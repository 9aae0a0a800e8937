// Stand-in for B4A's runtime: base wrapper of a View; position and size live in its BALayout.LayoutParams.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;
    protected String eventName;

    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
    }

    /** Subclasses create their view first unless keepOldObject. */
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        this.ba = ba;
        this.eventName = eventName;
    }

    private BALayout.LayoutParams lp() {
        return (BALayout.LayoutParams) getObject().getLayoutParams();
    }

    public void setLeft(int left) { lp().left = left; getObject().requestLayout(); }
    public int getLeft() { return lp().left; }
    public void setTop(int top) { lp().top = top; getObject().requestLayout(); }
    public int getTop() { return lp().top; }
    public void setWidth(int width) { getObject().getLayoutParams().width = width; getObject().requestLayout(); }
    public int getWidth() { return getObject().getLayoutParams().width; }
    public void setHeight(int height) { getObject().getLayoutParams().height = height; getObject().requestLayout(); }
    public int getHeight() { return getObject().getLayoutParams().height; }

    public void setVisible(boolean visible) { getObject().setVisibility(visible ? View.VISIBLE : View.GONE); }
    public void setEnabled(boolean enabled) { getObject().setEnabled(enabled); }
    public void setTag(Object tag) { getObject().setTag(tag); }
    public Object getTag() { return getObject().getTag(); }

    public void RemoveView() {
        ViewGroup parent = (ViewGroup) getObject().getParent();
        if (parent != null) parent.removeView(getObject());
    }
}
