/*
 * Renders one gallery tile of the standard two-column row: a thumbnail sized from the available
 * width and the gallery, and an HTML title whose color marks it as read or unread. initialize
 * inflates and binds the layout and sets the Spanish locale on the title. setAppTheme stores the
 * theme and applies the background and the unread title color. setPhotoGallery sizes and fills the
 * thumbnail, then picks the title color. The theme has to be set first, since the color choice
 * reads mTheme.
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

public class PhotoGalleryItemView extends RelativeLayout implements AppThemable {

    @BindView(R.id.thumbnail_description)
    TextView mThumbnailDescription;
    @BindView(R.id.thumbnail_view)
    ThumbnailView mThumbnailView;
    private View mLayout;
    /**
     * Stays null until setAppTheme; setTitleColor depends on it.
     */
    private AppTheme mTheme;

    public PhotoGalleryItemView(Context context) {
        super(context);
        initialize();
    }

    public PhotoGalleryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        mLayout = inflate(getContext(), R.layout.view_photogallery_item, this);
        ButterKnife.bind(this, mLayout);
        LocaleHelper.setSpanishLocale(mThumbnailDescription);
    }

    /**
     * Read galleries use the seen-content color and unread ones the photogallery footer color,
     * both for mTheme.
     */
    private void setTitleColor(PhotoGallery pg, Resources resources) {
        if (pg.isReaded()) {
            mThumbnailDescription.setTextColor(resources.getColor(AppThemeHelper.getContentSeentextColor(mTheme)));
        } else {
            mThumbnailDescription.setTextColor(resources.getColor(AppThemeHelper.getPhotogalleryFooterTextColor(mTheme)));
        }
    }

    @Override
    public void setAppTheme(AppTheme themeId) {
        Resources resources = getContext().getResources();
        this.mTheme = themeId;
        mLayout.setBackgroundResource(AppThemeHelper.getBackgroundSelector(themeId));
        mThumbnailDescription.setTextColor(resources.getColor(AppThemeHelper.getPhotogalleryFooterTextColor(themeId)));
    }

    public void setPhotoGallery(PhotoGallery photoGallery, int availableWidth) {
        Resources resources = getResources();
        // Unlike the featured tile, the sizing call also receives the gallery itself, with 0 as
        // the last argument.
        mThumbnailView.setAvailableWidth(availableWidth, photoGallery, 0);
        mThumbnailView.setContent(photoGallery);
        setTitleColor(photoGallery, resources);
        mThumbnailDescription.setText(Html.fromHtml(photoGallery.getTitle()));
    }
}
