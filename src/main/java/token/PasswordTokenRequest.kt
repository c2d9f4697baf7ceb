package token

import com.google.gson.annotations.SerializedName

/**
 * Body of oauth/v2/token for a new token: the password grant when a username and password are
 * given, the client-credentials grant when not.
 */
data class PasswordTokenRequest(
    @SerializedName("username") val username: String? = null,
    @SerializedName("password") val password: String? = null,
    @SerializedName("grant_type") val grantType: String = if (username == null) "client_credentials" else "password",
)
