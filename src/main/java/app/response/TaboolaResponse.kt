/*
 * Gson fills this value class from a JSON object of seven tb_-prefixed keys, each mapped to an
 * identically named property.
 */
package app.response

import com.google.gson.annotations.SerializedName

/**
 * Publisher strings are kept separately for iOS and Android, and every property is a non-null
 * String.
 */
data class TaboolaResponse(
	@SerializedName("tb_ios_publisher")
	val tb_ios_publisher: String,
	@SerializedName("tb_android_publisher")
	val tb_android_publisher: String,
	@SerializedName("tb_mode")
	val tb_mode: String,
	@SerializedName("tb_placement")
	val tb_placement: String,
	@SerializedName("tb_page_type")
	val tb_page_type: String,
	@SerializedName("tb_target_type")
	val tb_target_type: String,
	@SerializedName("tb_url")
	val tb_url: String
)
