/*
 * Binds SeparatorView's single mSeparator field to the child with the separator id, and unbind
 * clears it again; unbind can run only once. The one-argument constructor searches the target
 * itself.
 */
package com.ixvaza.veinte_minutos.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;

public class SeparatorView_ViewBinding implements Unbinder {
  private SeparatorView target;

  @UiThread
  public SeparatorView_ViewBinding(SeparatorView target) {
    this(target, target);
  }

  @UiThread
  public SeparatorView_ViewBinding(SeparatorView target, View source) {
    this.target = target;

    // Uses findRequiredView without a type check, because the field is a plain View; it still
    // throws if the id is missing.
    target.mSeparator = Utils.findRequiredView(source, R.id.separator, "field 'mSeparator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SeparatorView target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeparator = null;
  }
}
