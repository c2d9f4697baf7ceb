/*
 * Declares posting a comment on a content item and fetching one page of comments for it, keyed by
 * content id and type.
 */
package com.ixvaza.veinte_minutos.core.repository;

import com.ixvaza.veinte_minutos.core.CommentCollection;
import com.ixvaza.veinte_minutos.core.ContentType;

public interface CommentRepository {

	Boolean addComment(String sessionToken, String userId, String type, String comment, String id);

	CommentCollection getComment(String articleId, ContentType type, int numpage );

}
