package app.callbacks

import topics.Topic

/**
 * Callback for a screen that shows a list of topics and reacts to selections.
 */
interface ListCallback {

    fun onTopicsLoaded(topics: List<Topic>)

    fun onItemSelected(position: Int)
}
