/*
 * Gson model for one ad slot, mapping its JSON keys onto fields, with targeting data nested in its
 * own object.
 */
package app.response

import com.google.gson.annotations.SerializedName

/**
 * Only adUnitID and customTargeting are non-null; header-bidding size and UUID come from the
 * android_-prefixed keys.
 */
data class AdResponse(
      @SerializedName("type")
      val type: String?,
      @SerializedName("adUnitId")
      val adUnitID: String,
      @SerializedName("adSizes")
      val adSizes: List<String>?,
      @SerializedName("android_HbSize")
      val hbSize: String?,
      @SerializedName("android_HbUUID")
      val hbUUID: String?,
      @SerializedName("customTargeting")
      val customTargeting: CustomTargetingResponse
)
