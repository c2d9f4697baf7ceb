/*
 * Gson maps a JSON object onto seven String properties, each bound by @SerializedName to the key
 * of the same name.
 */
package app.response

import com.google.gson.annotations.SerializedName

/**
 * All seven are declared non-null, unlike the targeting records.
 */
data class SeoResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("socialTitle")
    val socialTitle: String,
    @SerializedName("canonical")
    val canonical: String,
    @SerializedName("semanticTag")
    val semanticTag: String,
    @SerializedName("semanticCategory")
    val semanticCategory: String,
    @SerializedName("keywords")
    val keywords: String
)
