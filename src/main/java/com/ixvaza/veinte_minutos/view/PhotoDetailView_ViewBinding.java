/*
 * Connects a PhotoDetailView's photo and title fields to the children with those ids, and later
 * releases them. Construction fills both fields; unbind nulls them and the stored target, and a
 * second unbind throws IllegalStateException.
 */
package com.ixvaza.veinte_minutos.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;

import uk.co.senab.photoview.PhotoView;

public class PhotoDetailView_ViewBinding implements Unbinder {
  private PhotoDetailView target;

  @UiThread
  public PhotoDetailView_ViewBinding(PhotoDetailView target) {
    // The one-argument form searches the target's own children.
    this(target, target);
  }

  @UiThread
  public PhotoDetailView_ViewBinding(PhotoDetailView target, View source) {
    this.target = target;

    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'mPhotoView'", PhotoView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.photo_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoDetailView target = this.target;
    // Guards against clearing twice; the target is dropped before the fields, so a repeated call
    // always lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoView = null;
    target.mTitle = null;
  }
}
