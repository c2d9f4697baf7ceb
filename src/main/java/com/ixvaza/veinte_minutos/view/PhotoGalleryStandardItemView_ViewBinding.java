/*
 * Binds the two PhotoGalleryItemView tiles of a PhotoGalleryStandardItemView to the children with
 * ids firstElement and secondElement, and clears them on unbind. Both children must exist and be
 * PhotoGalleryItemView instances, or construction fails; a second unbind throws
 * IllegalStateException.
 */
package com.ixvaza.veinte_minutos.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;

public class PhotoGalleryStandardItemView_ViewBinding implements Unbinder {
  private PhotoGalleryStandardItemView target;

  @UiThread
  public PhotoGalleryStandardItemView_ViewBinding(PhotoGalleryStandardItemView target) {
    // The row view is searched for its own children.
    this(target, target);
  }

  @UiThread
  public PhotoGalleryStandardItemView_ViewBinding(PhotoGalleryStandardItemView target, View source) {
    this.target = target;

    target.mFirst = Utils.findRequiredViewAsType(source, R.id.firstElement, "field 'mFirst'", PhotoGalleryItemView.class);
    target.mSecond = Utils.findRequiredViewAsType(source, R.id.secondElement, "field 'mSecond'", PhotoGalleryItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoGalleryStandardItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so any later call hits the check above.
    this.target = null;

    target.mFirst = null;
    target.mSecond = null;
  }
}
