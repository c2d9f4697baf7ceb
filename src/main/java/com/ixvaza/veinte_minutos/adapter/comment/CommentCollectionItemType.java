package com.ixvaza.veinte_minutos.adapter.comment;

/***
 * Identifies the items type we can display in the list of comments.
 */
public enum CommentCollectionItemType {
    /**
     * Ordinals are used as RecyclerView view types, so the order of these values defines the type
     * ids.
     */
    COMMENT_DISPLAY,
    FOOTER,
}
