/*
 * Gson model for a last-minute live item, with an optional nested open object.
 */
package app.response

import com.google.gson.annotations.SerializedName

/**
 * Every field except open is declared non-null.
 */
data class LiveLastMinuteResponse(
      @SerializedName("id")
      val id: Long,

      @SerializedName("title")
      val title: String,

      @SerializedName("text")
      val text: String,

      @SerializedName("url")
      val url: String,

      @SerializedName("open")
      val open: OpenResponse?
)
