/*
 * Gson parses a deep link from the type, id, template and url keys. The type and template
 * properties are declared non-null, while id and url may be absent.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class DeepLinkResponse(
    @SerializedName("type")val type: String,
    @SerializedName("id")val id: Long?,
    @SerializedName("template")val template: String,
    @SerializedName("url")val url: String?
)
