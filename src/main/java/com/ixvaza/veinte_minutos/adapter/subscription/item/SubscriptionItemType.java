/*
 * Row kinds for the subscription list: one header and the topic rows.
 */
package com.ixvaza.veinte_minutos.adapter.subscription.item;

public enum SubscriptionItemType {
    HEADER,
    SUBSCRIPTION_ROW
}
