/*
 * Binds a row of up to two photo galleries, giving each half the available width and the detail
 * opener id. No click is set on the row itself, and theme changes go to the view.
 */
package com.ixvaza.veinte_minutos.adapter.content.holder;

import com.ixvaza.veinte_minutos.adapter.content.item.PhotoGalleryStandardItem;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.PhotoGallery;
import com.ixvaza.veinte_minutos.view.PhotoGalleryStandardItemView;

public class PhotoGalleryStandardViewHolder extends ContentViewHolder<PhotoGalleryStandardItem> {

	private PhotoGalleryStandardItemView mItemView;
	private int mAvailableWidth;

	public PhotoGalleryStandardViewHolder(
			PhotoGalleryStandardItemView itemView, int availableWidth, String detailOpenerId) {
		super(itemView, detailOpenerId);
		this.mItemView = itemView;
		// Integer halving for two galleries side by side: 1080 gives 540 each, and 1081 also gives
		// 540.
		this.mAvailableWidth = availableWidth/2;
	}

	@Override
	public void setAppTheme(AppTheme theme) {
		mItemView.setAppTheme(theme);
	}
	
	@Override
	public void decorate(PhotoGalleryStandardItem photoGalleryStItem) {
		
		PhotoGallery content = photoGalleryStItem.getContent();
		
		mItemView.setFirstPhotoGallery(content, mAvailableWidth, getDetailOpenerId());
		// The converter adds a second gallery only when the following element is standard, so a
		// row at the end or before a featured gallery may carry no second gallery.
		mItemView.setSecondPhotoGallery(photoGalleryStItem.getSecondPhotoGallery(), 
				mAvailableWidth, getDetailOpenerId());
	}
}
