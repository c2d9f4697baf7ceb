/*
 * ContentCollection subtype that reports VIDEO_SECTION as its type and adds no fields, so it
 * parcels exactly as its base class does.
 */
package com.ixvaza.veinte_minutos.core;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoSection extends ContentCollection implements Parcelable {

    public ContentCollectionType getType() { return ContentCollectionType.VIDEO_SECTION; }

    public static final Parcelable.Creator<VideoSection> CREATOR = new Parcelable.Creator<VideoSection>() {
        public VideoSection createFromParcel(Parcel in) {
            return new VideoSection(in);
        }

        public VideoSection[] newArray(int size) {
            return new VideoSection[size];
        }
    };

    /**
     * Reads only the base fields written by the inherited writeToParcel.
     */
    private VideoSection(Parcel in) {
        super(in);
    }

    public VideoSection() {
        super();
    }
}
