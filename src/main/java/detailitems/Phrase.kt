package detailitems

/** A highlighted phrase of an article's layout, as one detail row. */
data class Phrase(val text: String)
