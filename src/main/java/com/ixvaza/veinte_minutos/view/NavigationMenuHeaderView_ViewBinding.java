/*
 * Binds the six view fields of a NavigationMenuHeaderView to children found by id, and clears them
 * again on unbind. The constructor looks up each required view in source and writes it straight
 * into the target's package-visible fields. unbind then nulls those same fields and drops the
 * target, so a binding is used once: construct it, later unbind it, and never unbind twice.
 */
package com.ixvaza.veinte_minutos.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixvaza.veinte_minutos.R;

public class NavigationMenuHeaderView_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private NavigationMenuHeaderView target;

  @UiThread
  public NavigationMenuHeaderView_ViewBinding(NavigationMenuHeaderView target) {
    // Uses the target itself as the view hierarchy to search.
    this(target, target);
  }

  @UiThread
  public NavigationMenuHeaderView_ViewBinding(NavigationMenuHeaderView target, View source) {
    this.target = target;

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", RoundedImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", TextView.class);
    target.mNoLoggedLayout = Utils.findRequiredViewAsType(source, R.id.no_logged_layout, "field 'mNoLoggedLayout'", LinearLayout.class);
    target.mLoggedLayout = Utils.findRequiredViewAsType(source, R.id.logged_layout, "field 'mLoggedLayout'", LinearLayout.class);
    // Looked up as a plain View, so no type check applies to this one.
    target.mStatusPadding = Utils.findRequiredView(source, R.id.header_status_padding, "field 'mStatusPadding'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationMenuHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mName = null;
    target.mEmail = null;
    target.mNoLoggedLayout = null;
    target.mLoggedLayout = null;
    target.mStatusPadding = null;
  }
}
