/*
 * Reports that the favorite state of one content changed. Subscribers use isForContent to compare
 * by id and content type.
 */
package com.ixvaza.veinte_minutos.event;

import com.ixvaza.veinte_minutos.core.Content;

public class FavoriteToggledEvent extends BaseEvent {

    public static final String TAG = "FavoriteToggledEvent";

    private Content mContent;

    public FavoriteToggledEvent(Content content) {
        mContent = content;
    }

    public Content getContent() {
        return mContent;
    }

    /**
     * Null on either side never matches. The stored content's id must not be null, because equals
     * is called on it.
     */
    public boolean isForContent(Content content) {
        return mContent != null && content != null && mContent.getId().equals(content.getId()) &&
                mContent.getContentType() == content.getContentType();
    }

    @Override
    public boolean isValid() {
        return mContent != null;
    }
}
