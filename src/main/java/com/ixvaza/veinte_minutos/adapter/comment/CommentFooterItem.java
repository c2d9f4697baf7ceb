package com.ixvaza.veinte_minutos.adapter.comment;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * Wraps the footer view we might want to display in the list
 */
public class CommentFooterItem extends BaseCommentCollectionItem {

    /***
     * Private constructor to use when parcelling and unparcelling the object
     * @param source
     */
    private CommentFooterItem(Parcel source) {

    }

    /***
     * Creates a new empty object
     */
    public CommentFooterItem() {

    }

    @Override
    public CommentCollectionItemType getItemType() {
        return CommentCollectionItemType.FOOTER;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The footer carries no data, so nothing is written and the parcel constructor reads nothing;
     * both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Needed so a saved list that ends with a footer can be restored.
     */
    public static final Parcelable.Creator<CommentFooterItem> CREATOR = new Parcelable.Creator<CommentFooterItem>() {
        @Override
        public CommentFooterItem createFromParcel(Parcel source) {
            return new CommentFooterItem(source);
        }

        @Override
        public CommentFooterItem[] newArray(int size) {
            return new CommentFooterItem[size];
        }
    };
}
