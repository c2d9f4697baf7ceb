package com.ixvaza.veinte_minutos.adapter.comment;

import android.os.Parcelable;

/***
 * Represents any item we can display on the list of comments.
 */
public abstract class BaseCommentCollectionItem implements Parcelable {
    /***
     * Obtains the type of the view.
     * @return
     */
    public abstract CommentCollectionItemType getItemType();
}
