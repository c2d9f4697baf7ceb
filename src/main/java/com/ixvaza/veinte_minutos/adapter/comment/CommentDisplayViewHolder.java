package com.ixvaza.veinte_minutos.adapter.comment;

import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.Comment;
import com.ixvaza.veinte_minutos.view.CommentDisplayView;

/***
 * ViewHolder that wraps a comment display view.
 */
public class CommentDisplayViewHolder extends BaseCommentCollectionViewHolder {
    private CommentDisplayView mItemView;

    public CommentDisplayViewHolder(CommentDisplayView itemView) {
        super(itemView);

        // Kept as the concrete type so decorate and setAppTheme can reach the view without casting
        // itemView.
        mItemView = itemView;
    }

    /***
     * Sets the comment we want to display on the view
     * @param comment
     */
    public void decorate(Comment comment) {
        // Called on every bind, so a recycled holder shows only the new comment.
        mItemView.setComment(comment);
    }

    @Override
    public void setAppTheme(AppTheme theme) {
        mItemView.setAppTheme(theme);
    }
}
