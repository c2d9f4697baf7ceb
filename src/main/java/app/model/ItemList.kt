/*
 * Mutable list of articles, filled with a copy of the given list.
 */
package app.model

import app.article.Article

class ItemList(data: List<Article>) : ArrayList<Article>(data)
