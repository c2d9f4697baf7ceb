/*
 * Plain data holder for an epigraph module: a list flag plus optional text and url.
 */
package app.response

data class EpigraphModuleResponse(val list: Boolean,
                                  val text: String?,
                                  val url: String?)
