/*
 * An ArrayList of SmallList items, copied from the given list.
 */
package app.news

import app.article.SmallList

class ItemArrayList(data: List<SmallList>) : ArrayList<SmallList>(data)
