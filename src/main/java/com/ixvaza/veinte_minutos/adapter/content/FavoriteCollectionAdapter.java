/*
 * Shows favorites in a list where a row can be swiped away, built on SwipeAdapter. setCollection
 * converts the collection into rows, each expected to be a FavoriteStandardItem. On a swipe,
 * onSwipe deletes the favorite through FavoriteManager, onSwipeUndoClicked saves it again, and
 * onPostSwipe removes the row and its content from the in-memory collection. When the collection
 * becomes empty, the owning fragment is told to show its empty layout. Each callback finds content
 * by id in mCollection, so it works only while that content is still in the collection.
 */
package com.ixvaza.veinte_minutos.adapter.content;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.adapter.content.converter.ContentCollectionConverter;
import com.ixvaza.veinte_minutos.adapter.content.holder.FavoriteItemHolder;
import com.ixvaza.veinte_minutos.adapter.content.item.BaseItem;
import com.ixvaza.veinte_minutos.adapter.content.item.FavoriteStandardItem;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.ContentCollection;
import com.ixvaza.veinte_minutos.core.business.FavoriteManager;
import com.ixvaza.veinte_minutos.fragment.FavoriteCollectionFragment;
import com.tr4android.recyclerviewslideitem.SwipeAdapter;
import com.tr4android.recyclerviewslideitem.SwipeConfiguration;

import java.util.List;

public class FavoriteCollectionAdapter extends SwipeAdapter {

    public static final String TAG = "FavCollectionAdap";
    private ContentCollection mCollection;
    private AppTheme mAppTheme;
    private String mDetailOpenerId;
    private List<BaseItem> mItems;
    private FavoriteManager mFavoriteManager;
    /**
     * Kept only to ask it to show the empty-favorites layout after the last row is removed.
     */
    private final FavoriteCollectionFragment mFavoriteFragment;
    private ContentCollectionAdapterSettings mSettings;

    public FavoriteCollectionAdapter(FavoriteCollectionFragment favoriteCollectionFragment, Context context, AppTheme theme, String detailOpenerId,
                                     FavoriteManager favoriteManager){

        mFavoriteFragment = favoriteCollectionFragment;
        mAppTheme = theme;
        mDetailOpenerId = detailOpenerId;
        mFavoriteManager = favoriteManager;
        mSettings = new ContentCollectionAdapterSettings(context);
    }

    /**
     * Does nothing when the id is not in the collection, so a stale id leaves persistence
     * untouched.
     */
    private void deleteFromPersistence(String contentId) {
        Content content = getContentFromContentId(contentId);
        if (content != null){
            mFavoriteManager.deleteFavorite(content);
        }
    }

    private Content getContentFromContentId(String id){
        for (int position = 0; position < mCollection.size(); position++){
            Content currentContent = mCollection.get(position);
            if (currentContent.getId().equals(id)){
                return currentContent;
            }
        }

        return null;
    }

    /**
     * Re-saves the content so an undo restores the stored favorite. This only works while the
     * content is still in mCollection, that is before onPostSwipe removes it.
     */
    private void recoverDeletedItem(String contentId) {
        Content content = getContentFromContentId(contentId);
        if (content != null){
            mFavoriteManager.saveFavorite(content);
        }
    }

    /**
     * Removes the first row whose content id matches, but notifies removal at the position the
     * swipe library passed in rather than at the scan index. The content is then also removed from
     * the collection's own list, so the collection size tracks the visible rows.
     */
    private void searchAndDeleteFromItemsAndCollection(int position, String contentId) {
        for (int i = 0; i < mItems.size(); i++) {
            // The cast requires every row produced by the converter for this collection to be a
            // FavoriteStandardItem.
            FavoriteStandardItem item = (FavoriteStandardItem) mItems.get(i);
            if (item.getContent().getId().equals(contentId)){
                mItems.remove(i);
                notifyItemRemoved(position);
                break;
            }
        }
        Content content = getContentFromContentId(contentId);
        mCollection.getContent().remove(content);
    }

    public ContentCollection getCollection(){
        return mCollection;
    }

    /**
     * The library uses this to map a swiped position to a content id; the position indexes
     * mCollection, not mItems.
     */
    @Override
    public synchronized String getContentId(int position) {
        return mCollection.get(position).getId();
    }

    /**
     * Unlike the main content adapter, a match needs both the same id and the same content type,
     * so two entries with the same id but different types stay distinct.
     */
    public int getContentPosition(Content content){
        for (int position = 0; position < mCollection.size(); position++){
            Content currentContent = mCollection.get(position);
            if (currentContent.getId().equals(content.getId()) && currentContent.getContentType() == content.getContentType()){
                return position;
            }
        }

        return -1;
    }

    @Override
    public int getItemCount() {
        return mItems != null ? mItems.size() : 0;
    }

    @Override
    public void onBindSwipeViewHolder(RecyclerView.ViewHolder holder, int position) {
        FavoriteItemHolder itemHolder = (FavoriteItemHolder) holder;
        FavoriteStandardItem item = (FavoriteStandardItem) mItems.get(position);
        itemHolder.decorate(item);
        // The theme is applied again on every bind, since holders are created without it.
        itemHolder.setAppTheme(mAppTheme);
    }

    @Override
    public SwipeConfiguration onCreateSwipeConfiguration(Context context, int position) {
        // Every position gets the same configuration: a primary-colored background, the remove
        // text, and undo enabled so the library offers undo before onPostSwipe runs.
        SwipeConfiguration.Builder builder = new SwipeConfiguration.Builder(context);
        builder.setBackgroundColorResource(R.color.primary);
        builder.setDescription(R.string.favorite_remove);
        builder.setDescriptionTextColorResource(android.R.color.white);
        builder.setSwipeBehaviour(SwipeConfiguration.SwipeBehaviour.NORMAL_SWIPE);
        builder.setUndoDescription(R.string.favorite_undo);
        builder.setLeftUndoDescription(R.string.favorite_undo);
        builder.setRightUndoDescription(R.string.favorite_undo);
        builder.setUndoable(true);
        return builder.build();
    }

    @Override
    public RecyclerView.ViewHolder onCreateSwipeViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_favorite_standard_item, parent, true);
        FavoriteItemHolder holder = new FavoriteItemHolder(view, mDetailOpenerId);
        return holder;
    }

    /**
     * Runs after the swipe is final: the row is dropped first, so the size check below sees the
     * collection without it.
     */
    @Override
    public void onPostSwipe(int position, String contentId, int reason) {
        searchAndDeleteFromItemsAndCollection(position, contentId);
        // For example, swiping the only favorite leaves a size of 0 and switches the fragment to
        // its empty layout.
        if (mCollection.size() == 0){
            mFavoriteFragment.showNoFavoritesLayout();
        }
    }

    @Override
    public void onSwipe(int position, String contentId) {
        deleteFromPersistence(contentId);
    }

    @Override
    public void onSwipeUndoClicked(String contentId) {
        recoverDeletedItem(contentId);
    }

    /**
     * Replaces all rows and redraws the whole list; it must run before any swipe callback, since
     * those read mCollection and mItems.
     */
    public void setCollection(ContentCollection contentCollection){
        mCollection = contentCollection;
        mItems = ContentCollectionConverter.convert(contentCollection, mSettings);
        notifyDataSetChanged();
    }
}
