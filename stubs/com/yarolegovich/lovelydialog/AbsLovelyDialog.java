// Replacement for the lovelydialog library's shared dialog frame, written from its callers (main's
// Lovely* methods): a coloured top with icon and top title, then title and message, in an AlertDialog.
package com.yarolegovich.lovelydialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AbsLovelyDialog<T extends AbsLovelyDialog<T>> {
    final AlertDialog.Builder builder;
    final LinearLayout body;
    private final LinearLayout top;
    private final ImageView icon;
    private final TextView topTitle, title, message;

    AbsLovelyDialog(Context c, int theme) {
        builder = new AlertDialog.Builder(c, theme);
        int p = (int) (16 * c.getResources().getDisplayMetrics().density);
        body = new LinearLayout(c);
        body.setOrientation(LinearLayout.VERTICAL);
        top = new LinearLayout(c);
        top.setOrientation(LinearLayout.VERTICAL);
        top.setGravity(Gravity.CENTER);
        top.setPadding(p, p, p, p);
        body.addView(top);
        icon = new ImageView(c);
        icon.setVisibility(View.GONE);
        top.addView(icon);
        topTitle = text(top, 18);
        LinearLayout content = new LinearLayout(c);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(p, p, p, 0);
        body.addView(content);
        title = text(content, 18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        message = text(content, 15);
        builder.setView(body);
    }

    private static TextView text(LinearLayout parent, int sp) {
        TextView v = new TextView(parent.getContext());
        v.setTextSize(sp);
        v.setVisibility(View.GONE);
        parent.addView(v);
        return v;
    }

    private T put(TextView v, String s) {
        v.setText(s);
        v.setVisibility(View.VISIBLE);
        return self();
    }

    @SuppressWarnings("unchecked")
    T self() { return (T) this; }

    /** A dialog button that calls l (if any); the AlertDialog dismisses itself after the click. */
    static DialogInterface.OnClickListener click(View.OnClickListener l) {
        return (d, which) -> { if (l != null) l.onClick(((AlertDialog) d).getButton(which)); };
    }

    public T setTopColor(int color) { top.setBackgroundColor(color); return self(); }
    public T setTopTitleColor(int color) { topTitle.setTextColor(color); return self(); }
    public T setTopTitle(String s) { return put(topTitle, s); }
    public T setTitle(String s) { return put(title, s); }
    public T setMessage(String s) { return put(message, s); }

    public T setIcon(Bitmap b) {
        icon.setImageBitmap(b);
        icon.setVisibility(View.VISIBLE);
        return self();
    }

    public AlertDialog show() { return builder.show(); }
}
