/*
 * Binds and unbinds the BaseActivity view fields for ButterKnife. The one-argument constructor
 * searches the window's decor view. The snackbar anchor is looked up as optional, so a layout
 * without it leaves the field null instead of failing. unbind clears the field and may run only
 * once per binding.
 */
package com.ixvaza.veinte_minutos.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // Uses the whole decor view as the search root, so any view in the window with the id can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null instead of throwing when the id is absent.
    target.mSnackBarPosition = Utils.findOptionalViewAsType(source, R.id.snackbar_position, "field 'mSnackBarPosition'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSnackBarPosition = null;
  }
}
