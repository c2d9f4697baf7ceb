/*
 * Hands an ad item, including its position, to the ad view and forwards theme changes to it. It
 * wires no click on the row.
 */
package com.ixvaza.veinte_minutos.adapter.content.holder;

import com.ixvaza.veinte_minutos.adapter.content.item.DFPAdvertisingItem;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.view.DFPAdvertisingItemView;

public class DFPAdvertisingItemHolder extends ContentViewHolder<DFPAdvertisingItem> {

	private DFPAdvertisingItemView mItemView;
	
	public DFPAdvertisingItemHolder(DFPAdvertisingItemView itemView, String detailOpenerId) {
		super(itemView, detailOpenerId);
		this.mItemView = itemView;
	}

	@Override
	public void setAppTheme(AppTheme theme) {
		mItemView.setAppTheme(theme);
	}
	@Override
	public void decorate(DFPAdvertisingItem dfpItem) {
		mItemView.setAdvertising(dfpItem);
	}
}
