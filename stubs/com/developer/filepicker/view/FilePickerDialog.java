// Replacement for com.developer.filepicker's FilePickerDialog, written from its caller (main.showFileOpenDialog):
// a list of the files under properties.root with the given extensions; the chosen paths go to the listener.
package com.developer.filepicker.view;

import android.app.AlertDialog;
import android.content.Context;

import com.developer.filepicker.controller.DialogSelectionListener;
import com.developer.filepicker.model.DialogProperties;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class FilePickerDialog {
    private final Context context;
    private final DialogProperties p;
    private String title;
    private DialogSelectionListener listener;

    public FilePickerDialog(Context context, DialogProperties properties) {
        this.context = context;
        p = properties;
    }

    public void setTitle(String title) { this.title = title; }
    public void setDialogSelectionListener(DialogSelectionListener l) { listener = l; }

    public void show() {
        ArrayList<String> paths = new ArrayList<>();
        // Every file under root, in all subfolders, goes into one flat sorted list; the library's
        // dialog browses one folder at a time, and offset, error_dir and selection_type are not
        // read here.
        collect(p.root, paths);
        Collections.sort(paths);
        final String[] items = paths.toArray(new String[0]);
        AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title);
        if (p.selection_mode == 0) {
            b.setItems(items, (d, i) -> listener.onSelectedFilePaths(new String[]{items[i]}));
        } else {
            final boolean[] on = new boolean[items.length];
            b.setMultiChoiceItems(items, on, (d, i, checked) -> on[i] = checked)
                    .setPositiveButton(android.R.string.ok, (d, w) -> {
                        ArrayList<String> picked = new ArrayList<>();
                        for (int i = 0; i < items.length; i++) if (on[i]) picked.add(items[i]);
                        listener.onSelectedFilePaths(picked.toArray(new String[0]));
                    });
        }
        b.show();
    }

    private void collect(File dir, ArrayList<String> out) {
        File[] all = dir.listFiles();
        if (all == null) return;
        for (File f : all) {
            if (f.isHidden() && !p.show_hidden_files) continue;
            if (f.isDirectory()) collect(f, out);
            else if (matches(f.getName().toLowerCase(Locale.ROOT))) out.add(f.getPath());
        }
    }

    private boolean matches(String name) {
        if (p.extensions == null) return true;
        for (String e : p.extensions) if (name.endsWith((e.startsWith(".") ? e : "." + e).toLowerCase(Locale.ROOT))) return true;
        return false;
    }
}
