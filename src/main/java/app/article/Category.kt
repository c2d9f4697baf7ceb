/*
 * Immutable category record: numeric id, slug, title, level and level value.
 */
package app.article

data class Category(val id: Int, val slug:String, val title:String, val level:String, val levelValue:String)
