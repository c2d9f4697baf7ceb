/*
 * Connects the four child-view fields of a ContentItemView to views found by id, and clears them
 * again when unbind is called.
 */
package com.ixvaza.veinte_minutos.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;

public class ContentItemView_ViewBinding implements Unbinder {
  private ContentItemView target;

  @UiThread
  public ContentItemView_ViewBinding(ContentItemView target) {
    // This form looks the ids up inside the target view itself.
    this(target, target);
  }

  @UiThread
  public ContentItemView_ViewBinding(ContentItemView target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is missing or its view
    // is not of the given class.
    target.mThumbnailView = Utils.findRequiredViewAsType(source, R.id.thumbnail_view, "field 'mThumbnailView'", ThumbnailView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTimestamp = Utils.findRequiredViewAsType(source, R.id.timestamp, "field 'mTimestamp'", TextView.class);
    target.mComments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'mComments'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentItemView target = this.target;
    // A second unbind throws because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThumbnailView = null;
    target.mTitle = null;
    target.mTimestamp = null;
    target.mComments = null;
  }
}
