// Replacement for com.jaiselrahman.filepicker's FilePickerActivity, written from its callers (main.createIntent,
// R_ion_Event): lists the files under the configured root that the configuration admits; a tapped file
// comes back as RESULT_OK with "MEDIA_FILES", an ArrayList of one MediaFile.
package com.jaiselrahman.filepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jaiselrahman.filepicker.config.Configurations;
import com.jaiselrahman.filepicker.model.MediaFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

public class FilePickerActivity extends Activity {
    private final ArrayList<File> files = new ArrayList<>();
    private Bundle c;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        c = ((Configurations) getIntent().getParcelableExtra("CONFIGS")).settings;
        collect(new File(c.getString("rootPath")));
        Collections.sort(files);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, files));
        // One tap ends the pick with that file alone; the library's picker can select several, up
        // to maxSelection, a setting this stub never reads.
        list.setOnItemClickListener((parent, view, i, id) -> {
            ArrayList<MediaFile> picked = new ArrayList<>();
            picked.add(new MediaFile(files.get(i).getPath()));
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("MEDIA_FILES", picked));
            finish();
        });
        setContentView(list);
    }

    private void collect(File dir) {
        File[] all = dir.listFiles();
        if (all == null) return;
        for (File f : all) {
            if (c.getBoolean("ignoreHiddenFile") && f.isHidden()) continue;
            if (f.isDirectory()) {
                if (c.getBoolean("ignoreNoMedia") || !new File(f, ".nomedia").exists()) collect(f);
            } else if (!(c.getBoolean("skipZeroSizeFiles") && f.length() == 0) && wanted(f.getName())) files.add(f);
        }
    }

    private boolean wanted(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String[] suffixes = c.getStringArray("suffixes");
        if (c.getBoolean("showFiles") && (suffixes == null || Arrays.asList(suffixes).contains(ext))) return true;
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return mime != null && (c.getBoolean("showImages") && mime.startsWith("image/")
                || c.getBoolean("showVideos") && mime.startsWith("video/")
                || c.getBoolean("showAudios") && mime.startsWith("audio/"));
    }
}
