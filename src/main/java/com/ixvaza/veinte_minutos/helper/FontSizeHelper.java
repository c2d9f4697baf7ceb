/*
 * Applies the user's chosen FontSize to views. Every TextView setter resolves a dimension resource
 * for one screen element to pixels, multiplies it by the FontSize factor and writes the result in
 * pixel units through one shared private routine, so all text scales by the same factor. WebViews
 * take a separate path that sets a text zoom percentage instead, because their content is sized by
 * HTML rather than by a dimension resource. The methods keep no state and can be called in any
 * order, for example each time a view is bound or the setting changes.
 */
package com.ixvaza.veinte_minutos.helper;

import android.util.TypedValue;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.DimenRes;

import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.core.FontSize;

public class FontSizeHelper {

    /**
     * Each public setter below only picks the dimension resource for one screen element. To change
     * a default size, edit the resource; to change how sizes scale, edit setTextSize.
     */
    public static void setArticleAuthorTextSize(FontSize fontSize, TextView textView) {
        setTextSize(fontSize, textView, R.dimen.article_author_text_size);
    }

    public static void setArticleThumbnailDescriptionTextSize(FontSize fontSize, TextView textView) {
        setTextSize(fontSize, textView, R.dimen.article_thumbnail_text_size);
    }

    public static void setArticleTimestampTextSize(FontSize fontSize, TextView textView) {
        setTextSize(fontSize, textView, R.dimen.article_timestamp_text_size);
    }

    public static void setArticleTitleTextSize(FontSize fontSize, TextView textView) {
        setTextSize(fontSize, textView, R.dimen.article_title_text_size);
    }

    public static void setHoroscopeSignNameTextSize(FontSize fontSize, TextView textView) {
        setTextSize(fontSize, textView, R.dimen.horoscope_sign_text_size);
    }

    public static void setHoroscopeSignDescriptionTextSize(FontSize fontSize, TextView textView) {
        setTextSize(fontSize, textView, R.dimen.horoscope_description_text_size);
    }

    public static void setPhotoGalleryAuthorTextSize(FontSize fontSize, TextView textView) {
        setTextSize(fontSize, textView, R.dimen.photogallery_author_text_size);
    }

    public static void setPhotoGalleryDescriptionTextSize(FontSize fontSize, TextView textView) {
        setTextSize(fontSize, textView, R.dimen.photogallery_intro_text_size);
    }

    public static void setPhotoGalleryTitleTextSize(FontSize fontSize, TextView textView) {
        setTextSize(fontSize, textView, R.dimen.photogallery_title_text_size);
    }

    public static void setPhotoGalleryTimestampTextSize(FontSize fontSize, TextView textView) {
        setTextSize(fontSize, textView, R.dimen.photogallery_timestamp_text_size);
    }

    public static void setPhotoGalleryPhotoDescriptionTextSize(FontSize fontSize, TextView textView) {
        // The per-photo description is sized from the photo footer dimension, not from the gallery
        // description one.
        setTextSize(fontSize, textView, R.dimen.photogallery_photo_footer_text_size);
    }

    public static void setRelatedContentTitleTextSize(FontSize fontSize, TextView textView) {
        setTextSize(fontSize, textView, R.dimen.article_related_articles_text_size);
    }

    public static void setRelatedPhotosViewTitleTextSize(FontSize fontSize, TextView textView) {
        setTextSize(fontSize, textView, R.dimen.article_related_photos_text_size);
    }

    public static void setRelatedPhotosViewNumerationTextSize(FontSize fontSize, TextView textView) {
        setTextSize(fontSize, textView, R.dimen.article_related_photos_numeration_text);
    }

    public static void setRelatedPhotoDescriptionTextSize(FontSize fontSize, TextView textView) {
        setTextSize(fontSize, textView, R.dimen.article_related_photos_description_text_size);
    }

    public static void setSettingsFontSize(FontSize fontSize, TextView textView) {
        setTextSize(fontSize, textView, R.dimen.settings_default_font_size);
    }

    public static void setStandardTimestampTextSize(FontSize fontSize, TextView textView) {
        setTextSize(fontSize, textView, R.dimen.cover_standard_timestamp_text_size);
    }

    public static void setStandardItemCommentCountTextSize(FontSize fontSize, TextView textView) {
        // Comment counts on standard items share the featured-item comment dimension.
        setTextSize(fontSize, textView, R.dimen.cover_featured_comment_text_size);
    }

    public static void setStandardItemTitleTextSize(FontSize fontSize, TextView textView) {
        setTextSize(fontSize, textView, R.dimen.cover_standard_title_text_size);
    }

    public static void setTopicTextSize(FontSize fontSize, TextView textView) {
        setTextSize(fontSize, textView, R.dimen.topic_text_size);
    }

    public static void setVideoDetailTitleTextSize(FontSize videoDetailTitleTextSize, TextView textView) {
        setTextSize(videoDetailTitleTextSize, textView, R.dimen.video_detail_title_text_size);
    }

    public static void setVideoDetailFooterTextSize(FontSize videoDetailFooterTextSize, TextView textView) {
        setTextSize(videoDetailFooterTextSize, textView, R.dimen.video_detail_footer_text_size);
    }

    /**
     * fontSize and textView must be non-null, and dimenId must name a dimension resource, or the
     * resource lookup throws.
     */
    private static void setTextSize(FontSize fontSize, TextView textView, @DimenRes int dimenId) {
        float factor = fontSize.getFactor();
        // getDimensionPixelSize already converts dp or sp to whole pixels for the current density
        // and system font scale. Example: 16sp at density 2.0 and system scale 1.0 gives 32 px; a
        // factor of 1.25 then yields 40 px.
        float dimensionPixelSize = textView.getContext().getResources().getDimensionPixelSize(dimenId);
        // Pixel units stop TextView from converting the value again, which would apply density and
        // system font scale a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimensionPixelSize * factor);
    }

    public static void setWebViewTextSize(FontSize fontSize, WebView webView) {
        // setTextZoom takes a percentage, where 100 leaves text unscaled, so the value comes from
        // getWebViewZoom rather than from the float factor used for TextViews.
        webView.getSettings().setTextZoom(fontSize.getWebViewZoom());
    }
}
