package menu

import com.google.gson.annotations.SerializedName

/**
 * /api/v1/explora: the id of the explore tab's "for you" widget.
 */
data class ExploraResponse(
    @SerializedName("id") val id: String,
)
