package com.ixvaza.veinte_minutos.adapter.comment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.Comment;
import com.ixvaza.veinte_minutos.core.CommentCollection;
import com.ixvaza.veinte_minutos.view.CommentDisplayView;
import com.ixvaza.veinte_minutos.view.CommentFooterView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/***
 * Adapter used to show the comments on the article detail screen.
 */
public class CommentCollectionAdapter extends RecyclerView.Adapter<BaseCommentCollectionViewHolder> {

    private static final String STATE_ITEMS = "items";
    private static final String STATE_CURRENT_PAGE = "currentPage";
    private static final String TAG = "CommentAdapter";

    /***
     * Simple interface to notify that we want to load more comments
     */
    public interface OnNextPageClickedListener {
        public void onNextPageClicked();
    }

    private List<BaseCommentCollectionItem> mItems;
    private int mCurrentPage;
    /**
     * Held weakly so the adapter does not keep the listener alive; once it is gone, footer clicks
     * do nothing.
     */
    private WeakReference<OnNextPageClickedListener> mNextPageListener;
    private Context mContext;
    /**
     * A page with exactly this many comments means more may follow, so a footer is offered; a
     * shorter page is treated as the last.
     */
    private int mNumberOfComment = 5;
    private AppTheme mTheme;

    /***
     * Creates a new adapter.
     * @param context
     * @param theme
     */
    public CommentCollectionAdapter(Context context, AppTheme theme) {
        mContext = context;
        mTheme = theme;
        mItems = new ArrayList<>();
    }

    /***
     * Builds the custom view used to render comments
     * @return
     */
    private CommentDisplayView buildCommentDisplayView() {
        return new CommentDisplayView(mContext);
    }

    /***
     * Helper method to notify that the next page must be shown
     */
    private void nextPageClicked() {
        if(mNextPageListener != null) {
            OnNextPageClickedListener listener = mNextPageListener.get();

            if(listener != null) {
                listener.onNextPageClicked();
            }
        }
    }

    /***
     * Converts the collection of comment to a {@link List< >} that can be added to the list of
     * items we're going to show.
     * @param comments
     * @return
     */
    private List<BaseCommentCollectionItem> toItems(CommentCollection comments) {
        List<Comment> collection = comments.getCommentsAsList();
        List<BaseCommentCollectionItem> list = new ArrayList<>(collection.size());

        for(Comment comment : collection) {
            list.add(new CommentDisplayItem(comment));
        }

        return list;
    }

    /***
     * Public method to append more items to the list of comments.
     * @param comments
     * @param currentPage
     */
    public void addComments(CommentCollection comments, int currentPage) {
        // Appends without removing an earlier footer; callers should call removeFooter first so it
        // does not end up between pages.
        mCurrentPage = currentPage;

        mItems.addAll(toItems(comments));

        if(comments.size() == mNumberOfComment) {
            addFooterIfNeeded();
        }

        notifyDataSetChanged();
    }

    /***
     * Checks the current page to know if we must add a footer to notify the user that he can load
     * more comments.
     */
    public void addFooterIfNeeded() {
        String message = "addFooterIfNeeded. Current: " + mCurrentPage;

        // can load a new page, we must show the footer.
        if(mCurrentPage > 0) {
            mItems.add(new CommentFooterItem());

            notifyItemInserted(mItems.size() - 1);
        }
    }

    /***
     * Creates the custom footer to show a  Load More text.
     * @return
     */
    public CommentFooterView buildCommentFooterView() {
        CommentFooterView footerView = new CommentFooterView(mContext);

        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwarded through the weak listener, so the click is dropped if the listener has
                // been collected.
                nextPageClicked();
            }
        });

        return footerView;
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public BaseCommentCollectionViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        // Maps back the ordinal returned by getItemViewType; the two must stay in step.
        CommentCollectionItemType type = CommentCollectionItemType.values()[itemType];
        BaseCommentCollectionViewHolder holder;

        switch(type) {
            case FOOTER:
                holder = new CommentFooterViewHolder(buildCommentFooterView());
            break;
            case COMMENT_DISPLAY:
            // Unknown types get a comment holder.
            default:
                holder = new CommentDisplayViewHolder(buildCommentDisplayView());
        }
        holder.setAppTheme(mTheme);

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).getItemType().ordinal();
    }

    /***
     * Saves the internal state of the adapter.
     * @param state
     */
    public void onSaveInstanceState(Bundle state) {
        // Copied into an ArrayList because the Bundle needs one; a footer at the end is saved
        // along with the comments.
        state.putParcelableArrayList(STATE_ITEMS, new ArrayList<BaseCommentCollectionItem>(mItems));
        state.putInt(STATE_CURRENT_PAGE, mCurrentPage);
    }

    /***
     * Removes the footer view. When the screen orientation changes it might be necessary
     * to remove the footer if it's already being displayed on the screen.
     */
    public void removeFooter() {
        // Only the last item can be the footer, so only it is checked; a null or empty list is
        // left as is.
        if(mItems != null && !mItems.isEmpty()) {
            int position = mItems.size() - 1;

            if(mItems.get(position).getItemType() == CommentCollectionItemType.FOOTER) {
                mItems.remove(position);

                notifyItemRemoved(position);
            }
        }
    }

    /***
     * Restores the internal state of the adapter.
     * @param state
     */
    public void restoreInstanceState(Bundle state) {
        // The state must come from onSaveInstanceState; without the key mItems becomes null, which
        // only getItemCount and removeFooter handle.
        mItems = state.getParcelableArrayList(STATE_ITEMS);
        mCurrentPage = state.getInt(STATE_CURRENT_PAGE);

        notifyDataSetChanged();
    }

    /***
     * Replaces all the items we currently display with the new list.
     * @param comments
     * @param currentPage
     */
    public void setComments(CommentCollection comments, int currentPage) {
        mCurrentPage = currentPage;

        // Clearing also drops any footer from the previous page.
        mItems.clear();
        mItems.addAll(toItems(comments));

        if(comments.size() == mNumberOfComment) {
            addFooterIfNeeded();
        }

        notifyDataSetChanged();
    }

    /***
     * Allows to listen for when the user clicks on the footer item.
     * @param listener
     */
    public void setOnNextPageClickedListener(OnNextPageClickedListener listener) {
        // Replaces any earlier listener; passing null makes footer clicks do nothing.
        mNextPageListener = new WeakReference<OnNextPageClickedListener>(listener);
    }

    @Override
    public void onBindViewHolder(BaseCommentCollectionViewHolder holder, int position) {
        BaseCommentCollectionItem item = mItems.get(position);
        CommentCollectionItemType type = item.getItemType();

        // Footer holders need no binding; their view and click handler are set when the holder is
        // created.
        switch(type) {
            case COMMENT_DISPLAY:
                CommentDisplayViewHolder cvh = (CommentDisplayViewHolder) holder;

                cvh.decorate(((CommentDisplayItem) item).getComment());
            break;
        }
    }
}
