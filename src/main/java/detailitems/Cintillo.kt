package detailitems

/** A banner line (cintillo) of an article's layout, as one detail row. */
data class Cintillo(val text: String)
