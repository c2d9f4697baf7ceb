/*
 * Holds a view for its own ad item type and forwards only theme changes to it. decorate reads
 * nothing from the item and changes nothing on the view, so binding a new item leaves the view as
 * it was.
 */
package com.ixvaza.veinte_minutos.adapter.content.holder;

import com.ixvaza.veinte_minutos.adapter.content.item.LigatusAdvertisingItem;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.view.LigatusAdvertisingItemView;

public class LigatusAdvertisingItemHolder extends ContentViewHolder<LigatusAdvertisingItem> {

	private LigatusAdvertisingItemView mLigatusAdvertisingItemView;
	
	public LigatusAdvertisingItemHolder(LigatusAdvertisingItemView itemView, String detailOpenerId) {
		super(itemView, detailOpenerId);
		this.mLigatusAdvertisingItemView = itemView;
	}

	@Override
	public void setAppTheme(AppTheme theme) {
		mLigatusAdvertisingItemView.setAppTheme(theme);
	}
	
	@Override
	public void decorate(LigatusAdvertisingItem item) {
	}
}
