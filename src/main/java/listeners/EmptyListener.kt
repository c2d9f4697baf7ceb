package listeners

/**
 * Told when the user taps the button of an empty view.
 */
interface EmptyListener {
    fun onEmpty()
}
