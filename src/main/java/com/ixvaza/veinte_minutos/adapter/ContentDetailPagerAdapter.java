/*
 * Supplies a pager with one detail fragment per item of a content collection, picking the fragment
 * class from each item's content type and flagging the page at the starting position. No pages
 * exist until setCollection is called, which swaps in the collection and makes the pager refresh.
 */
package com.ixvaza.veinte_minutos.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.ContentCollection;
import com.ixvaza.veinte_minutos.core.ContentType;
import com.ixvaza.veinte_minutos.fragment.ArticleDetailFragment;
import com.ixvaza.veinte_minutos.fragment.PhotoGalleryDetailFragment;
import com.ixvaza.veinte_minutos.fragment.VideoDetailFragment;

/***
 * Adapter used to provide different article detail fragments.
 */
public class ContentDetailPagerAdapter extends FragmentStatePagerAdapter {
    private ContentCollection mCollection;
    private int mStartingPosition;
    public ContentDetailPagerAdapter(FragmentManager fm, int startingPosition) {
        super(fm);
        mStartingPosition = startingPosition;
    }

    @Override
    public int getCount() {
        // Reports zero pages while no collection has been set, so getItem is not reached with a
        // null collection.
        return mCollection == null ? 0 : mCollection.size();
    }

    /***
     * This will return a different fragment depending on the content type of the article we must display
     */
    @Override
    public Fragment getItem(int position) {
        Content content = mCollection.get(position);
        ContentType type = content.getContentType();
        // Only the page whose index equals the constructor's starting position is marked first;
        // for example, starting at 3, page 3 gets true and pages 2 and 4 get false.
        boolean isFirst = mStartingPosition == position ? true : false;

        switch(type) {
            case VIDEO:
                return VideoDetailFragment.newInstance(type, content.getId(), isFirst);
            case PHOTO_GALLERY:
                return PhotoGalleryDetailFragment.newInstance(type, content.getId(), isFirst);
            default:
                return ArticleDetailFragment.newInstance(content.getId(), isFirst);
        }
    }

    public void setCollection(ContentCollection collection) {
        mCollection = collection;

        notifyDataSetChanged();
    }
}
