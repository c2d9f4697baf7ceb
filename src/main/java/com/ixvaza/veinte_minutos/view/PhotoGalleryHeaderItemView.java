/*
 * Shows the header of a photo gallery: title, description, author and publication date.
 * Construction inflates and binds the layout, makes links in the description respond to taps, and
 * sets the Spanish locale on all four text views. setFontSize scales each text view through
 * FontSizeHelper. setPhotoGallery fills them, passing title, text and author through
 * HtmlTextHelper and the timestamp through FormatDateHelper. Theme changes have no effect on this
 * view.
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
import com.ixvaza.veinte_minutos.core.PhotoGallery;
import com.ixvaza.veinte_minutos.core.helper.FormatDateHelper;
import com.ixvaza.veinte_minutos.helper.FontSizeHelper;
import com.ixvaza.veinte_minutos.helper.HtmlTextHelper;
import com.ixvaza.veinte_minutos.helper.LocaleHelper;

public class PhotoGalleryHeaderItemView extends RelativeLayout implements AppThemable, FontSizeable {

    public static final String TAG = "PGHeaderItemView";
    @BindView(R.id.photogallery_title)
    TextView mTitle;
    @BindView(R.id.photogallery_desc)
    TextView mDescription;
    @BindView(R.id.author)
    TextView mAuthor;
    @BindView(R.id.photogallery_date)
    TextView mDate;

    /**
     * The only constructor takes just a Context, so the view is created in code rather than from
     * XML attributes.
     */
    public PhotoGalleryHeaderItemView(Context context) {
        super(context);
        initialize();
    }

    private void configureLocales() {
        LocaleHelper.setSpanishLocale(mTitle);
        LocaleHelper.setSpanishLocale(mDescription);
        LocaleHelper.setSpanishLocale(mAuthor);
        LocaleHelper.setSpanishLocale(mDate);
    }

    private void initialize() {
        View v = inflate(getContext(), R.layout.view_photogallery_header_item, this);
        ButterKnife.bind(this, v);
        // LinkMovementMethod lets clickable spans in the description receive touch events; without
        // it, links show but do not respond.
        mDescription.setMovementMethod(LinkMovementMethod.getInstance());
        configureLocales();
    }

    /**
     * Left empty: the header keeps the colors of its layout whatever the theme.
     */
    @Override
    public void setAppTheme(AppTheme themeId) {
    }

    @Override
    public void setFontSize(FontSize fontSize) {
        FontSizeHelper.setPhotoGalleryTitleTextSize(fontSize, mTitle);
        FontSizeHelper.setPhotoGalleryDescriptionTextSize(fontSize, mDescription);
        FontSizeHelper.setPhotoGalleryAuthorTextSize(fontSize, mAuthor);
        FontSizeHelper.setPhotoGalleryTimestampTextSize(fontSize, mDate);
    }

    public void setPhotoGallery(PhotoGallery photoGallery) {
        mTitle.setText(HtmlTextHelper.formatText(photoGallery.getTitle()));
        mDescription.setText(HtmlTextHelper.formatText(photoGallery.getText()));
        mAuthor.setText(HtmlTextHelper.formatText(photoGallery.getAuthor()));
        mDate.setText(FormatDateHelper.formatTimestamp(photoGallery.getPublicationTimestamp()));
    }
}
