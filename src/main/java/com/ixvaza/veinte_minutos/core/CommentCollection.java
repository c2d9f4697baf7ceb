/*
 * Holds comments keyed by id, together with an authors lookup, a collection id and a total page
 * count. Comments are stored flat in a HashMap. getCommentsAsList rebuilds display order by taking
 * comments with no parent as roots, sorting each sibling group by newest updatedAt first, and
 * walking replies depth-first through findCommentsByParentId, which also stamps each Comment's
 * depth. When parcelled, the map is written as a count followed by key and comment pairs.
 */
package com.ixvaza.veinte_minutos.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentCollection implements Parcelable {

    private static final String TAG = "CommentCollection";

    /**
     * HashMap order is arbitrary, so any order callers see comes from the sorts in the list
     * builders; put with an existing id replaces the old comment.
     */
    private Map<String, Comment> mComments = new HashMap<>();
    private String mCollectionId;
    private CommentsAuthors mAuthors;

    private int nTotalPages;

    /**
     * Each call scans every stored comment for a matching parentId, so flattening n comments costs
     * about n full scans. Matches are sorted, and each one is then followed immediately by its own
     * replies at depth + 1.
     */
    public List<Comment> findCommentsByParentId(String parentId, int depth) {

        List<Comment> childrenList = new ArrayList<>();
        List<Comment> sortedList = new ArrayList<>();

        for(Comment comment : mComments.values()) {
            // A null parentId never matches here, so top-level comments are picked up only by
            // getCommentsAsList.
            if (comment.getParentId() != null && comment.getParentId().equals(parentId))
                childrenList.add(comment);
        }

        /* Sort them by updatedAt. */
        sortCommentsByUpdatedAt(childrenList);

        /* Add them to the sorted list too. */
        for(Comment comment : childrenList) {
            sortedList.add(comment);
            // Depth is written into the shared Comment objects, so stored depths reflect the most
            // recent flattening.
            comment.setDepth(depth);
            sortedList.addAll(this.findCommentsByParentId(comment.getId(), depth + 1));
        }

        return sortedList;
    }

    public Comment get(String id) {
        if (mComments != null) {
            return mComments.get(id);
        }
        return null;
    }

    public CommentsAuthors getAuthors() {
        return mAuthors;
    }

    public String getCollectionId() {
        return mCollectionId;
    }

    public Map<String, Comment> getComments() {
        return mComments;
    }

    /**
     * Example: roots R1 (updatedAt 200) and R2 (100), with reply C1 to R1, give R1 at depth 0, C1
     * at depth 1, then R2 at depth 0. A comment whose parentId is set but matches no stored id
     * appears nowhere in the result.
     */
    public List<Comment> getCommentsAsList() {
        List<Comment> sortedList = new ArrayList<>();
        List<Comment> ancestorsList = new ArrayList<>();

        for(Comment comment : mComments.values()) {
            // TextUtils.isEmpty treats both null and an empty string as having no parent.
            if (TextUtils.isEmpty(comment.getParentId())) {
                ancestorsList.add(comment);
            }
        }

        /* Sort them by updatedAt. */
        sortCommentsByUpdatedAt(ancestorsList);

        /* Sort iterating over ancestors*/
        for(Comment ancestor : ancestorsList){
            sortedList.add(ancestor);
            ancestor.setDepth(0);
            sortedList.addAll(this.findCommentsByParentId(ancestor.getId(), 1));
        }

        return sortedList;
    }

    public int getTotalPages() {
        return nTotalPages;
    }

    public void put(String id, Comment comment) {
        mComments.put(id, comment);
    }

    public void setAuthors(CommentsAuthors authors) {
        mAuthors = authors;
    }

    public void setCollectionId(String collectionId) {
        mCollectionId = collectionId;
    }

    public void setTotalPages(int totalPages) {
        nTotalPages = totalPages;
    }

    public int size() {
        if (mComments != null) {
            return mComments.size();
        }
        return 0;
    }

    /**
     * Sorts in place, newest first: the comparator compares rhs to lhs, so 300 comes before 200.
     * Collections.sort is stable, so ties keep the order they had coming out of the HashMap.
     */
    public void sortCommentsByUpdatedAt(List<Comment> comments) {
        Collections.sort(comments, new Comparator<Comment>() {
            @Override
            public int compare(Comment lhs, Comment rhs) {
                return Long.valueOf(rhs.getUpdatedAt()).compareTo(lhs.getUpdatedAt());
            }
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The count goes first so the Parcel constructor knows how many key and comment pairs to
        // read; each comment is written together with its own children.
        dest.writeInt(mComments.size());
        for (Map.Entry<String, Comment> entry : mComments.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeParcelable(entry.getValue(), flags);
        }

        dest.writeString(mCollectionId);
        dest.writeInt(nTotalPages);
        // writeParcelable accepts null, so a collection without authors reads back with mAuthors
        // null.
        dest.writeParcelable(mAuthors, flags);
    }

    public static final Creator<CommentCollection> CREATOR = new Creator<CommentCollection>() {
        @Override
        public CommentCollection createFromParcel(Parcel in) {
            return new CommentCollection(in);
        }

        @Override
        public CommentCollection[] newArray(int size) {
            return new CommentCollection[size];
        }
    };

    public CommentCollection() {
    }

    /**
     * Reads in exactly the write order: count, pairs, collection id, total pages, then authors.
     */
    private CommentCollection(Parcel in) {
        this();
        int size = in.readInt();
        for (int isize = 0; isize < size; isize++)
        {
            String key = in.readString();
            Comment value = in.readParcelable(Comment.class.getClassLoader());
            mComments.put(key, value);
        }

        mCollectionId = in.readString();
        nTotalPages = in.readInt();
        mAuthors = in.readParcelable(CommentsAuthors.class.getClassLoader());
    }
}
