/*
 * Lists the three sign-in methods that LoginResult.SocialLogin can carry.
 */
package domain.model

enum class LoginProvider {
    GOOGLE, FACEBOOK, EMAIL
}
