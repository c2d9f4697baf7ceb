/*
 * Binds the detail ad delegate's five container fields to views found under a root view, and
 * clears them again on unbind. The constructor must run before loadAdvertising, and unbind can be
 * called only once.
 */
package com.ixvaza.veinte_minutos.fragment.delegate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.view.DFPAdvertisingItemView;

public class ContentDetailAdDelegate_ViewBinding implements Unbinder {
  private ContentDetailAdDelegate target;

  @UiThread
  public ContentDetailAdDelegate_ViewBinding(ContentDetailAdDelegate target, View source) {
    this.target = target;

    // Each lookup uses the optional variant, so a missing id leaves the field null instead of
    // failing; a view of the wrong type still fails the cast.
    target.mTopBannerContainer = Utils.findOptionalViewAsType(source, R.id.ad_banner_top, "field 'mTopBannerContainer'", DFPAdvertisingItemView.class);
    target.mBottomBannerContainer = Utils.findOptionalViewAsType(source, R.id.ad_banner_bottom, "field 'mBottomBannerContainer'", DFPAdvertisingItemView.class);
    target.mRight1BannerContainer = Utils.findOptionalViewAsType(source, R.id.ad_banner_right1, "field 'mRight1BannerContainer'", DFPAdvertisingItemView.class);
    target.mRight2BannerContainer = Utils.findOptionalViewAsType(source, R.id.ad_banner_right2, "field 'mRight2BannerContainer'", DFPAdvertisingItemView.class);
    target.mStickyBannerContainer = Utils.findOptionalViewAsType(source, R.id.ad_banner_sticky, "field 'mStickyBannerContainer'", DFPAdvertisingItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentDetailAdDelegate target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBannerContainer = null;
    target.mBottomBannerContainer = null;
    target.mRight1BannerContainer = null;
    target.mRight2BannerContainer = null;
    target.mStickyBannerContainer = null;
  }
}
