/*
 * Requests segment data and top article IDs from the Melrono SDK for the configured group and
 * media, only while tracking is allowed. It hands the parsed JSON list or the error code to the
 * caller's callback.
 */
package app.segments

import android.content.Context
import app.related.IdsCallback
import app.callback.SegmentCallback
import app.json.JsonListParser
import network.HttpCallback
import app.melrono.MelronoSdk

class ArticleFeed private constructor(private val context: Context) {

    companion object Factory {
        fun create(context: Context) = ArticleFeed(context)
    }

    fun fetchSegment(callback: SegmentCallback) {
        val melrono = MelronoSdk.getInstance(context)

        // If tracking is not allowed, the method returns here and the callback is never invoked,
        // neither onSuccess nor onError.
        if (!melrono.isTrackingAllowed) return

        val config = melrono.config

        MelronoSdk.getInstance(context).getRequest("segment/${config.groupId}/${config.mediaId}", object : HttpCallback {
            override fun onError(errorCode: Int) = callback.onError(errorCode)

            override fun onSuccess(response: String?) =
                    callback.onSuccess(JsonListParser.parseSegments(checkNotNull(response)))
        })
    }


    fun fetchIds(level: String, category: String, callback: IdsCallback) {
        val melrono = MelronoSdk.getInstance(context)

        if (!melrono.isTrackingAllowed) return

        val config = melrono.config

        // For mediaId 7, level "section" and category "sports", the path is
        // ids:app/top/7?section=sports&limit=10. A null response makes checkNotNull throw instead
        // of reaching the callback.
        MelronoSdk.getInstance(context).getRequest("ids:app/top/${config.mediaId}?$level=$category&limit=10", object : HttpCallback {
            override fun onError(errorCode: Int) = callback.onError(errorCode)

            override fun onSuccess(response: String?) =
                    callback.onSuccess(JsonListParser.parseIds(checkNotNull(response), true).toMutableList())
        })
    }
}
