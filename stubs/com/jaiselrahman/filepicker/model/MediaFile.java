// Replacement for com.jaiselrahman.filepicker's MediaFile, written from its caller (main's R_ion_Event reads
// getPath of each entry of the "MEDIA_FILES" result): one picked file.
package com.jaiselrahman.filepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaFile implements Parcelable {
    private final String path;

    /**
     * This holds only the path; the library's MediaFile carries more.
     */
    public MediaFile(String path) { this.path = path; }

    public String getPath() { return path; }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel p, int flags) { p.writeString(path); }

    public static final Creator<MediaFile> CREATOR = new Creator<MediaFile>() {
        @Override public MediaFile createFromParcel(Parcel p) { return new MediaFile(p.readString()); }
        @Override public MediaFile[] newArray(int n) { return new MediaFile[n]; }
    };
}
