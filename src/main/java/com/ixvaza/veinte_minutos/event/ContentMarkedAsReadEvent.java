/*
 * Reports that a content was marked as read. It is valid only when it carries that content.
 */
package com.ixvaza.veinte_minutos.event;

import com.ixvaza.veinte_minutos.core.Content;

public class ContentMarkedAsReadEvent extends BaseEvent {

    private Content mContent;

    public ContentMarkedAsReadEvent(Content content) {
        mContent = content;
    }

    public Content getContent() {
        return mContent;
    }

    @Override
    public boolean isValid() {
        return mContent != null;
    }
}
