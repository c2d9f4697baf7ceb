/*
 * Shows one photo inside a gallery: a thumbnail sized from the available width, with a description
 * below it. Construction inflates and binds the layout and makes description links tappable.
 * setFontSize scales only the description, and theme changes are ignored. setPhoto sizes the
 * thumbnail, sets the Spanish locale and formatted text on the description, then hands the photo
 * to the thumbnail.
 */
package com.ixvaza.veinte_minutos.view;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.FontSizeable;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.FontSize;
import com.ixvaza.veinte_minutos.core.Photo;
import com.ixvaza.veinte_minutos.helper.FontSizeHelper;
import com.ixvaza.veinte_minutos.helper.HtmlTextHelper;
import com.ixvaza.veinte_minutos.helper.LocaleHelper;

public class PhotoGalleryPhotoItemView extends RelativeLayout implements AppThemable, FontSizeable {

    @BindView(R.id.thumbnail_view)
    ThumbnailView mThumbnailView;
    @BindView(R.id.thumbnail_description)
    TextView mThumbnailDescription;
    private View mLayout;

    /**
     * Only a Context constructor exists, so instances are built in code.
     */
    public PhotoGalleryPhotoItemView(Context context) {
        super(context);
        initialize();
    }

    private void initialize() {
        mLayout = inflate(getContext(), R.layout.view_photogallery_photo_item, this);
        ButterKnife.bind(this, mLayout);
        mThumbnailDescription.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setAppTheme(AppTheme themeId) {
    }

    @Override
    public void setFontSize(FontSize fontSize) {
        FontSizeHelper.setPhotoGalleryPhotoDescriptionTextSize(fontSize, mThumbnailDescription);
    }

    public void setPhoto(Photo photo, int availableWidth) {
        // Unlike the gallery tiles, which pass 0, the photo row passes 10 as the last sizing
        // argument.
        mThumbnailView.setAvailableWidth(availableWidth, photo, 10);
        LocaleHelper.setSpanishLocale(mThumbnailDescription);
        mThumbnailDescription.setText(HtmlTextHelper.formatText(photo.getText()));
        mThumbnailView.setContent(photo);
    }
}
