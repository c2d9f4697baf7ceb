package app.callback

/**
 * Answer of ArticleFeed.fetchSegment: the user's segments or an HttpCallback error code.
 */
interface SegmentCallback {
    fun onSuccess(segments: List<String>)
    fun onError(errorCode: Int)
}
