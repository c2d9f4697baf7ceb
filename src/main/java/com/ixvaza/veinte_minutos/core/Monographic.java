/*
 * ContentCollection subtype that reports MONOGRAPHIC as its collection type and adds no fields, so
 * its parcel form is just the base class's.
 */
package com.ixvaza.veinte_minutos.core;

import android.os.Parcel;
import android.os.Parcelable;

public class Monographic extends ContentCollection implements Parcelable {
    public ContentCollectionType getType() {
        return ContentCollectionType.MONOGRAPHIC;
    }

    public static final Parcelable.Creator<Monographic> CREATOR = new Parcelable.Creator<Monographic>() {
        public Monographic createFromParcel(Parcel in) {
            return new Monographic(in);
        }

        public Monographic[] newArray(int size) {
            return new Monographic[size];
        }
    };

    /**
     * Reads only the base ContentCollection fields, matching the inherited writeToParcel.
     */
    private Monographic(Parcel in) {
        super(in);
    }

    public Monographic() {
        super();
    }
}
