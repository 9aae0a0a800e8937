// Replacement for com.developer.filepicker's DialogProperties, written from its caller (main.showFileOpenDialog):
// what FilePickerDialog lists. selection_mode 0 picks one file, any other value several; only files are
// listed (selection_type); error_dir and offset are accepted as set.
package com.developer.filepicker.model;

import java.io.File;

public class DialogProperties {
    public int selection_mode, selection_type;
    public File root, error_dir, offset;
    public String[] extensions;
    public boolean show_hidden_files;
}
