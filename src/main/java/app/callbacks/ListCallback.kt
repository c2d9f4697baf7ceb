package app.callbacks

import topics.Topic

/**
 * Answer of NotificationSettings.loadTopics: the topics, or an HttpCallback error code.
 */
interface ListCallback {

    fun onSuccess(list: List<Topic>)

    fun onError(code: Int)
}
