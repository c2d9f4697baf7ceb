/*
 * Mutable list of topics, filled with a copy of the given list.
 */
package app.model

import app.article.Topic

class SecondaryItemList(data: List<Topic>) : ArrayList<Topic>(data)
