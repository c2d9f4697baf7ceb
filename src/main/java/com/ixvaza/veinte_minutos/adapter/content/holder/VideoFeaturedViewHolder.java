/*
 * Binds a featured video to its view at the full width given at construction, forwards theme
 * changes, and makes the whole row publish an open-detail event for the video.
 */
package com.ixvaza.veinte_minutos.adapter.content.holder;

import com.ixvaza.veinte_minutos.adapter.content.item.VideoFeaturedItem;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.Video;
import com.ixvaza.veinte_minutos.view.VideoFeaturedItemView;

public class VideoFeaturedViewHolder extends ContentViewHolder<VideoFeaturedItem> {

	private VideoFeaturedItemView mItemView;
	private int mAvailableWidth;
	
	public VideoFeaturedViewHolder(VideoFeaturedItemView itemView, int availableWidth, String detailOpenerId) {
		super(itemView, detailOpenerId);
		this.mItemView = itemView;
		this.mAvailableWidth = availableWidth;
	}

	@Override
	public void setAppTheme(AppTheme theme) {
		mItemView.setAppTheme(theme);
	}
	
	@Override
	public void decorate(VideoFeaturedItem videoFeaturedItem) {
		
		Video content = videoFeaturedItem.getContent(); 
		mItemView.setVideo(content, mAvailableWidth);
		
		// Reset on each decorate so a recycled holder opens the video it now shows.
		configureItemClickToOpenDetail(mItemView, content);
	} 
}
