/*
 * Parcelable holder for a single Xiti level string, set through setXitilevel and written to or
 * read from a Parcel as one string.
 */
package com.ixvaza.veinte_minutos.core;

import android.os.Parcel;
import android.os.Parcelable;

public class XitiConfiguration implements Parcelable {

    private String mXitiLevel;

    public String getXitiLevel() {
        return mXitiLevel;
    }

    public void setXitilevel(String xitiLevel) {
        mXitiLevel = xitiLevel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This one string is the whole parcel format, and the Parcel constructor reads it back.
        out.writeString(mXitiLevel);
    }

    public static final Parcelable.Creator<XitiConfiguration> CREATOR = new Parcelable.Creator<XitiConfiguration>() {
        public XitiConfiguration createFromParcel(Parcel in) {
            return new XitiConfiguration(in);
        }

        public XitiConfiguration[] newArray(int size) {
            return new XitiConfiguration[size];
        }
    };

    private XitiConfiguration(Parcel in) {
        this();

        mXitiLevel = in.readString();
    }

    /**
     * Leaves the level null until setXitilevel is called.
     */
    public XitiConfiguration() {
    }
}
