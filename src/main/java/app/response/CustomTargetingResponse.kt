/*
 * Gson fills this record from the same five JSON keys as CustomTargetingHomeResponse, but reads
 * m20_id as a nullable Long.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class CustomTargetingResponse(
	@SerializedName("m20_id")
	val m20_id: Long?,
	@SerializedName("m20_page")
	val m20_page: String?,
	@SerializedName("m20_secc")
	val m20_secc: String?,
	@SerializedName("m20_tags")
	val m20_tags: String?,
	@SerializedName("pos")
	val pos: String?
)
