// Stand-in for TR4Android's RecyclerViewSlideItem (not served here): an adapter whose rows sit in
// a frame of their own (the swipe layout of the library); swipe gestures are not drawn.
package com.tr4android.recyclerviewslideitem;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SwipeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract RecyclerView.ViewHolder onCreateSwipeViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindSwipeViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract SwipeConfiguration onCreateSwipeConfiguration(Context context, int position);

    public abstract void onSwipe(int position, String contentId);

    public abstract void onPostSwipe(int position, String contentId, int reason);

    public abstract void onSwipeUndoClicked(String contentId);

    public abstract String getContentId(int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout swipeLayout = new FrameLayout(parent.getContext());
        swipeLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return onCreateSwipeViewHolder(swipeLayout, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindSwipeViewHolder(holder, position);
    }
}
