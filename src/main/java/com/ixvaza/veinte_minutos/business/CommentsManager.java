/*
 * Fetches pages of comments for a piece of content and posts new comments through an
 * ApiCommentRepository. Failures are logged and turned into a null or FALSE result instead of
 * propagating. A failed page download also publishes a CommentsPageDownloadedEvent carrying the
 * content and a null collection.
 */
package com.ixvaza.veinte_minutos.business;

import android.util.Log;

import com.ixvaza.veinte_minutos.bus.EventBus;
import com.ixvaza.veinte_minutos.core.CommentCollection;
import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.repository.api.ApiCommentRepository;
import com.ixvaza.veinte_minutos.event.CommentsPageDownloadedEvent;

public class CommentsManager {

    private static final String TAG = "CommentsManager";
    ApiCommentRepository commentRepository;
    private String mSiteId;
    private String mTestArticleId;

    public CommentsManager(String siteId, String testArticleId, ApiCommentRepository commentRepository) {
        mSiteId = siteId;
        mTestArticleId = testArticleId;
        this.commentRepository = commentRepository;
    }

    /**
     * Returns the repository's collection as is, passing the content's id and type along with the
     * page number. Null means the call threw; in that case listeners are also told through the
     * bus.
     */
    public CommentCollection downloadCommentsPageAsync(Content article, int page) {
        final String articleId;
        try {
            articleId = article.getId();
            return commentRepository.getComment(articleId, article.getContentType(), page);
        } catch (Exception e) {
            Log.e(TAG, "Error downloading comments page", e);
            CommentsPageDownloadedEvent event = new CommentsPageDownloadedEvent(article, null);
            // This overload registers this manager as a subscriber only for the duration of the
            // post.
            EventBus.publish(this, event);
        }

        return null;
    }

    /**
     * Returns the repository's result, or FALSE when the call throws; a null from the repository
     * is returned as null.
     */
    public Boolean postComment(String token, Content article, String bodyHtml, String title, String parentId, String ancestorId) {
        Boolean response = Boolean.FALSE;
        try {
            response = commentRepository.addComment(token, bodyHtml, title, parentId, ancestorId);
        } catch (Exception e) {
            Log.e(TAG, "Error while posting comment", e);
        }

        return response;
    }
}
