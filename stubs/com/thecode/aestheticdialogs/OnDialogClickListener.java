// Replacement for com.thecode.aestheticdialogs' OnDialogClickListener, written from its callers (main.FlatDialog*).
package com.thecode.aestheticdialogs;

public interface OnDialogClickListener {
    void onClick(AestheticDialog.Builder builder);
}
