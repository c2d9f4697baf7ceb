package app.related

/**
 * Answer of ArticleFeed.fetchIds: related article ids or an HttpCallback error code.
 */
interface IdsCallback {
    fun onSuccess(ids: MutableList<Long>)
    fun onError(errorCode: Int)
}
