/*
 * Gson maps a JSON object keeping only its nullable c2 string.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class GfkResponse(
    @SerializedName("c2") val c2: String?
)
