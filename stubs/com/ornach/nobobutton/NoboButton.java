// Replacement for com.ornach.nobobutton's NoboButton, written from its caller (B4ANoboButton): a button
// showing a FontAwesome glyph beside its text on a rounded, bordered background (focus colour when pressed).
package com.ornach.nobobutton;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

public class NoboButton extends LinearLayout {
    private final TextView icon, text;
    private final GradientDrawable normal = new GradientDrawable(), pressed = new GradientDrawable();
    private final float dp;
    // Icon position: 1 left, 2 right, 3 top, 4 bottom of the text.
    private int iconPosition = 1, iconPadding, borderColor, borderWidth;

    public NoboButton(Context c) {
        super(c);
        dp = getResources().getDisplayMetrics().density;
        iconPadding = (int) (8 * dp);
        icon = new TextView(c);
        text = new TextView(c);
        setGravity(Gravity.CENTER);
        setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        setClickable(true);
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_pressed}, pressed);
        bg.addState(new int[0], normal);
        setBackground(bg);
        arrange();
    }

    private void arrange() {
        removeAllViews();
        boolean vertical = iconPosition >= 3, before = iconPosition == 1 || iconPosition == 3;
        setOrientation(vertical ? VERTICAL : HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (vertical) { if (before) lp.bottomMargin = iconPadding; else lp.topMargin = iconPadding; }
        else if (before) lp.rightMargin = iconPadding; else lp.leftMargin = iconPadding;
        icon.setVisibility(icon.length() == 0 ? GONE : VISIBLE);
        addView(text);
        addView(icon, before ? 0 : 1, lp);
    }

    private void stroke() {
        normal.setStroke(borderWidth, borderColor);
        pressed.setStroke(borderWidth, borderColor);
    }

    public void setText(String s) { text.setText(s); }

    public void setTextColor(int color) {
        text.setTextColor(color);
        icon.setTextColor(color);
    }

    public void setTextSize(int sp) {
        text.setTextSize(sp);
        icon.setTextSize(sp);
    }

    public void setIconPadding(int padding) {
        iconPadding = (int) (padding * dp);
        arrange();
    }

    public void setAllCaps(boolean caps) { text.setAllCaps(caps); }

    public void setFontIcon(String glyph) {
        icon.setTypeface(TypefaceWrapper.getFONTAWESOME());
        icon.setText(glyph);
        arrange();
    }

    public void setIconPosition(int position) {
        iconPosition = position;
        arrange();
    }

    @Override
    public void setBackgroundColor(int color) { normal.setColor(color); }

    public void setFocusColor(int color) { pressed.setColor(color); }

    public void setBorderColor(int color) {
        borderColor = color;
        stroke();
    }

    public void setBorderWidth(int width) {
        borderWidth = (int) (width * dp);
        stroke();
    }

    public void setRadius(int radius) {
        normal.setCornerRadius(radius * dp);
        pressed.setCornerRadius(radius * dp);
    }
}
