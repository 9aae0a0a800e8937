// Replacement for the lovelydialog library's LovelyStandardDialog, written from its callers (main's
// LovelyStandardDialog, LovelyStandardDialogPermission): the shared frame with OK/No buttons.
package com.yarolegovich.lovelydialog;

import android.content.Context;
import android.view.View;

public class LovelyStandardDialog extends AbsLovelyDialog<LovelyStandardDialog> {
    public enum ButtonLayout { HORIZONTAL, VERTICAL }

    /** The button layout is accepted; the buttons are the AlertDialog's own. */
    public LovelyStandardDialog(Context c, ButtonLayout layout) { super(c, 0); }

    public LovelyStandardDialog setPositiveButton(int text, View.OnClickListener l) {
        builder.setPositiveButton(text, click(l));
        return this;
    }

    public LovelyStandardDialog setNegativeButton(int text, View.OnClickListener l) {
        builder.setNegativeButton(text, click(l));
        return this;
    }
}
