/*
 * Gson model holding separate numeric ids for the two platforms.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class IntextResponse(
      @SerializedName("ios_id")
      val ios_id: Long,
      @SerializedName("android_id")
      val android_id: Long
)
