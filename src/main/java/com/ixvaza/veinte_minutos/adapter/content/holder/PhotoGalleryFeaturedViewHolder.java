/*
 * Binds a featured photo gallery to its view. The width given at construction is passed unchanged
 * on every decorate, and clicking the row publishes an open-detail event for the gallery.
 */
package com.ixvaza.veinte_minutos.adapter.content.holder;

import com.ixvaza.veinte_minutos.adapter.content.item.PhotoGalleryFeaturedItem;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.PhotoGallery;
import com.ixvaza.veinte_minutos.view.PhotoGalleryFeaturedItemView;

public class PhotoGalleryFeaturedViewHolder extends ContentViewHolder<PhotoGalleryFeaturedItem> {

	private PhotoGalleryFeaturedItemView mItemView;
	private int mAvailableWidth;
	
	public PhotoGalleryFeaturedViewHolder(PhotoGalleryFeaturedItemView itemView, int availableWidth, String detailOpenerId) {
		super(itemView, detailOpenerId);
		this.mItemView = itemView;
		this.mAvailableWidth = availableWidth;
	}

	@Override
	public void setAppTheme(AppTheme theme) {
		mItemView.setAppTheme(theme);
	}
	
	@Override
	public void decorate(PhotoGalleryFeaturedItem photoGalleryFeaturedItem) {
		
		PhotoGallery content = photoGalleryFeaturedItem.getContent();
		// Uses the full available width, unlike the standard gallery holder, which halves it for
		// two galleries side by side.
		mItemView.setPhotoGallery(content, mAvailableWidth);
		configureItemClickToOpenDetail(mItemView, content);
	} 
}
