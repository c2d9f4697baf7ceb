/*
 * Connects a PhotoGalleryPhotoItemView's thumbnail and description fields to their children by id,
 * and releases them on unbind. A missing or wrongly typed child makes construction fail, and
 * calling unbind a second time throws IllegalStateException because the target is already gone.
 */
package com.ixvaza.veinte_minutos.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;

public class PhotoGalleryPhotoItemView_ViewBinding implements Unbinder {
  private PhotoGalleryPhotoItemView target;

  @UiThread
  public PhotoGalleryPhotoItemView_ViewBinding(PhotoGalleryPhotoItemView target) {
    // The view serves as its own search root.
    this(target, target);
  }

  @UiThread
  public PhotoGalleryPhotoItemView_ViewBinding(PhotoGalleryPhotoItemView target, View source) {
    this.target = target;

    target.mThumbnailView = Utils.findRequiredViewAsType(source, R.id.thumbnail_view, "field 'mThumbnailView'", ThumbnailView.class);
    target.mThumbnailDescription = Utils.findRequiredViewAsType(source, R.id.thumbnail_description, "field 'mThumbnailDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoGalleryPhotoItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the target from keeping references to its children after unbind.
    target.mThumbnailView = null;
    target.mThumbnailDescription = null;
  }
}
