// Replacement for com.developer.filepicker's DialogSelectionListener, written from its caller (main.showFileOpenDialog).
package com.developer.filepicker.controller;

public interface DialogSelectionListener {
    void onSelectedFilePaths(String[] files);
}
