package com.ixvaza.veinte_minutos.adapter.comment;

import android.view.View;

import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.view.CommentFooterView;

/***
 * ViewHolder that wraps a footer view.
 */
public class CommentFooterViewHolder extends BaseCommentCollectionViewHolder {
    private CommentFooterView mItemView;

    public CommentFooterViewHolder(CommentFooterView itemView) {
        super(itemView);

        // Typed reference so setAppTheme reaches the footer view; its click handler is attached
        // before the holder is built.
        mItemView = itemView;
    }

    /***
     * Returns the view that displays the footer.
     * @return
     */
    public View getItemView() {
        // Same object as itemView.
        return mItemView;
    }

    @Override
    public void setAppTheme(AppTheme theme) {
        mItemView.setAppTheme(theme);
    }
}
