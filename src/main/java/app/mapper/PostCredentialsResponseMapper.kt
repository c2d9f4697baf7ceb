package app.mapper

import app.auth2.SignedInCredentials
import token.TokenResponse

/**
 * The OAuth endpoint's token pair as the app's credentials.
 */
class PostCredentialsResponseMapper {
    fun map(response: TokenResponse): SignedInCredentials = SignedInCredentials(
        response.accessToken,
        response.tokenType ?: "bearer",
        response.expiresIn,
        response.refreshToken,
        null
    )
}
