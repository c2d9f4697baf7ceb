/*
 * Gson maps a widget's JSON id key into widget_id, plus type.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class HipatiaResponse(
    @SerializedName("id") val widget_id: String,
    @SerializedName("type") val type: String
)
