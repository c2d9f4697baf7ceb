/*
 * Moshi-parsed ad slot; JSON key adtype fills type, and adUnitID and customTargeting must be
 * present.
 */
package app.article

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Ad(
    @Json(name = "adtype")
    val type: String?,

    @Json(name = "adUnitID")
    val adUnitID: String,

    val adSizes: List<String>?,

    val hbSize: String?,

    val hbUUID: String?,

    val customTargeting: CustomTargeting
)
