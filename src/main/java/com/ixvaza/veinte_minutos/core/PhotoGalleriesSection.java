/*
 * ContentCollection of photo galleries that reports PHOTO_GALLERY_SECTION as its type; newInstance
 * builds one from a gallery list by widening that list into a list of Content.
 */
package com.ixvaza.veinte_minutos.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PhotoGalleriesSection extends ContentCollection implements Parcelable {

    public ContentCollectionType getType() { return ContentCollectionType.PHOTO_GALLERY_SECTION; }

    public static final Parcelable.Creator<PhotoGalleriesSection> CREATOR = new Parcelable.Creator<PhotoGalleriesSection>() {
        public PhotoGalleriesSection createFromParcel(Parcel in) {
            return new PhotoGalleriesSection(in);
        }

        public PhotoGalleriesSection[] newArray(int size) {
            return new PhotoGalleriesSection[size];
        }
    };

    private PhotoGalleriesSection(Parcel in) {
        super(in);
    }

    public PhotoGalleriesSection() {
        super();
    }

    /**
     * Copies each gallery into a new List<Content>, keeping their order, because a
     * List<PhotoGallery> cannot be passed where List<Content> is expected. The input must not be
     * null, and an empty input gives an empty list.
     */
    public static List<Content> convertPhotoGalleriesToContent(List<PhotoGallery> photoGalleries) {
        List<Content> contentList = new ArrayList<Content>();
        for (int i = 0; i < photoGalleries.size(); i++) {
            contentList.add(photoGalleries.get(i));
        }
        return contentList;
    }

    public static PhotoGalleriesSection newInstance(List<PhotoGallery> photoGalleries) {
        // Only the content list is set; other collection fields keep their defaults.
        PhotoGalleriesSection photoGalleriesSection = new PhotoGalleriesSection();
        photoGalleriesSection.setContent(convertPhotoGalleriesToContent(photoGalleries));
        return photoGalleriesSection;
    }
}
