/*
 * Content subtype marking an item as a photo gallery; it adds no fields, so parcelling uses only
 * the inherited Content format.
 */
package com.ixvaza.veinte_minutos.core;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoGallery extends Content implements Parcelable {
    public ContentType getContentType() {
        return ContentType.PHOTO_GALLERY;
    }

    public static final Parcelable.Creator<PhotoGallery> CREATOR = new Parcelable.Creator<PhotoGallery>() {
        public PhotoGallery createFromParcel(Parcel in) {
            return new PhotoGallery(in);
        }

        public PhotoGallery[] newArray(int size) {
            return new PhotoGallery[size];
        }
    };

    /**
     * Reads only the base Content fields, matching the inherited writeToParcel.
     */
    private PhotoGallery(Parcel in) {
        super(in);
    }

    public PhotoGallery() {
        super();
    }

}
