/*
 * Binds one standard content to its view, forwards theme changes, and makes the row publish an
 * open-detail event for that content when clicked.
 */
package com.ixvaza.veinte_minutos.adapter.content.holder;

import com.ixvaza.veinte_minutos.adapter.content.item.ContentStandardItem;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.view.ContentStandardItemView;

public class ContentStandardViewHolder extends ContentViewHolder<ContentStandardItem> {

	private ContentStandardItemView mItemView;
	
	public ContentStandardViewHolder(
			ContentStandardItemView itemView, String detailOpenerId) {
		super(itemView, detailOpenerId);
		this.mItemView = itemView;
	}

	@Override
	public void setAppTheme(AppTheme theme) {
		mItemView.setAppTheme(theme);
	}
	
	@Override
	public void decorate(ContentStandardItem contentStItem) {
		
		Content content = contentStItem.getContent();
		mItemView.setContent(content);
		
		// Reset on each decorate because holders are recycled, and the listener must capture the
		// content currently shown.
		configureItemClickToOpenDetail(mItemView, content);
	}
}
