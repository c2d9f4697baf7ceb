package com.ixvaza.veinte_minutos.adapter.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvaza.veinte_minutos.core.Comment;

/***
 * Wraps a comment in a class that can be parcelled.
 */
public class CommentDisplayItem extends BaseCommentCollectionItem {
    private Comment mComment;

    /***
     * Returns the comment we are displaying
     * @return
     */
    public Comment getComment() {
        return mComment;
    }

    /***
     * Overriden method to give the correct item type
     * @return
     */
    @Override
    public CommentCollectionItemType getItemType() {
        return CommentCollectionItemType.COMMENT_DISPLAY;
    }

    /***
     * Creates a new instance
     * @param comment
     */
    public CommentDisplayItem(Comment comment) {
        mComment = comment;
    }

    /***
     * Private constructor to create the object when parcelling and unparcelling.
     * @param source
     */
    private CommentDisplayItem(Parcel source) {
        // Reads back exactly what writeToParcel wrote, using Comment's class loader so the nested
        // Parcelable can be rebuilt.
        mComment = source.readParcelable(Comment.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The comment is written as a nested Parcelable, so Comment must itself be Parcelable.
        dest.writeParcelable(mComment, flags);
    }

    /***
     * Factory object
     */
    public static final Parcelable.Creator<CommentDisplayItem> CREATOR = new Parcelable.Creator<CommentDisplayItem>() {
        @Override
        public CommentDisplayItem createFromParcel(Parcel source) {
            return new CommentDisplayItem(source);
        }

        @Override
        public CommentDisplayItem[] newArray(int size) {
            return new CommentDisplayItem[size];
        }
    };
}
