/*
 * Pairs a title with the string held in url_iframe.
 */
package app.article

data class MamArticleModule(val title: String, val url_iframe : String)
