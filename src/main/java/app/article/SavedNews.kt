/*
 * Saved item record; toString prints it under the label NoticiaGuardada instead of SavedNews.
 */
package app.article

data class SavedNews(val id: Long, val title: String, val image: String, val datetime: String) {
    override fun toString(): String {
        return "NoticiaGuardada(id=$id, title=$title, image=$image, datetime=$datetime)"
    }
}
