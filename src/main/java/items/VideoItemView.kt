package items

/**
 * A video tile that a list fills: title, author, preview image, or a placeholder.
 */
interface VideoItemView {
    fun showPlaceholder()
    fun setAuthor(text: String)
    fun setText(text: String)
    fun setVideo(video: String)
    fun showIcon()
}
