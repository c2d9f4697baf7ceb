/*
 * Renders a featured gallery tile: a thumbnail sized from the available width, and a title whose
 * color shows whether the gallery was read. initialize inflates and binds the layout and applies
 * the Spanish locale to the title. setAppTheme stores the theme and applies the background and the
 * default title color. setPhotoGallery then sizes the thumbnail, sets its content and picks the
 * title color from mTheme. setAppTheme should run before setPhotoGallery, because the read/unread
 * color lookup uses the stored theme.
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
import com.ixvaza.veinte_minutos.core.PhotoGallery;
import com.ixvaza.veinte_minutos.helper.AppThemeHelper;
import com.ixvaza.veinte_minutos.helper.LocaleHelper;

public class PhotoGalleryFeaturedItemView extends RelativeLayout implements AppThemable {

    @BindView(R.id.thumbnail_description)
    TextView mThumbnailDescription;
    @BindView(R.id.thumbnail_view)
    ThumbnailView mThumbnailView;
    private View mLayout;
    /**
     * Null until setAppTheme is called; setGalleryTitleColor reads it.
     */
    private AppTheme mTheme;

    public PhotoGalleryFeaturedItemView(Context context) {
        super(context);
        initialize();
    }

    public PhotoGalleryFeaturedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        mLayout = inflate(getContext(), R.layout.view_photogallery_featured_item, this);
        ButterKnife.bind(this, mLayout);
        LocaleHelper.setSpanishLocale(mThumbnailDescription);
    }

    /**
     * Read galleries get the seen-content color and unread ones the photo footer color, both
     * resolved for the current mTheme.
     */
    private void setGalleryTitleColor(PhotoGallery pg, Resources resources) {
        if (pg.isReaded()) {
            mThumbnailDescription.setTextColor(resources.getColor(AppThemeHelper.getContentSeentextColor(mTheme)));
        } else {
            mThumbnailDescription.setTextColor(resources.getColor(AppThemeHelper.getPhotoFooterTextColor(mTheme)));
        }
    }

    @Override
    public void setAppTheme(AppTheme themeId) {
        Resources resources = getContext().getResources();
        this.mTheme = themeId;
        mLayout.setBackgroundResource(AppThemeHelper.getBackgroundSelector(themeId));
        // Resets the title to the unread color; a later setPhotoGallery replaces it when the
        // gallery is read.
        mThumbnailDescription.setTextColor(resources.getColor(AppThemeHelper.getPhotoFooterTextColor(themeId)));
    }

    public void setPhotoGallery(PhotoGallery photoGallery, int availableWidth) {
        Resources resources = getResources();
        mThumbnailView.setAvailableWidth4_3AspectRatio(availableWidth, 0);
        mThumbnailView.setContent(photoGallery);
        setGalleryTitleColor(photoGallery, resources);
        // The title is parsed as HTML, so markup in it is rendered rather than shown as text.
        mThumbnailDescription.setText(Html.fromHtml(photoGallery.getTitle()));
    }
}
