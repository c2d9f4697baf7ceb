// Stand-in for TR4Android's RecyclerViewSlideItem (not served here): an adapter whose rows sit in
// a frame of their own (the swipe layout of the library). A row swiped aside (ItemTouchHelper)
// is reported to onSwipe and shows the configuration's description and undo text; a tap on it
// undoes the swipe (onSwipeUndoClicked), otherwise the row goes after a few seconds (onPostSwipe).
package com.tr4android.recyclerviewslideitem;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

public abstract class SwipeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** How long a swiped row offers its undo before it goes. */
    public static final long UNDO_MILLIS = 3000;
    public static final int REASON_TIMEOUT = 0;

    private final Set<String> mSwiped = new HashSet<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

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
        ViewGroup frame = (ViewGroup) holder.itemView;
        final String contentId = getContentId(position);
        boolean swiped = mSwiped.contains(contentId);
        frame.getChildAt(0).setVisibility(swiped ? View.INVISIBLE : View.VISIBLE);
        if (frame.getChildCount() > 1) {
            frame.removeViewAt(1);
        }
        if (swiped) {
            Context context = frame.getContext();
            SwipeConfiguration configuration = onCreateSwipeConfiguration(context, position);
            TextView undo = new TextView(context);
            undo.setBackgroundResource(configuration.backgroundColorRes);
            undo.setTextColor(0xffffffff);
            undo.setText(context.getString(configuration.descriptionRes) + " · "
                    + context.getString(configuration.undoDescriptionRes));
            undo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSwiped.remove(contentId)) {
                        onSwipeUndoClicked(contentId);
                        notifyItemChanged(positionOf(contentId));
                    }
                }
            });
            frame.addView(undo, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
                swipe(holder.getAdapterPosition());
            }
        }).attachToRecyclerView(recyclerView);
    }

    /** Swipes the row at position aside, as the gesture does. */
    public void swipe(int position) {
        final String contentId = getContentId(position);
        if (!mSwiped.add(contentId)) {
            return;
        }
        onSwipe(position, contentId);
        notifyItemChanged(position);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSwiped.remove(contentId)) {
                    onPostSwipe(positionOf(contentId), contentId, REASON_TIMEOUT);
                }
            }
        }, UNDO_MILLIS);
    }

    private int positionOf(String contentId) {
        for (int i = 0; i < getItemCount(); i++) {
            if (contentId.equals(getContentId(i))) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }
}
