/*
 * Extends the base binding with the toolbar and drawer fields. The superclass constructor runs
 * first and binds the snackbar anchor. The toolbar is required, so a layout without it fails at
 * bind time, while the drawer may be absent. unbind clears these fields first, then lets the
 * superclass clear its own.
 */
package com.ixvaza.veinte_minutos.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;

public class BaseNavigationUpActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseNavigationUpActivity target;

  @UiThread
  public BaseNavigationUpActivity_ViewBinding(BaseNavigationUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseNavigationUpActivity_ViewBinding(BaseNavigationUpActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the layout has no toolbar, so every layout bound with
    // this class must include one.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Optional: left null on layouts without a drawer, which BaseNavigationUpActivity checks
    // before each use.
    target.mDrawerLayout = Utils.findOptionalViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    BaseNavigationUpActivity target = this.target;
    // A second unbind throws here, before super.unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mDrawerLayout = null;

    super.unbind();
  }
}
