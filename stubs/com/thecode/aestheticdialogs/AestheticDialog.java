// Replacement for com.thecode.aestheticdialogs' AestheticDialog, written from its callers (main.FlatDialog*,
// EmotionDialog): a small dialog with a title and message whose accent follows the type (DIALOG_SUCCESS
// green, DIALOG_ERROR red), light or dark, at the given gravity. A tap on it goes to the click listener
// (or closes it when there is none). Style names and animation numbers are accepted; nothing animates.
package com.thecode.aestheticdialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AestheticDialog {
    public static class Builder {
        private final Dialog dialog;
        private final GradientDrawable background = new GradientDrawable();
        private final TextView title, message;
        private OnDialogClickListener listener;

        public Builder(Activity a, String style, String type) {
            dialog = new Dialog(a);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            int p = (int) (16 * a.getResources().getDisplayMetrics().density);
            int accent = type.equals("DIALOG_ERROR") ? 0xFFE53935 : 0xFF43A047;
            LinearLayout box = new LinearLayout(a);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setPadding(p, p, p, p);
            background.setCornerRadius(p / 2f);
            background.setStroke(p / 4, accent);
            box.setBackground(background);
            title = new TextView(a);
            title.setTextColor(accent);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextSize(18);
            message = new TextView(a);
            box.addView(title);
            box.addView(message);
            box.setOnClickListener(v -> {
                if (listener != null) listener.onClick(this);
                else dismiss();
            });
            dialog.setContentView(box);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setDarkMode(false);
        }

        public Builder setTitle(String s) { title.setText(s); return this; }
        public Builder setMessage(String s) { message.setText(s); return this; }
        public Builder setCancelable(boolean b) { dialog.setCancelable(b); return this; }

        public Builder setDarkMode(boolean dark) {
            background.setColor(dark ? 0xFF303030 : Color.WHITE);
            message.setTextColor(dark ? Color.WHITE : Color.DKGRAY);
            return this;
        }

        public Builder setGravity(int gravity) { dialog.getWindow().setGravity(gravity); return this; }
        public Builder setAnimation(int animation) { return this; }
        public Builder setOnClickListener(OnDialogClickListener l) { listener = l; return this; }
        public void show() { dialog.show(); }
        public void dismiss() { dialog.dismiss(); }
    }
}
