package app.model

import app.article.Article

/**
 * data is a val, so getData always returns the Article passed at construction.
 */
class DataHolder(private val data: Article) {
    fun getData() = data
}
