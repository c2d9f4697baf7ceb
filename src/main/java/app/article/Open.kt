/*
 * Pairs a long id with a type string.
 */
package app.article

data class Open(val id: Long, val type: String)
