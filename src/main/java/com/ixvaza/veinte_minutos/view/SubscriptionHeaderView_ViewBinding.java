/*
 * Binds SubscriptionHeaderView's six package-visible fields, the text labels, the clickable rows
 * and the two SwitchCompat switches, by looking up each id in the source view. unbind nulls all
 * six fields and can run only once. The one-argument constructor searches the target itself.
 */
package com.ixvaza.veinte_minutos.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;

public class SubscriptionHeaderView_ViewBinding implements Unbinder {
  private SubscriptionHeaderView target;

  @UiThread
  public SubscriptionHeaderView_ViewBinding(SubscriptionHeaderView target) {
    this(target, target);
  }

  @UiThread
  public SubscriptionHeaderView_ViewBinding(SubscriptionHeaderView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view is not of the given class;
    // the quoted name identifies the field in the error.
    target.notifications_tv = Utils.findRequiredViewAsType(source, R.id.notifications_tv, "field 'notifications_tv'", TextView.class);
    target.subscriptions_tv = Utils.findRequiredViewAsType(source, R.id.subscriptions_tv, "field 'subscriptions_tv'", TextView.class);
    target.notifications_item = Utils.findRequiredViewAsType(source, R.id.notifications_item, "field 'notifications_item'", RelativeLayout.class);
    target.mNotificationsSwitch = Utils.findRequiredViewAsType(source, R.id.notifications_switch, "field 'mNotificationsSwitch'", SwitchCompat.class);
    target.subscriptions_item = Utils.findRequiredViewAsType(source, R.id.subscriptions_item, "field 'subscriptions_item'", RelativeLayout.class);
    target.mSubscriptionsSwitch = Utils.findRequiredViewAsType(source, R.id.subscriptions_switch, "field 'mSubscriptionsSwitch'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionHeaderView target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every reference set in the constructor, so the target no longer holds its child
    // views.
    target.notifications_tv = null;
    target.subscriptions_tv = null;
    target.notifications_item = null;
    target.mNotificationsSwitch = null;
    target.subscriptions_item = null;
    target.mSubscriptionsSwitch = null;
  }
}
