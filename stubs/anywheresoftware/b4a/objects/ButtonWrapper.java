// Stand-in for B4A's runtime: Button; a click raises <event>_click.
package anywheresoftware.b4a.objects;

import android.widget.Button;

import anywheresoftware.b4a.BA;

public class ButtonWrapper extends LabelWrapper {
    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (!keepOldObject) setObject(new Button(ba.context));
        super.innerInitialize(ba, eventName, true);
        // Only _click is raised here; B4A's Button also raises _longclick, _down and _up events.
        getObject().setOnClickListener(v -> ba.raiseEventFromUI(ButtonWrapper.this, eventName + "_click"));
    }
}
