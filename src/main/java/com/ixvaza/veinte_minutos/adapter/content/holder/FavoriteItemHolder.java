/*
 * Binds a saved favorite to a row with title, date and a 16:9 thumbnail, and opens its detail when
 * the row layout is clicked. It does not extend the shared content holder, so it carries its own
 * opener id and click wiring. decorate records whether the content was read, and setAppTheme picks
 * the title colour from that flag. Apply the theme after decorate so the colour matches the bound
 * content.
 */
package com.ixvaza.veinte_minutos.adapter.content.holder;

import android.content.res.Resources;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.adapter.content.item.FavoriteStandardItem;
import com.ixvaza.veinte_minutos.bus.EventBus;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.helper.FormatDateHelper;
import com.ixvaza.veinte_minutos.event.OpenDetailEvent;
import com.ixvaza.veinte_minutos.helper.AppThemeHelper;
import com.ixvaza.veinte_minutos.helper.LocaleHelper;
import com.ixvaza.veinte_minutos.helper.MetricsHelper;
import com.ixvaza.veinte_minutos.view.ThumbnailView;

public class FavoriteItemHolder extends RecyclerView.ViewHolder implements AppThemable {

	public static final String TAG = "FavItemHolder";

	private View mItemView;
	private boolean mIsContentRead;
	private String mDetailOpenerId;

	public FavoriteItemHolder(View itemView, String detailOpenerId) {
		super(itemView);
		this.mItemView = itemView;
		this.mDetailOpenerId = detailOpenerId;
	}

	public void configureItemClickToOpenDetail(View view, final Content content) {
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				EventBus.publish(this, new OpenDetailEvent(content, mDetailOpenerId));
			}
		});
	}

	public void decorate(FavoriteStandardItem item) {

		Content content = item.getContent();
		// Kept for setAppTheme; until the first decorate it is false, which gives the normal title
		// colour.
		mIsContentRead = content.isReaded();

		TextView tvTitle = (TextView) mItemView.findViewById(R.id.title);
		TextView tvDate = (TextView) mItemView.findViewById(R.id.date);
		RelativeLayout favLayout = (RelativeLayout) mItemView.findViewById(R.id.fav_layout);
		ThumbnailView thumbnail = (ThumbnailView) mItemView.findViewById(R.id.thumbnail_view_fav);

		// Applied before setting the text on both views.
		LocaleHelper.setSpanishLocale(tvTitle);
		LocaleHelper.setSpanishLocale(tvDate);

		tvTitle.setText(Html.fromHtml(content.getTitle()));
		tvDate.setText(FormatDateHelper.formatTimestamp(content.getPublicationTimestamp()));

		int thumbnailWidth = (int)MetricsHelper.convertDpToPixel(130.f, mItemView.getContext());
		thumbnail.setAvailableWidth16_9AspectRatio(thumbnailWidth, 0);
		thumbnail.setContent(content);

		// The click goes on the fav_layout child, not on the whole item view.
		this.configureItemClickToOpenDetail(favLayout, content);
	}

	@Override
	public void setAppTheme(AppTheme theme) {

		Resources res = mItemView.getContext().getResources();
		// Views are looked up on every call rather than cached in fields.
		TextView title = (TextView) mItemView.findViewById(R.id.title);

		// Read contents use the theme's seen-text colour; unread ones use the regular title
		// colour.
		if (mIsContentRead) {
			title.setTextColor(res.getColor(AppThemeHelper.getContentSeentextColor(theme)));
		} else {
			title.setTextColor(res.getColor(AppThemeHelper.getTitleTextColor(theme)));
		}
	}
}
