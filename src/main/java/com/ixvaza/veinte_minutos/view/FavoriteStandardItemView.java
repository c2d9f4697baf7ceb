/*
 * One row in the favorites list, showing a thumbnail, a title and a date. The row inflates its
 * layout into itself and binds the three views. setAppTheme applies the background selector and
 * title colour and stores the theme. setContent then picks the title colour from that stored theme
 * based on whether the content was read, so setAppTheme should run before setContent.
 */
package com.ixvaza.veinte_minutos.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.helper.FormatDateHelper;
import com.ixvaza.veinte_minutos.helper.AppThemeHelper;

public class FavoriteStandardItemView extends RelativeLayout implements AppThemable {
    @BindView(R.id.thumbnail_view)
    ThumbnailView mThumbnailView;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.date)
    TextView mDate;

    private View mLayout;
    /**
     * Stored by setAppTheme and read by setContent to choose the read or unread title colour.
     */
    private AppTheme mTheme;
    private ViewGroup mParent;
    private Context mContext;

    public FavoriteStandardItemView(Context context, ViewGroup parent) {
        super(context);
        mContext = context;
        mParent = parent;
        initialize();
    }

    private void initialize() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // With attachToRoot true and this view as root, inflate returns this view, so mLayout is
        // this row and the views are bound from it.
        mLayout = inflater.inflate(R.layout.view_favorite_standard_item, this, true);
        ButterKnife.bind(this, mLayout);
    }

    @Override
    public void setAppTheme(AppTheme appTheme) {
        Resources resources = getContext().getResources();

        // Setting current appTheme
        mLayout.setBackgroundResource(AppThemeHelper.getBackgroundSelector(appTheme));
        // setContent overwrites this colour according to the read state.
        mTitle.setTextColor(resources.getColor(AppThemeHelper.getTitleTextColor(appTheme)));
        mThumbnailView.setAppTheme(appTheme);
        mTheme = appTheme;
    }

    public void setContent(Content content) {
        if (content.isReaded()) {
            mTitle.setTextColor(getResources().getColor(AppThemeHelper.getContentSeentextColor(mTheme)));
        } else {
            mTitle.setTextColor(getResources().getColor(AppThemeHelper.getTitleTextColor(mTheme)));
        }

        // The title is parsed as HTML, so its markup and entities are rendered rather than shown
        // as text.
        mTitle.setText(Html.fromHtml(content.getTitle()));
        // The date text comes from FormatDateHelper applied to the publication timestamp.
        mDate.setText(FormatDateHelper.formatTimestamp(content.getPublicationTimestamp()));
        mThumbnailView.setContent(content);
    }
}
