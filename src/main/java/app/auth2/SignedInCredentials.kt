/*
 * Holds the token values returned on sign-in, with optional refresh token and scope.
 */
package app.auth2

data class SignedInCredentials(val accessToken: String,
                        val tokenType: String,
                        val expiresIn: Long,
                        val refreshToken: String?,
                        val scope: String?)
