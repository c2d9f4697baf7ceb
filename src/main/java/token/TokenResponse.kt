package token

import com.google.gson.annotations.SerializedName

/**
 * Answer of oauth/v2/token: a bearer token pair.
 */
data class TokenResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String?,
    @SerializedName("expires_in") val expiresIn: Long,
    @SerializedName("token_type") val tokenType: String?,
)
