/*
 * Wraps one ArticleDetail as a single value to pass around.
 */
package app.news

import app.article.ArticleDetail

data class MultimediaDetails(val articleDetail: ArticleDetail)
