/*
 * Reports one downloaded page of comments for a content. It inherits matching and validity from
 * BaseCommentEvent.
 */
package com.ixvaza.veinte_minutos.event;

import com.ixvaza.veinte_minutos.core.CommentCollection;
import com.ixvaza.veinte_minutos.core.Content;

public class CommentsPageDownloadedEvent extends BaseCommentEvent {

    public CommentsPageDownloadedEvent(Content content, CommentCollection comments) {
        super (content, comments);
    }
}
