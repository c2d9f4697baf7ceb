package app.article

/**
 * icon is mutable but in hashCode, so reassigning it breaks hashed collection lookups.
 */
data class Collection(val title: String, val slug : String, var icon: String?, val id : Int) {
    /**
     * Prints the fields as Collection(title=…, slug=…, icon=…, id=…).
     */
    override fun toString(): String {
        return "Collection(title=$title, slug=$slug, icon=$icon, id=$id)"
    }
}
