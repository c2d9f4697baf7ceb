/*
 * Parcelable record of one sign's horoscope prediction, made of a numeric id, code, name,
 * permalink and text, filled through setters and flattened field by field into a Parcel.
 */
package com.ixvaza.veinte_minutos.core;

import android.os.Parcel;
import android.os.Parcelable;

public class HoroscopePrediction implements Parcelable {

    private int mId;
    private String mCode;
    private String mName;
    private String mPermalink;
    private String mText;

    public String getCode(){
        return mCode;
    }

    /**
     * Resolves the sign from mId through HoroscopeSignType.from, so an id outside 1 to 12, such as
     * the default 0, yields null.
     */
    public HoroscopeSignType getHoroscopeSignType() {
        return HoroscopeSignType.from(mId);
    }

    public int getId(){
        return mId;
    }

    public String getName(){
        return mName;
    }


    public String getPermalink(){
        return mPermalink;
    }

    public String getText(){
        return mText;
    }

    public void setCode(String code){
        mCode = code;
    }

    public void setId(int id){
        mId = id;
    }

    public void setName(String name){
        mName = name;
    }

    public void setPermalink(String permalink){
        mPermalink = permalink;
    }

    public void setText(String text){
        mText = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the parcel format; the Parcel constructor reads the same five values in
     * the same order, so both must change together.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(mId);
        out.writeString(mCode);
        out.writeString(mName);
        out.writeString(mPermalink);
        out.writeString(mText);
    }

    public static final Parcelable.Creator<HoroscopePrediction> CREATOR = new Parcelable.Creator<HoroscopePrediction>() {
        public HoroscopePrediction createFromParcel(Parcel in) {
            return new HoroscopePrediction(in);
        }

        public HoroscopePrediction[] newArray(int size) {
            return new HoroscopePrediction[size];
        }
    };

    private HoroscopePrediction(Parcel in) {
        this();

        mId = in.readInt();
        mCode = in.readString();
        mName = in.readString();
        mPermalink = in.readString();
        mText = in.readString();

    }

    /**
     * The no-argument constructor leaves every field at its default, 0 or null, until the setters
     * run.
     */
    public HoroscopePrediction() {
    }
}
