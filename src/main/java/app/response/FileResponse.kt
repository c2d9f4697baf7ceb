/*
 * File metadata parsed by Gson. Every field, including the numeric id and size, is nullable, so
 * absent keys become null.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class FileResponse(
    @SerializedName("id")val id: Int?,
    @SerializedName("url")val url: String?,
    @SerializedName("title")val title: String?,
    @SerializedName("size")val size: Int?,
    @SerializedName("mimeType")val mimeType: String?
)
