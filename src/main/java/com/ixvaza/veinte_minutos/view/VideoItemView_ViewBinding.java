/*
 * Attaches VideoItemView's thumbnail and title fields to the child views found by id under a
 * source view. A missing id, or a view of the wrong type, makes the constructor fail. unbind nulls
 * both fields and the target reference, so only the first call succeeds.
 */
package com.ixvaza.veinte_minutos.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;

public class VideoItemView_ViewBinding implements Unbinder {
  private VideoItemView target;

  @UiThread
  public VideoItemView_ViewBinding(VideoItemView target) {
    this(target, target);
  }

  @UiThread
  public VideoItemView_ViewBinding(VideoItemView target, View source) {
    this.target = target;

    target.mThumbnailView = Utils.findRequiredViewAsType(source, R.id.thumbnail_view, "field 'mThumbnailView'", ThumbnailView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After target is nulled, the check above rejects any repeat unbind.
    this.target = null;

    target.mThumbnailView = null;
    target.mTitle = null;
  }
}
