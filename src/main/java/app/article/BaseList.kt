/*
 * Holds a type label paired with an ordered list of string elements.
 */
package app.article

data class BaseList(val type: String, val elements: List<String>)
