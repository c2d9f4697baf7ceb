/*
 * Common base for the comment list's view holders; through AppThemable each one takes a theme,
 * which the adapter sets right after creating it.
 */
package com.ixvaza.veinte_minutos.adapter.comment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.veinte_minutos.AppThemable;

public abstract class BaseCommentCollectionViewHolder extends RecyclerView.ViewHolder implements AppThemable {
    /***
     * Creates and returns a new view holder
     */
    public BaseCommentCollectionViewHolder(View itemView) {
        super(itemView);
    }

}
