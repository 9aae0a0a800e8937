// Stand-in for B4A's runtime: Label (a TextView).
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends ViewWrapper<TextView> {
    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) setObject(new TextView(ba.context));
        super.innerInitialize(ba, eventName, keepOldObject);
    }
    public void setText(CharSequence text) { getObject().setText(text); }
    public void setTypeface(Typeface tf) { getObject().setTypeface(tf); }
    public void setTextColor(int color) { getObject().setTextColor(color); }
}
