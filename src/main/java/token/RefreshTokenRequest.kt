package token

import com.google.gson.annotations.SerializedName

/**
 * Body of oauth/v2/token that trades a refresh token for a new token pair.
 */
data class RefreshTokenRequest(
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("grant_type") val grantType: String = "refresh_token",
)
