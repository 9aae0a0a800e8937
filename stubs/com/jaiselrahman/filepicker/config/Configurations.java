// Replacement for com.jaiselrahman.filepicker's Configurations, written from its caller (main.createIntent):
// the picker's settings, kept in a Bundle and passed to FilePickerActivity as the "CONFIGS" extra.
package com.jaiselrahman.filepicker.config;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class Configurations implements Parcelable {
    /** Keys are the setter names without "set"/"enable", e.g. "showFiles", "suffixes", "rootPath". */
    public final Bundle settings;

    Configurations(Bundle settings) { this.settings = settings; }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel p, int flags) { p.writeBundle(settings); }

    public static final Creator<Configurations> CREATOR = new Creator<Configurations>() {
        @Override public Configurations createFromParcel(Parcel p) { return new Configurations(p.readBundle(Configurations.class.getClassLoader())); }
        @Override public Configurations[] newArray(int n) { return new Configurations[n]; }
    };

    public static class Builder {
        private final Bundle b = new Bundle();

        private Builder flag(String key, boolean v) { b.putBoolean(key, v); return this; }
        private Builder number(String key, int v) { b.putInt(key, v); return this; }

        public Builder setShowImages(boolean v) { return flag("showImages", v); }
        public Builder setShowVideos(boolean v) { return flag("showVideos", v); }
        public Builder setShowAudios(boolean v) { return flag("showAudios", v); }
        public Builder setShowFiles(boolean v) { return flag("showFiles", v); }
        public Builder enableImageCapture(boolean v) { return flag("imageCapture", v); }
        public Builder enableVideoCapture(boolean v) { return flag("videoCapture", v); }
        public Builder setCheckPermission(boolean v) { return flag("checkPermission", v); }
        public Builder setSingleChoiceMode(boolean v) { return flag("singleChoiceMode", v); }
        public Builder setSingleClickSelection(boolean v) { return flag("singleClickSelection", v); }
        public Builder setSkipZeroSizeFiles(boolean v) { return flag("skipZeroSizeFiles", v); }
        public Builder setIgnoreNoMedia(boolean v) { return flag("ignoreNoMedia", v); }
        public Builder setIgnoreHiddenFile(boolean v) { return flag("ignoreHiddenFile", v); }
        public Builder setMaxSelection(int v) { return number("maxSelection", v); }
        public Builder setLandscapeSpanCount(int v) { return number("landscapeSpanCount", v); }
        public Builder setPortraitSpanCount(int v) { return number("portraitSpanCount", v); }
        public Builder setSuffixes(String... s) { b.putStringArray("suffixes", s); return this; }
        public Builder setRootPath(String path) { b.putString("rootPath", path); return this; }
        public Configurations build() { return new Configurations(b); }
    }
}
