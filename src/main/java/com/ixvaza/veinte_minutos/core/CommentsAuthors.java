/*
 * Map of CommentAuthor objects keyed by their own id, built with add and queried with get.
 * CommentCollection carries one and parcels it. Parcelling writes a count followed by id and
 * author pairs, which the private constructor reads back into a fresh map.
 */
package com.ixvaza.veinte_minutos.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class CommentsAuthors implements Parcelable {

    private Map<String, CommentAuthor> mAuthors = new HashMap<>();

    /**
     * The key is taken from the author at add time. Adding an author whose id is already present
     * replaces the earlier one, a null id is accepted as a key, and a null author throws.
     */
    public void add(CommentAuthor author) {
        mAuthors.put(author.getId(), author);
    }

    public CommentAuthor get(String id) {
        if (mAuthors != null) {
            return mAuthors.get(id);
        }
        return null;
    }

    public int size() {
        if (mAuthors != null) {
            return mAuthors.size();
        }
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The count tells the reader how many pairs to read; each author goes through
        // writeParcelable with its class name, which matches readParcelable below.
        dest.writeInt(mAuthors.size());
        for (Map.Entry<String, CommentAuthor> entry : mAuthors.entrySet())
        {
            dest.writeString(entry.getKey());
            dest.writeParcelable(entry.getValue(), flags);
        }
    }

    public static final Creator<CommentsAuthors> CREATOR = new Creator<CommentsAuthors>() {
        @Override
        public CommentsAuthors createFromParcel(Parcel in) {
            return new CommentsAuthors(in);
        }

        @Override
        public CommentsAuthors[] newArray(int size) {
            return new CommentsAuthors[size];
        }
    };

    public CommentsAuthors() {
    }

    private CommentsAuthors(Parcel in) {
        this();
        int size = in.readInt();
        for (int isize = 0; isize < size; isize++)
        {
            String key = in.readString();
            CommentAuthor value = in.readParcelable(CommentAuthor.class.getClassLoader());
            mAuthors.put(key, value);
        }
    }
}
