/*
 * Connects a CoachmarkView's mText field to the TextView with id image_footer inside a source
 * view, and releases that reference again when unbind is called.
 */
package com.ixvaza.veinte_minutos.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;

public class CoachmarkView_ViewBinding implements Unbinder {
  private CoachmarkView target;

  @UiThread
  public CoachmarkView_ViewBinding(CoachmarkView target) {
    // The view itself serves as the lookup root, so its layout must already be inflated into it.
    this(target, target);
  }

  @UiThread
  public CoachmarkView_ViewBinding(CoachmarkView target, View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.image_footer, "field 'mText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachmarkView target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
  }
}
