/*
 * Reports that comments were downloaded for a content. It takes all its matching and validity from
 * BaseCommentEvent.
 */
package com.ixvaza.veinte_minutos.event;

import com.ixvaza.veinte_minutos.core.CommentCollection;
import com.ixvaza.veinte_minutos.core.Content;

public class CommentsDownloadedEvent extends BaseCommentEvent {

    public CommentsDownloadedEvent(Content content, CommentCollection comments) {
        super (content, comments);
    }
}
