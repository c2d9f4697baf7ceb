package detailitems

/** The row that opens the article's web page, for templates the detail does not lay out. */
data class StickyTitle(val url: String)
