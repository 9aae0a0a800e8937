// Replacement for the lovelydialog library's LovelyTextInputDialog, written from its caller
// (main.LovelyTextInputDialog): the shared frame with a text field; confirming checks the filter first.
package com.yarolegovich.lovelydialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

public class LovelyTextInputDialog extends AbsLovelyDialog<LovelyTextInputDialog> {
    public interface TextFilter {
        boolean check(String text);
    }

    public interface OnTextInputConfirmListener {
        void onTextInputConfirmed(String text);
    }

    private final EditText input;
    private TextFilter filter;
    private String errorText;
    private OnTextInputConfirmListener confirm;

    public LovelyTextInputDialog(Context c, int theme) {
        super(c, theme);
        input = new EditText(c);
        body.addView(input);
    }

    public LovelyTextInputDialog setInputFilter(String errorText, TextFilter f) {
        this.errorText = errorText;
        filter = f;
        return this;
    }

    public LovelyTextInputDialog setConfirmButton(int text, OnTextInputConfirmListener l) {
        confirm = l;
        builder.setPositiveButton(text, null);
        return this;
    }

    /** The confirm button stays open on text the filter rejects, showing the error text. */
    @Override
    public AlertDialog show() {
        AlertDialog d = super.show();
        d.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            String t = input.getText().toString();
            if (filter != null && !filter.check(t)) {
                input.setError(errorText);
                return;
            }
            confirm.onTextInputConfirmed(t);
            d.dismiss();
        });
        return d;
    }
}
