/*
 * Holds a title together with an ordered list of string items.
 */
package app.article

data class CompositeBusinessCard(val title: String, val items: List<String>)
