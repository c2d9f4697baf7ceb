/*
 * Parcelable holder for a comment author's id, display name and avatar string. CommentsAuthors
 * stores these by id, and a Comment holds one as its author.
 */
package com.ixvaza.veinte_minutos.core;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentAuthor implements Parcelable {

    private String mId;
    private String mDisplayName;
    private String mAvatar;

    public String getAvatar() {
        return mAvatar;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public String getId() {
        return mId;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public void setDisplayName(String displayName) {
        mDisplayName = displayName;
    }

    public void setId(String id) {
        mId = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the three strings in the order the private constructor reads them; changing one side
     * without the other shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mDisplayName);
        dest.writeString(mAvatar);
    }

    /**
     * Used by Parcel.readParcelable and readValue, which CommentsAuthors and Comment call to
     * rebuild authors.
     */
    public static final Creator<CommentAuthor> CREATOR = new Creator<CommentAuthor>() {
        @Override
        public CommentAuthor createFromParcel(Parcel in) {
            return new CommentAuthor(in);
        }

        @Override
        public CommentAuthor[] newArray(int size) {
            return new CommentAuthor[size];
        }
    };

    public CommentAuthor() {
    }

    private CommentAuthor(Parcel in) {
        mId = in.readString();
        mDisplayName = in.readString();
        mAvatar = in.readString();
    }
}
