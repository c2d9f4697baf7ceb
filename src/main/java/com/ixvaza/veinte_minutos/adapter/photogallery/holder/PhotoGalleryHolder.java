/*
 * Base holder for gallery rows, tying each holder to one item type through its generic parameter.
 * Subclasses also take theme and font size through the two interfaces.
 */
package com.ixvaza.veinte_minutos.adapter.photogallery.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.FontSizeable;
import com.ixvaza.veinte_minutos.adapter.photogallery.item.PhotoGalleryItem;

public abstract class PhotoGalleryHolder<T extends PhotoGalleryItem> extends RecyclerView.ViewHolder
        implements AppThemable, FontSizeable {

    public PhotoGalleryHolder(View itemView) {
        super(itemView);
    }

    /**
     * Called on every bind to fill the view from the item.
     */
    abstract public void decorate(T item);
}
