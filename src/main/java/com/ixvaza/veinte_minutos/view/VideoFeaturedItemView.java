/*
 * Shows a featured video as a full-width thumbnail with the large player icon, plus a title whose
 * colour marks whether the video was already seen. setAppTheme stores the theme and applies the
 * background and default title colour. setVideo picks its title colour from the stored theme, so
 * setAppTheme should run before setVideo. The thumbnail is sized and configured before its content
 * loads, because ThumbnailView reads its icon flag during setContent.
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

public class VideoFeaturedItemView extends RelativeLayout
        implements AppThemable {

    @BindView(R.id.thumbnail_view) ThumbnailView mThumbnailView;
    @BindView(R.id.title) TextView mTitle;
    /**
     * The theme from the last setAppTheme call; it stays null until that call.
     */
    private AppTheme mTheme;
    private View mLayout;

    public VideoFeaturedItemView(Context context) {
        super(context);
        initialize();
    }

    public VideoFeaturedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        View featuredItemView = inflate(getContext(), R.layout.view_featured_video_item, this);
        mLayout = featuredItemView;
        ButterKnife.bind(this, mLayout); //Binding ButterKnife annotations with the view
    }

    @Override
    public void setAppTheme(AppTheme theme) {
        // Because mLayout is this view, its context is the same one used to inflate it.
        Resources resources = mLayout.getContext().getResources();
        mTheme = theme;
        mLayout.setBackgroundResource(AppThemeHelper.getBackgroundSelector(theme));
        mTitle.setTextColor(resources.getColor(AppThemeHelper.getVideoTitlePhotoFooterTextcolor(theme)));
        // The title's locale is set again through LocaleHelper each time a theme is applied.
        LocaleHelper.setSpanishLocale(mTitle);
    }

    public void setVideo(Video video, int availableWidth) {
        Resources resources = getResources();
        // A seen video gets the seen colour, which overrides the title colour set in setAppTheme.
        if (video.isReaded()) {
            mTitle.setTextColor(resources.getColor(AppThemeHelper.getContentSeentextColor(mTheme)));
        }
        else {
            mTitle.setTextColor(resources.getColor(AppThemeHelper.getVideoTitlePhotoFooterTextcolor(mTheme)));
        }
        // A zero left margin lets the thumbnail use the whole available width.
        mThumbnailView.setAvailableWidth(availableWidth, video, 0);
        // The flag has to be set before setContent, because loadPlayerIcon reads it there.
        mThumbnailView.setDisplayLargeIcons(true);
        mThumbnailView.setContent(video);
        mTitle.setText(Html.fromHtml(video.getTitle()));
    }
}
