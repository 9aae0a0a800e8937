// Replacement for com.github.naz013.smoothbottombar's SmoothBottomBar, written from its caller (B4ASmoothBar):
// a row of tabs (child TextViews, icon above title); the selected one is isSelected() and sits on a
// rounded background in the selector colour. A tap selects a tab and reports its index.
package com.github.naz013.smoothbottombar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class SmoothBottomBar extends LinearLayout {
    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    private OnTabSelectedListener listener;
    private int textColor = Color.WHITE, selectorColor = 0x40FFFFFF, selected = -1;

    public SmoothBottomBar(Context c) {
        super(c);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener l) { listener = l; }

    public void setTextColor(int color) {
        textColor = color;
        refresh();
    }

    public void setSelectorColor(int color) {
        selectorColor = color;
        refresh();
    }

    public void setTabs(List<Tab> tabs) {
        removeAllViews();
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        for (Tab t : tabs) {
            TextView v = new TextView(getContext());
            v.setText(t.title);
            v.setGravity(Gravity.CENTER);
            v.setPadding(pad, pad, pad, pad);
            v.setCompoundDrawablesWithIntrinsicBounds(0, t.icon, 0, 0);
            v.setOnClickListener(this::tapped);
            addView(v, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        selectTab(0);
    }

    private void tapped(View v) {
        int i = indexOfChild(v);
        selectTab(i);
        if (listener != null) listener.onTabSelected(i);
    }

    public void selectTab(int index) {
        selected = index;
        refresh();
    }

    public void deSelectTab(int index) {
        if (selected == index) selected = -1;
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView v = (TextView) getChildAt(i);
            v.setSelected(i == selected);
            v.setTextColor(textColor);
            v.setCompoundDrawableTintList(ColorStateList.valueOf(textColor));
            GradientDrawable bg = null;
            if (i == selected) {
                bg = new GradientDrawable();
                bg.setColor(selectorColor);
                bg.setCornerRadius(12 * getResources().getDisplayMetrics().density);
            }
            v.setBackground(bg);
        }
    }
}
