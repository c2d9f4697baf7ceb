/*
 * Binds a PhotoGalleryItemView's thumbnail and description fields to the children with those ids,
 * and releases them on unbind. Both lookups are required and type-checked; unbind runs once, and a
 * repeated call throws IllegalStateException.
 */
package com.ixvaza.veinte_minutos.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;

public class PhotoGalleryItemView_ViewBinding implements Unbinder {
  private PhotoGalleryItemView target;

  @UiThread
  public PhotoGalleryItemView_ViewBinding(PhotoGalleryItemView target) {
    // Looks for the children inside the target itself.
    this(target, target);
  }

  @UiThread
  public PhotoGalleryItemView_ViewBinding(PhotoGalleryItemView target, View source) {
    this.target = target;

    target.mThumbnailView = Utils.findRequiredViewAsType(source, R.id.thumbnail_view, "field 'mThumbnailView'", ThumbnailView.class);
    target.mThumbnailDescription = Utils.findRequiredViewAsType(source, R.id.thumbnail_description, "field 'mThumbnailDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoGalleryItemView target = this.target;
    // The null target is the only record that unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThumbnailView = null;
    target.mThumbnailDescription = null;
  }
}
