/*
 * Base for events that carry a comment collection for one piece of content. It lets subscribers
 * pick out the events for their content by id and type.
 */
package com.ixvaza.veinte_minutos.event;

import com.ixvaza.veinte_minutos.core.CommentCollection;
import com.ixvaza.veinte_minutos.core.Content;

public class BaseCommentEvent extends BaseEvent{

    private CommentCollection mComments;
    private Content mContent;

    public BaseCommentEvent(Content content, CommentCollection comments) {
        mContent = content;
        mComments = comments;
    }

    public CommentCollection getComments() {
        return mComments;
    }

    /**
     * Returns false if either side is null. Two contents match only when both the id and the type
     * are equal. The stored content's id must not be null, because equals is called on it.
     */
    public boolean isForContent(Content content) {
        return mContent != null && content != null && mContent.getId().equals(content.getId()) &&
                mContent.getContentType() == content.getContentType();
    }

    @Override
    public boolean isValid() {
        // An event without comments is invalid even if it names content.
        return mComments != null;
    }
}
