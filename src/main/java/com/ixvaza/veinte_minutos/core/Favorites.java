package com.ixvaza.veinte_minutos.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The stored favorites as one collection. Adds no fields; parcelling is ContentCollection's and
 * only the reported type differs.
 */
public class Favorites extends ContentCollection implements Parcelable {

    public ContentCollectionType getType() {
        return ContentCollectionType.FAVORITES;
    }

    public static final Parcelable.Creator<Favorites> CREATOR = new Parcelable.Creator<Favorites>() {
        public Favorites createFromParcel(Parcel in) {
            return new Favorites(in);
        }

        public Favorites[] newArray(int size) {
            return new Favorites[size];
        }
    };

    private Favorites(Parcel in) {
        super(in);
    }

    public Favorites() {
        super();
    }
}
