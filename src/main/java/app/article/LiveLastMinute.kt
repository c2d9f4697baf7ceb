/*
 * Live entry with id, texts and url; open defaults null, hidden false, type mutable.
 */
package app.article

data class LiveLastMinute(val id: Long, val title: String, val text: String, val url: String, val open: Open? = null, var type : ArticleLiveType, var hidden : Boolean = false)
