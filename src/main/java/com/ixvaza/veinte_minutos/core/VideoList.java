/*
 * ContentCollection subtype that reports VIDEOLIST as its type and adds no fields, so it parcels
 * exactly as its base class does.
 */
package com.ixvaza.veinte_minutos.core;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoList extends ContentCollection implements Parcelable {
    public ContentCollectionType getType() {
        return ContentCollectionType.VIDEOLIST;
    }

    public static final Parcelable.Creator<VideoList> CREATOR = new Parcelable.Creator<VideoList>() {
        public VideoList createFromParcel(Parcel in) {
            return new VideoList(in);
        }

        public VideoList[] newArray(int size) {
            return new VideoList[size];
        }
    };

    /**
     * Reads only the base fields written by the inherited writeToParcel.
     */
    private VideoList(Parcel in) {
        super(in);
    }

    public VideoList() {
        super();
    }
}
