package app.response

import com.google.gson.annotations.SerializedName

/**
 * Body of api/v1/user/delete: the token of the account to delete.
 */
data class DeleteUserRequest(
    @SerializedName("token") val token: String,
)
