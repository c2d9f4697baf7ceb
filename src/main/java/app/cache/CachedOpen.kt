/*
 * Identifies a linked target by id and type for cached entities.
 */
package app.cache

data class CachedOpen(val id: Long, val type: String)
