/*
 * Fills the ad view's container and bottom separator fields from the inflated layout.
 * findRequiredViewAsType fails if either id is absent or has another view type. unbind sets both
 * fields to null and works once; a second call throws IllegalStateException.
 */
package com.ixvaza.veinte_minutos.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;

public class DFPAdvertisingItemView_ViewBinding implements Unbinder {
  private DFPAdvertisingItemView target;

  @UiThread
  public DFPAdvertisingItemView_ViewBinding(DFPAdvertisingItemView target) {
    // With one argument, the target view itself is the root searched for the ids.
    this(target, target);
  }

  @UiThread
  public DFPAdvertisingItemView_ViewBinding(DFPAdvertisingItemView target, View source) {
    this.target = target;

    target.mDFPLayout = Utils.findRequiredViewAsType(source, R.id.dfp_layout, "field 'mDFPLayout'", FrameLayout.class);
    target.mBottomSeparator = Utils.findRequiredViewAsType(source, R.id.bottom_separator, "field 'mBottomSeparator'", SeparatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DFPAdvertisingItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDFPLayout = null;
    target.mBottomSeparator = null;
  }
}
