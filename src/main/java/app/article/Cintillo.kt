/*
 * Holds a required title plus optional url, color and logo strings.
 */
package app.article

data class Cintillo(val title: String,
                    val url: String?, val color: String?, val logo : String?)
