/*
 * Binds a tablet row of up to three entries to a three-slot view, passing the detail opener id to
 * each slot. Unlike the single-content holders, it sets no click on the row as a whole.
 */
package com.ixvaza.veinte_minutos.adapter.content.holder;

import com.ixvaza.veinte_minutos.adapter.content.item.ContentStandardTabletItem;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.view.ContentStandardTabletItemView;

public class ContentStandardTabletViewHolder extends ContentViewHolder<ContentStandardTabletItem> {

	private ContentStandardTabletItemView mItemView;
	private String mDetailOpenerId;
	
	public ContentStandardTabletViewHolder(
			ContentStandardTabletItemView itemView, String detailOpenerId) {
		super(itemView, detailOpenerId);
		this.mItemView = itemView;
		this.mDetailOpenerId = detailOpenerId;
	}

	@Override
	public void setAppTheme(AppTheme theme) {
		mItemView.setAppTheme(theme);
	}
	
	@Override
	public void decorate(ContentStandardTabletItem contentStTabletItem) {
		// Rows built by the converter can hold only one or two entries at the end of a collection
		// or before a native ad, so the later slots may have nothing to show.
		mItemView.setFirstItem(contentStTabletItem.getItem(0), mDetailOpenerId);
		mItemView.setSecondItem(contentStTabletItem.getItem(1), mDetailOpenerId);
		mItemView.setThirdItem(contentStTabletItem.getItem(2), mDetailOpenerId);
	}
}
