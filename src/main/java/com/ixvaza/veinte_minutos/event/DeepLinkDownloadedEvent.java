/*
 * Carries a downloaded DeepLink. It is valid only when the link is present.
 */
package com.ixvaza.veinte_minutos.event;

import com.ixvaza.veinte_minutos.core.DeepLink;

public class DeepLinkDownloadedEvent extends BaseEvent {

    private DeepLink mLink;

    public DeepLinkDownloadedEvent(DeepLink link) {
        mLink = link;
    }

    public DeepLink getLink() {
        return mLink;
    }

    @Override
    public boolean isValid() {
        return mLink != null;
    }
}
