/*
 * Binds a native ad row by handing the item's ad configuration and position to its view, and
 * forwards theme changes. No click is wired here.
 */
package com.ixvaza.veinte_minutos.adapter.content.holder;

import com.ixvaza.veinte_minutos.adapter.content.item.NativeAdItem;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.view.NativeAdItemView;

public class NativeAdViewHolder extends ContentViewHolder<NativeAdItem> {

	private NativeAdItemView mItemView;
	
	public NativeAdViewHolder(NativeAdItemView itemView, String detailOpenerId) {
		super(itemView, detailOpenerId);
		this.mItemView = itemView;
	}

	@Override
	public void setAppTheme(AppTheme theme) {
		mItemView.setAppTheme(theme);
	}
	
	@Override
	public void decorate(NativeAdItem item) {
		
		// The converter creates every native ad item with the NATIVE position.
		mItemView.setAdvertising(item.getAdvertising(), 
				item.getAdvertisingPosition());
	}
}
