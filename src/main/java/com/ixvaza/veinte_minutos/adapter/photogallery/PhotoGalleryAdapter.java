/*
 * Turns one photo gallery into RecyclerView rows: a header row for the gallery first, then one row
 * per photo. setPhotoGallery rebuilds the item list and tells the view to refresh. getItemViewType
 * reports each item's type as an enum ordinal, and onCreateViewHolder maps that number back to
 * choose a header holder or a photo holder. onBindViewHolder passes the item at a position to the
 * holder's decorate. Every new holder gets the theme and font size given to the constructor, and
 * photo holders also get the parent's width.
 */
package com.ixvaza.veinte_minutos.adapter.photogallery;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.veinte_minutos.adapter.photogallery.holder.PhotoGalleryHeaderHolder;
import com.ixvaza.veinte_minutos.adapter.photogallery.holder.PhotoGalleryHolder;
import com.ixvaza.veinte_minutos.adapter.photogallery.holder.PhotoGalleryPhotoHolder;
import com.ixvaza.veinte_minutos.adapter.photogallery.item.PhotoGalleryHeaderItem;
import com.ixvaza.veinte_minutos.adapter.photogallery.item.PhotoGalleryItem;
import com.ixvaza.veinte_minutos.adapter.photogallery.item.PhotoGalleryItemType;
import com.ixvaza.veinte_minutos.adapter.photogallery.item.PhotoGalleryPhotoItem;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.FontSize;
import com.ixvaza.veinte_minutos.core.Photo;
import com.ixvaza.veinte_minutos.core.PhotoGallery;
import com.ixvaza.veinte_minutos.view.PhotoGalleryHeaderItemView;
import com.ixvaza.veinte_minutos.view.PhotoGalleryPhotoItemView;

import java.util.ArrayList;
import java.util.List;

public class PhotoGalleryAdapter extends RecyclerView.Adapter<PhotoGalleryHolder> {

    @SuppressWarnings("unused")
    private static final String TAG = "PhotoGalleryAdapter";
    private AppTheme mTheme;
    private FontSize mFontSize;
    /**
     * Stays null until setPhotoGallery runs, so every reader checks for null first. Once set,
     * index 0 always holds the header item.
     */
    private List<PhotoGalleryItem> mItems;

    public PhotoGalleryAdapter(AppTheme theme, FontSize fontSize) {
        mTheme = theme;
        mFontSize = fontSize;
    }

    @Override
    public int getItemCount() {
        // Before any gallery is set, the list is empty rather than failing.
        return (mItems != null ? mItems.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the enum ordinal, so HEADER gives 0 and PHOTO gives 1.
        // onCreateViewHolder turns the number back into the enum with values(), so the two must
        // keep the same enum order.
        return (mItems != null ? mItems.get(position).getViewType().ordinal() : 0);
    }

    public void setPhotoGallery(PhotoGallery gallery) {
        // The list is replaced, not appended to. Calling this twice shows only the second gallery.
        // The gallery must not be null, because hasPhotos is called on it.
        mItems = new ArrayList<>();

        // Add header
        PhotoGalleryHeaderItem headerItem = new PhotoGalleryHeaderItem(gallery);
        mItems.add(headerItem);

        // Add photos
        if (gallery.hasPhotos()) {
            for (Photo photo : gallery.getPhotos()) {
                PhotoGalleryPhotoItem photoItem = new PhotoGalleryPhotoItem(photo);
                mItems.add(photoItem);
            }
        }
        // Without this refresh, the RecyclerView would keep showing the old rows and counts.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PhotoGalleryHolder holder, int position) {
        PhotoGalleryItem item = mItems.get(position);
        holder.decorate(item);
    }

    @Override
    public PhotoGalleryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        String debugParentWidth = "Parent width: " + parent.getWidth();

        Context context = parent.getContext();

        PhotoGalleryHolder ret = null;
        // An int view type becomes an enum again. For example, 1 maps to PHOTO and reaches the
        // default branch.
        PhotoGalleryItemType itemType = PhotoGalleryItemType.values()[viewType];
        switch (itemType) {
            case HEADER: {
                ret = new PhotoGalleryHeaderHolder(new PhotoGalleryHeaderItemView(context));
                break;
            }
            default: {
                // The parent width is read once, at creation time. A recycled holder keeps that
                // width for every photo it later shows.
                ret = new PhotoGalleryPhotoHolder(new PhotoGalleryPhotoItemView(context), parent.getWidth());
                break;
            }
        }

        // These are set once per holder, when it is created. Binding then only supplies content.
        ret.setAppTheme(mTheme);
        ret.setFontSize(mFontSize);

        return ret;
    }
}
