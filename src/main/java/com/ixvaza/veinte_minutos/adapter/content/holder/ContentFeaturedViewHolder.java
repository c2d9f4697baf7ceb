/*
 * Shows a featured content in its own view, forwarding theme changes to it, and decorate makes the
 * whole row publish an open-detail event for that content through the base class click wiring.
 */
package com.ixvaza.veinte_minutos.adapter.content.holder;

import com.ixvaza.veinte_minutos.adapter.content.item.ContentFeaturedItem;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.view.ContentFeaturedItemView;

public class ContentFeaturedViewHolder extends ContentViewHolder<ContentFeaturedItem> {

	private ContentFeaturedItemView mItemView;
	
	public ContentFeaturedViewHolder(ContentFeaturedItemView itemView, String detailOpenerId) {
		super(itemView, detailOpenerId);
		this.mItemView = itemView;
	}

	@Override
	public void setAppTheme(AppTheme theme) {
		mItemView.setAppTheme(theme);
	}
	
	@Override
	public void decorate(ContentFeaturedItem contentFeaturedItem) {

		Content content = contentFeaturedItem.getContent();
		mItemView.setContent(content);
		
		// Set on every decorate; the new listener replaces the old one, so a recycled holder opens
		// the content it now shows.
		configureItemClickToOpenDetail(mItemView, content);
	}
}
