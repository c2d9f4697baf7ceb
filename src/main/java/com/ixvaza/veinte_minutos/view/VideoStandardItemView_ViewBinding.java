/*
 * Attaches VideoStandardItemView's two VideoItemView slots to the views with ids firstElement and
 * secondElement under a source view. Both lookups must find a VideoItemView, or construction
 * fails. unbind nulls both slots and the target reference, and a second call throws
 * IllegalStateException.
 */
package com.ixvaza.veinte_minutos.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;

public class VideoStandardItemView_ViewBinding implements Unbinder {
  private VideoStandardItemView target;

  @UiThread
  public VideoStandardItemView_ViewBinding(VideoStandardItemView target) {
    // Searches the row view itself for both slot ids.
    this(target, target);
  }

  @UiThread
  public VideoStandardItemView_ViewBinding(VideoStandardItemView target, View source) {
    this.target = target;

    target.mFirst = Utils.findRequiredViewAsType(source, R.id.firstElement, "field 'mFirst'", VideoItemView.class);
    target.mSecond = Utils.findRequiredViewAsType(source, R.id.secondElement, "field 'mSecond'", VideoItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoStandardItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the slots makes any repeat unbind fail at the check above.
    this.target = null;

    target.mFirst = null;
    target.mSecond = null;
  }
}
