// Replacement for the lovelydialog library's LovelyInfoDialog, written from its caller (main.LovelyInfoDialog):
// the shared frame with one OK button.
package com.yarolegovich.lovelydialog;

import android.content.Context;

public class LovelyInfoDialog extends AbsLovelyDialog<LovelyInfoDialog> {
    public LovelyInfoDialog(Context c) {
        super(c, 0);
        builder.setPositiveButton(android.R.string.ok, null);
    }
}
