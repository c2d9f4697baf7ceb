/*
 * Holds one key/value pair, set through setters, and carries it through a Parcel. writeToParcel
 * and the private Parcel constructor must keep the same field order, or an unparcelled target
 * would get its key and value swapped.
 */
package com.ixvaza.veinte_minutos.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One key/value targeting pair of a DFPAdvertising. Both strings are parcelled, key first.
 */
public class DFPAdvertisingTarget implements Parcelable {

    private String mKey;
    private String mValue;

    public String getKey() {
        return mKey;
    }

    public String getValue() {
        return mValue;
    }

    public void setKey(String key) {
        this.mKey = key;
    }

    public void setValue(String value) {
        this.mValue = value;
    }

    @Override
    public int describeContents() {
        // Zero because neither field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mKey);
        dest.writeString(this.mValue);
    }

    public DFPAdvertisingTarget() {
    }

    /**
     * Reads in the exact order writeToParcel wrote, so either string comes back null if it was
     * null when written.
     */
    private DFPAdvertisingTarget(Parcel in) {
        this.mKey = in.readString();
        this.mValue = in.readString();
    }

    public static final Parcelable.Creator<DFPAdvertisingTarget> CREATOR = new Parcelable.Creator<DFPAdvertisingTarget>() {
        @Override
        public DFPAdvertisingTarget createFromParcel(Parcel source) {
            return new DFPAdvertisingTarget(source);
        }

        @Override
        public DFPAdvertisingTarget[] newArray(int size) {
            // Only sizes an array of nulls for the platform to fill.
            return new DFPAdvertisingTarget[size];
        }
    };
}
