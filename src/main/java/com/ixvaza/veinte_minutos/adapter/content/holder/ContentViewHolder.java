/*
 * Base holder for the content list. Each subclass binds its own item type in decorate, while this
 * class keeps the detail opener id given at construction and can turn any view into a click target
 * that publishes an open-detail event.
 */
package com.ixvaza.veinte_minutos.adapter.content.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.adapter.content.item.BaseItem;
import com.ixvaza.veinte_minutos.bus.EventBus;
import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.event.OpenDetailEvent;

public abstract class ContentViewHolder<T extends BaseItem> extends RecyclerView.ViewHolder implements AppThemable {

    private String mDetailOpenerId;

    public ContentViewHolder(View itemView, String detailOpenerId) {
        super(itemView);
        this.mDetailOpenerId = detailOpenerId;
    }

    public abstract void decorate(T item);

    /**
     * The listener captures content, and setting a listener replaces the previous one, so calling
     * this again on rebind keeps clicks matched to the bound content.
     */
    public void configureItemClickToOpenDetail(View view, final Content content) {
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Inside the anonymous listener, this refers to the listener object, so the
                // listener, not the holder, is passed as the event's source.
                EventBus.publish(this, new OpenDetailEvent(content, mDetailOpenerId));
            }
        });
    }

    protected String getDetailOpenerId() {
        return mDetailOpenerId;
    }
}
