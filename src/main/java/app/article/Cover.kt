/*
 * Groups two optional LiveLastMinute values with a required Home and a Topic list.
 */
package app.article

data class Cover(
    val live: LiveLastMinute?,
    val lastMinute: LiveLastMinute?,
    val home: Home,
    val topics: List<Topic>
)
