/*
 * Content subtype holding a list of horoscope predictions, parcelled after the base Content fields
 * so both sides write and read in the same order.
 */
package com.ixvaza.veinte_minutos.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Horoscope extends Content implements Parcelable {
    private List<HoroscopePrediction> mPredictions;

    public Horoscope() {
        super();
        // Starts with an empty list so a new object never returns null from getPredictions();
        // setPredictions can still store null, which hasPredictions() tolerates.
        mPredictions = new ArrayList<HoroscopePrediction>();
    }

    @Override
    public ContentType getContentType() {
        return ContentType.HOROSCOPE;
    }

    public List<HoroscopePrediction> getPredictions() {
        return mPredictions;
    }

    public boolean hasPredictions() {
        return mPredictions != null && mPredictions.size() > 0;
    }

    public void setPredictions(List<HoroscopePrediction> predictions) {
        mPredictions = predictions;
    }

    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Written after super's fields, and the Parcel constructor must read in this same order.
        out.writeList(mPredictions);
    }

    private Horoscope(Parcel in) {
        super(in);
        mPredictions = new ArrayList<HoroscopePrediction>();
        // Fills a fresh list using HoroscopePrediction's class loader, so that the list's
        // Parcelable entries can be recreated.
        in.readList(mPredictions, HoroscopePrediction.class.getClassLoader());
    }

    public static final Parcelable.Creator<Horoscope> CREATOR = new Parcelable.Creator<Horoscope>() {
        public Horoscope createFromParcel(Parcel in) {
            return new Horoscope(in);
        }

        public Horoscope[] newArray(int size) {
            return new Horoscope[size];
        }
    };
}
