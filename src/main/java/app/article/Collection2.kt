package app.article

/**
 * icon is mutable but in hashCode, so reassigning it breaks hashed collection lookups.
 */
data class Collection2(val title: String, val slug : String, var icon: String?, val id : Int) {
    /**
     * Prints the label Collection rather than the class name Collection2.
     */
    override fun toString(): String {
        return "Collection(title=$title, slug=$slug, icon=$icon, id=$id)"
    }
}
