/*
 * Gson-parsed video ad entry with optional pos and url_preroll strings, whose property names match
 * the JSON keys exactly.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class VideoAdResponse(
    @SerializedName("pos") val pos: String?,
    @SerializedName("url_preroll") val url_preroll: String?,
)
