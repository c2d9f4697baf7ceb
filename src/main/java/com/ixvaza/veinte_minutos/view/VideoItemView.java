/*
 * Shows one video as a thumbnail and title inside a two-column row. The title colour shows whether
 * the video was already seen. setAppTheme stores the theme that setVideo later uses, so it should
 * be called first. Unlike the featured item, this view passes the caller's left margin into the
 * thumbnail width calculation. It never calls setDisplayLargeIcons, so its thumbnail keeps the
 * smaller player icon.
 */
package com.ixvaza.veinte_minutos.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.Video;
import com.ixvaza.veinte_minutos.helper.AppThemeHelper;
import com.ixvaza.veinte_minutos.helper.LocaleHelper;

public class VideoItemView extends RelativeLayout
        implements AppThemable {


    @BindView(R.id.thumbnail_view) ThumbnailView mThumbnailView;
    @BindView(R.id.title) TextView mTitle;

    private View mLayout;
    /**
     * Set by setAppTheme and read by setVideo; it stays null until a theme is applied.
     */
    private AppTheme mTheme;

    public VideoItemView(Context context) {
        super(context);
        initialize();
    }

    public VideoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        View itemView = inflate(getContext(), R.layout.view_video_item, this);
        mLayout = itemView;
        ButterKnife.bind(this, mLayout); //Binding ButterKnife annotations with the view
    }

    @Override
    public void setAppTheme(AppTheme theme) {
        Resources resources = mLayout.getContext().getResources();
        mTheme = theme;
        mLayout.setBackgroundResource(AppThemeHelper.getBackgroundSelector(theme));
        mTitle.setTextColor(resources.getColor(AppThemeHelper.getVideoTitlePhotoFooterTextcolor(theme)));
        // LocaleHelper is applied to the title each time a theme is set.
        LocaleHelper.setSpanishLocale(mTitle);
    }

    public void setVideo(Video video, int availableWidth, int leftMargin) {
        Resources resources = getResources();
        // The seen colour replaces the default title colour whenever the video is marked as read.
        if (video.isReaded()) {
            mTitle.setTextColor(resources.getColor(AppThemeHelper.getContentSeentextColor(mTheme)));
        }
        else {
            mTitle.setTextColor(resources.getColor(AppThemeHelper.getVideoTitlePhotoFooterTextcolor(mTheme)));
        }
        // Sizing comes before setContent, so the image loads into a view whose height is already
        // set.
        mThumbnailView.setAvailableWidth(availableWidth, video, leftMargin);
        mThumbnailView.setContent(video);
        mTitle.setText(Html.fromHtml(video.getTitle()));
    }
}
