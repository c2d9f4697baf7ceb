/*
 * Fills the ad view's WebView field from the inflated layout. The lookup fails if the id is
 * missing or is not a WebView. unbind clears the field once; a second call throws
 * IllegalStateException.
 */
package com.ixvaza.veinte_minutos.view;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;

public class LigatusAdvertisingItemView_ViewBinding implements Unbinder {
  private LigatusAdvertisingItemView target;

  @UiThread
  public LigatusAdvertisingItemView_ViewBinding(LigatusAdvertisingItemView target) {
    this(target, target);
  }

  @UiThread
  public LigatusAdvertisingItemView_ViewBinding(LigatusAdvertisingItemView target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wb_ligatus_ad, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LigatusAdvertisingItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
