/*
 * Signals that the intro web view finished loading for a content. It offers only a match check and
 * no getter.
 */
package com.ixvaza.veinte_minutos.event;

import com.ixvaza.veinte_minutos.core.Content;

public class IntroWebviewLoadedEvent extends BaseEvent {

    private Content mContent;

    public IntroWebviewLoadedEvent(Content content) {
        mContent = content;
    }

    /**
     * Matches by id and type. A null content on either side never matches.
     */
    public boolean isForContent(Content content) {
        return mContent != null && content != null && mContent.getId().equals(content.getId()) &&
                mContent.getContentType() == content.getContentType();
    }
}
