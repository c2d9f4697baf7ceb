/*
 * Base for parcelable subscription list items that report their row type.
 */
package com.ixvaza.veinte_minutos.adapter.subscription.item;

import android.os.Parcelable;

public abstract class BaseSubscriptionItem implements Parcelable {

    public abstract SubscriptionItemType getItemType();
}
