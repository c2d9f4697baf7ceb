/*
 * Binds the six child views of a ContentFeaturedItemView, namely the thumbnail, title, timestamp,
 * comment count, intro text and separator, from a source view and clears them on unbind.
 * ContentFeaturedItemView.initialize() runs the thumbnail and locale setup right after binding, so
 * all of these fields must be set by then.
 */
package com.ixvaza.veinte_minutos.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;

public class ContentFeaturedItemView_ViewBinding implements Unbinder {
  private ContentFeaturedItemView target;

  @UiThread
  public ContentFeaturedItemView_ViewBinding(ContentFeaturedItemView target) {
    this(target, target);
  }

  @UiThread
  public ContentFeaturedItemView_ViewBinding(ContentFeaturedItemView target, View source) {
    this.target = target;

    // The thumbnail and separator must be ThumbnailView and SeparatorView instances, since the
    // item forwards theme and content to them; a view of another class under those ids fails here.
    target.mThumbnailView = Utils.findRequiredViewAsType(source, R.id.thumbnail_view, "field 'mThumbnailView'", ThumbnailView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTimestamp = Utils.findRequiredViewAsType(source, R.id.timestamp, "field 'mTimestamp'", TextView.class);
    target.mComments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'mComments'", TextView.class);
    target.mIntroText = Utils.findRequiredViewAsType(source, R.id.intro_text, "field 'mIntroText'", TextView.class);
    target.mSeparator = Utils.findRequiredViewAsType(source, R.id.separator_view, "field 'mSeparator'", SeparatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentFeaturedItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThumbnailView = null;
    target.mTitle = null;
    target.mTimestamp = null;
    target.mComments = null;
    target.mIntroText = null;
    target.mSeparator = null;
  }
}
