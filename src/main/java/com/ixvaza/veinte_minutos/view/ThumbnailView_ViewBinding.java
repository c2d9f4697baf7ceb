/*
 * Attaches ThumbnailView's player icon and thumbnail image fields to the child views found by id
 * under a source view. A missing or mistyped id makes the constructor fail. unbind nulls both
 * fields and the target reference, and a second unbind throws IllegalStateException.
 */
package com.ixvaza.veinte_minutos.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;

public class ThumbnailView_ViewBinding implements Unbinder {
  private ThumbnailView target;

  @UiThread
  public ThumbnailView_ViewBinding(ThumbnailView target) {
    // Searches the ThumbnailView itself, which holds the inflated view_thumbnail layout.
    this(target, target);
  }

  @UiThread
  public ThumbnailView_ViewBinding(ThumbnailView target, View source) {
    this.target = target;

    target.mPlayerIcon = Utils.findRequiredViewAsType(source, R.id.player_icon, "field 'mPlayerIcon'", ImageView.class);
    target.mThumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'mThumbnail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThumbnailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before nulling the fields makes repeated unbind calls fail at the check
    // above.
    this.target = null;

    target.mPlayerIcon = null;
    target.mThumbnail = null;
  }
}
