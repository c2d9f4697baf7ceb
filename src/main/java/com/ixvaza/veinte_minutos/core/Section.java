package com.ixvaza.veinte_minutos.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Adds no fields; parcelling is ContentCollection's and only the reported type differs.
 */
public class Section extends ContentCollection implements Parcelable {

    public ContentCollectionType getType() {
        return ContentCollectionType.SECTION;
    }

    public static final Parcelable.Creator<Section> CREATOR = new Parcelable.Creator<Section>() {
        public Section createFromParcel(Parcel in) {
            return new Section(in);
        }

        public Section[] newArray(int size) {
            return new Section[size];
        }
    };

    private Section(Parcel in) {
        super(in);
    }

    public Section() {
        super();
    }

    /**
     * Builds a section with no id or title around the given list. The list itself is stored, not
     * a copy.
     */
    public static Section newInstance(List<Content> content) {
        Section section = new Section();
        section.setContent(content);
        return section;
    }
}
