/*
 * Event asking that a content item be shown in detail, tagged with the id of the opener it
 * targets; it counts as valid only when content is present.
 */
package com.ixvaza.veinte_minutos.event;

import com.ixvaza.veinte_minutos.core.Content;

public class OpenDetailEvent extends BaseEvent {

    private Content mContent;
    private String mDetailOpenerId;

    public OpenDetailEvent(Content content, String detailOpenerId) {
        mContent = content;
        mDetailOpenerId = detailOpenerId;
    }

    public Content getContent() {
        return mContent;
    }

    public String getDetailOpenerId() {
        return mDetailOpenerId;
    }

    /**
     * Returns false whenever the stored opener id is null, so an untargeted event matches no
     * opener.
     */
    public boolean isForOpener(String detailOpenerId) {
        return mDetailOpenerId != null && mDetailOpenerId.equals(detailOpenerId);
    }

    @Override
    public boolean isValid() {
        return mContent != null;
    }
}
