package app.model

import app.article.Article

/**
 * data is a val: always the Article passed at construction.
 */
class DataHolder(val data: Article)
