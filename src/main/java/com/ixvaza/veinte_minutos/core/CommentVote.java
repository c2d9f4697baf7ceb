/*
 * Parcelable pair of strings recording one vote on a comment: an author string and a value string.
 * A Comment keeps a list of these and parcels it with writeList and readList.
 */
package com.ixvaza.veinte_minutos.core;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentVote implements Parcelable {

    private String mAuthor;
    private String mValue;

    public String getAuthor() {
        return mAuthor;
    }

    public String getValue() {
        return mValue;
    }

    public void setAuthor(String author) {
        mAuthor = author;
    }

    public void setValue(String value) {
        mValue = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes author, then value; the private constructor reads them back in that order, and
     * Comment's readList finds this class's CREATOR through the class loader it passes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAuthor);
        dest.writeString(mValue);
    }

    public static final Creator<CommentVote> CREATOR = new Creator<CommentVote>() {
        @Override
        public CommentVote createFromParcel(Parcel in) {
            return new CommentVote(in);
        }

        @Override
        public CommentVote[] newArray(int size) {
            return new CommentVote[size];
        }
    };

    public CommentVote() {
    }

    private CommentVote(Parcel in) {
        mAuthor = in.readString();
        mValue = in.readString();
    }
}
