package com.ixvaza.veinte_minutos.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of a gallery or article. Adds no fields, so parcelling is entirely Content's; only
 * the reported content type differs.
 */
public class Photo extends Content implements Parcelable {
    public ContentType getContentType() {
        return ContentType.PHOTO;
    }

    public static final Parcelable.Creator<Photo> CREATOR = new Parcelable.Creator<Photo>() {
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    private Photo(Parcel in) {
        super(in);
    }

    public Photo() {
        super();
    }
}
