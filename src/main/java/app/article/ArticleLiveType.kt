/*
 * Live-article kinds; Moshi matches JSON by the @Json names, which equal value.
 */
package app.article

import com.squareup.moshi.Json

enum class ArticleLiveType(val value: String) {
  @Json(name = "live")
  LIVE("live"),

  @Json(name = "lastMinute")
  LAST_MINUTE("lastMinute");
}
