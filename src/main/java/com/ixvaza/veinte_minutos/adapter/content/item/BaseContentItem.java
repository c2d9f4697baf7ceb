/*
 * Base for list rows that wrap a single Content and can mark it read by matching ids.
 */
package com.ixvaza.veinte_minutos.adapter.content.item;

import com.ixvaza.veinte_minutos.core.Content;

public abstract class BaseContentItem<T extends Content> extends BaseItem {

    private T mContent;

    public BaseContentItem(T content) {
        super();
        mContent = content;
    }

    public T getContent() {
        return mContent;
    }

    @Override
    public boolean markContentAsRead(Content contentToMark) {
        // Matching is by id equality, not identity; when mContent is null or the ids differ, the
        // call falls back to BaseItem, which returns false.
        if(mContent != null && mContent.getId().equals(contentToMark.getId())) {
            mContent.setReaded(true);
            return true;
        }
        return super.markContentAsRead(contentToMark);
    }
}
