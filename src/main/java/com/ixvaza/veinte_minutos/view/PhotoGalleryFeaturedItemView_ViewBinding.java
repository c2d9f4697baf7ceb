/*
 * Fills a PhotoGalleryFeaturedItemView's thumbnail and description fields from the children with
 * matching ids, and clears them on unbind. Lookups fail with an exception when a required id is
 * missing or has another type, so the inflated layout must contain both. Unbind may be called once
 * only.
 */
package com.ixvaza.veinte_minutos.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;

public class PhotoGalleryFeaturedItemView_ViewBinding implements Unbinder {
  private PhotoGalleryFeaturedItemView target;

  @UiThread
  public PhotoGalleryFeaturedItemView_ViewBinding(PhotoGalleryFeaturedItemView target) {
    // The view is its own source of children here.
    this(target, target);
  }

  @UiThread
  public PhotoGalleryFeaturedItemView_ViewBinding(PhotoGalleryFeaturedItemView target,
      View source) {
    this.target = target;

    target.mThumbnailView = Utils.findRequiredViewAsType(source, R.id.thumbnail_view, "field 'mThumbnailView'", ThumbnailView.class);
    target.mThumbnailDescription = Utils.findRequiredViewAsType(source, R.id.thumbnail_description, "field 'mThumbnailDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoGalleryFeaturedItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThumbnailView = null;
    target.mThumbnailDescription = null;
  }
}
