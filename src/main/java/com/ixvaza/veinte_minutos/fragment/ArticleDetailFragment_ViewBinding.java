/*
 * Connects the article fragment's bound fields and its close-button click to views in the inflated
 * layout, and disconnects them again. The constructor lets the parent binding run first, then
 * looks up each required view by id and expected type. ButterKnife's lookup fails with the field's
 * name when a view is missing or of another type. unbind() clears this class's fields and listener
 * before delegating to the parent, and a second call throws because target has already been
 * nulled.
 */
package com.ixvaza.veinte_minutos.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.view.ArticleRelatedTopicsView;
import com.ixvaza.veinte_minutos.view.RelatedContentView;
import com.ixvaza.veinte_minutos.view.RelatedPhotogalleriesView;
import com.ixvaza.veinte_minutos.view.RelatedPhotosView;
import com.ixvaza.veinte_minutos.view.ThumbnailView;
import com.taboola.android.TaboolaWidget;

public class ArticleDetailFragment_ViewBinding extends ContentDetailFragment_ViewBinding {
  private ArticleDetailFragment target;

  /**
   * Kept so that unbind() can remove the click listener set on it.
   */
  private View closeStickyAdImageButton;

  @UiThread
  public ArticleDetailFragment_ViewBinding(ArticleDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mAuthor = Utils.findRequiredViewAsType(source, R.id.author, "field 'mAuthor'", TextView.class);
    target.mFeaturedArticles = Utils.findRequiredViewAsType(source, R.id.related_articles, "field 'mFeaturedArticles'", RelatedContentView.class);
    target.mIntroFrame = Utils.findRequiredViewAsType(source, R.id.intro_webview_frame, "field 'mIntroFrame'", LinearLayout.class);
    target.mRelatedMedia = Utils.findRequiredViewAsType(source, R.id.related_media, "field 'mRelatedMedia'", LinearLayout.class);
    target.mRelatedPhotogalleries = Utils.findRequiredViewAsType(source, R.id.related_photogalleries, "field 'mRelatedPhotogalleries'", RelatedPhotogalleriesView.class);
    target.mRelatedPhotos = Utils.findRequiredViewAsType(source, R.id.related_photos, "field 'mRelatedPhotos'", RelatedPhotosView.class);
    target.mRelatedTopics = Utils.findRequiredViewAsType(source, R.id.related_topics, "field 'mRelatedTopics'", ArticleRelatedTopicsView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mScrollView'", NestedScrollView.class);
    target.mThumbnailDescription = Utils.findRequiredViewAsType(source, R.id.thumbnail_description, "field 'mThumbnailDescription'", TextView.class);
    target.mThumbnailView = Utils.findRequiredViewAsType(source, R.id.thumbnail_view, "field 'mThumbnailView'", ThumbnailView.class);
    target.mTimestamp = Utils.findRequiredViewAsType(source, R.id.pub_timestamp, "field 'mTimestamp'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.stickyLayout = Utils.findRequiredViewAsType(source, R.id.sticky_layout, "field 'stickyLayout'", RelativeLayout.class);
    target.taboolaWidget = Utils.findRequiredViewAsType(source, R.id.taboola_widget, "field 'taboolaWidget'", TaboolaWidget.class);

    View view = Utils.findRequiredView(source, R.id.closeStickyAdImageButton, "method 'onCloseButtonClicked'");
    closeStickyAdImageButton = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap closes the sticky ad
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ArticleDetailFragment target = this.target;
    // target doubles as the bound flag: null means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAuthor = null;
    target.mFeaturedArticles = null;
    target.mIntroFrame = null;
    target.mRelatedMedia = null;
    target.mRelatedPhotogalleries = null;
    target.mRelatedPhotos = null;
    target.mRelatedTopics = null;
    target.mScrollView = null;
    target.mThumbnailDescription = null;
    target.mThumbnailView = null;
    target.mTimestamp = null;
    target.mTitle = null;
    target.stickyLayout = null;
    target.taboolaWidget = null;

    // Removing the listener drops its reference to the fragment, so the button no longer calls
    // back into a fragment whose views are unbound.
    closeStickyAdImageButton.setOnClickListener(null);
    closeStickyAdImageButton = null;

    super.unbind();
  }
}
