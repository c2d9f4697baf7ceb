/*
 * Gson decodes a JSON targeting object into this value class, mapping snake_case keys through
 * @SerializedName onto camelCase properties.
 */
package app.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and the id is a String, so callers must null-check each field read.
 */
data class CustomTargetingHomeResponse(
    @SerializedName("m20_id")
    val m20id: String?,
    @SerializedName("m20_page")
    val m20page: String?,
    @SerializedName("m20_secc")
    val m20secc: String?,
    @SerializedName("m20_tags")
    val m20tags: String?,
    @SerializedName("pos")
    val pos: String?
)
