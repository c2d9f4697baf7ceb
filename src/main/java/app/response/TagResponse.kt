/*
 * Tag parsed by Gson. The id is a non-null Int, while slug, title and the admin_title key (mapped
 * to adminTitle) are nullable.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class TagResponse(
    @SerializedName("id")val id: Int,
    @SerializedName("slug")val slug: String?,
    @SerializedName("title")val title: String?,
    @SerializedName("admin_title")val adminTitle: String?
)
