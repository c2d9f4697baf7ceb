/*
 * Pairs an article detail with a position in a list.
 */
package app.news

import app.article.ArticleDetail

data class VideoArticle(val articleDetail: ArticleDetail, val position: Int)
