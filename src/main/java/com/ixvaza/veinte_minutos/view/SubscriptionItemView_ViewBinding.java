/*
 * Attaches SubscriptionItemView's title and delete icon fields to the child views found by id
 * under a source view. The constructor fills both fields, and Utils.findRequiredViewAsType fails
 * if an id is absent or has the wrong type. unbind nulls the fields and the target reference, so
 * each instance can release its views only once.
 */
package com.ixvaza.veinte_minutos.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;

public class SubscriptionItemView_ViewBinding implements Unbinder {
  private SubscriptionItemView target;

  @UiThread
  public SubscriptionItemView_ViewBinding(SubscriptionItemView target) {
    // The one-argument form searches the target view itself for the child ids.
    this(target, target);
  }

  @UiThread
  public SubscriptionItemView_ViewBinding(SubscriptionItemView target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mDeleteSubscription = Utils.findRequiredViewAsType(source, R.id.delete_subscription_iv, "field 'mDeleteSubscription'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the IllegalStateException check above.
    this.target = null;

    target.mTitle = null;
    target.mDeleteSubscription = null;
  }
}
