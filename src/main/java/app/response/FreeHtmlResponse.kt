/*
 * Holds a Gson-mapped HTML fragment and its optional base URL.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class FreeHtmlResponse(
    @SerializedName("baseUrl") val baseUrl: String?,
    @SerializedName("freehtml") val freeHtml: String
)
