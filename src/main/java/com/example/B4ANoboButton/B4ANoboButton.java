/*
 * Wraps a NoboButton view so B4A code can create it, style it, place it and get its clicks.
 * Initialize or _initialize must run first, since it stores the BA and the event prefix and sets
 * the new button as the wrapped object that every other method reads through getObject(). The
 * styling setters and isEnabled pass straight through to the button. Clicks raise no event until
 * setListener has been called.
 */
package com.example.B4ANoboButton;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.ornach.nobobutton.NoboButton;

@BA.ShortName("B4ANoboButton")
@BA.Version(3)
public class B4ANoboButton extends ViewWrapper<NoboButton> implements Common.DesignerCustomView {

    public B4ANoboButton() {
    }

    public void Initialize(final BA ba, String eventsName)
    {
        // No parent is passed, and _initialize does not read it.
        _initialize(ba, null, eventsName);
    }
    private BA ba;
    private String eventName;
    @Override
    public void _initialize(final BA ba, Object parent, String eventName) {
        // The prefix is kept in lowercase and later joined with "click". A null name throws
        // NullPointerException here.
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;
        NoboButton noboButton = new NoboButton(ba.context);
        this.setObject(noboButton);
    }
    public void setText(String text) {
        getObject().setText(text);
    }
    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    public void setListener()
    {
        getObject().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event name has no underscore, so a prefix "btn" raises "btnclick". The
                // clicked view is the sender, and no arguments are passed.
                ba.raiseEvent(view, eventName + "click",null);
            }
        });
    }

    public void setTextSize(int size) {
        getObject().setTextSize(size);
    }

    public void setIconPadding(int pad) {
        getObject().setIconPadding(pad);
    }

    public void setAllCaps(boolean value) {
        getObject().setAllCaps(value);
    }

    public void setFontIcon(String str) {
        getObject().setFontIcon(str);
    }

    public void setIconPosition(int pos) {
        getObject().setIconPosition(pos);
    }

    public void setBackgroundColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setFocusColor(int color) {
        getObject().setFocusColor(color);
    }

    public void setBorderColor(int color) {
        getObject().setBorderColor(color);
    }

    public void setBorderWidth(int size) {
        getObject().setBorderWidth(size);
    }

    public void setRadius(int size) {
        getObject().setRadius(size);
    }

    public boolean isEnabled(){
        return getObject().isEnabled();
    }
    public void setEnabled(boolean val) {
        getObject().setEnabled(val);
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper labelWrapper,
                                   Map next) {
        // Puts the button held by getObject() in place of the designer's base panel, so
        // _initialize must already have run.
        CustomViewWrapper.replaceBaseWithView2(base, getObject());
    }

    /**
     * The cast needs the button to sit inside a BALayout parent, or it throws ClassCastException.
     */
    public void setLeft(int left) {
        ((BALayout.LayoutParams)getObject().getLayoutParams()).left = left;
        // Without the parent's relayout, the new coordinate would not show until some later layout
        // pass.
        getObject().getParent().requestLayout();
    }
    public int getLeft() {
        // Reads the stored layout value, not the position measured on screen.
        return ((BALayout.LayoutParams)getObject().getLayoutParams()).left;
    }
    public void setTop(int top) {
        ((BALayout.LayoutParams)getObject().getLayoutParams()).top = top;
        // Same relayout as in setLeft, needed for the new top value to show.
        getObject().getParent().requestLayout();
    }
    public int getTop() {
        return ((BALayout.LayoutParams)getObject().getLayoutParams()).top;
    }
}
