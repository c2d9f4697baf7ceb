/*
 * Pairs per-platform numeric ids with a url, which has a default so JSON may omit it.
 */
package app.article

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Intext(

    @Json(name = "ios_id")
    val ios_id: Long,

    @Json(name = "android_id")
    val android_id: Long,

    @Json(name = "url")
    var url: String = ""
)
