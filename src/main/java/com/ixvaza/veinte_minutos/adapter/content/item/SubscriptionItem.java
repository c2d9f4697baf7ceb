/*
 * Holds a single Topic for a subscription list; it is not a BaseItem and has no view type.
 */
package com.ixvaza.veinte_minutos.adapter.content.item;

import com.ixvaza.veinte_minutos.core.Topic;

public class SubscriptionItem {

    private Topic mTopic;

    public SubscriptionItem(Topic topic) {
        mTopic = topic;
    }

    public Topic getTopic() { return mTopic; }
}
