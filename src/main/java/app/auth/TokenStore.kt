/*
 * Persists auth tokens as strings in one private SharedPreferences file. Every read and write goes
 * through the three private helpers, which open that file on each call. clearTokens drops the
 * access token and expiration timestamp but keeps the refresh token, while clearAllTokens removes
 * all three. Writes use apply, so the in-memory values change at once and the disk write happens
 * in the background.
 */
package app.auth

import android.content.Context
import android.content.Context.MODE_PRIVATE

object TokenStore {
    /**
     * The preferences file name is the fully qualified class name of this object.
     */
    private val API_KEY = TokenStore::class.java.name

    fun clearTokens(context: Context) {
        removePref(context, API_KEY, "accessToken")
        removePref(context, API_KEY, "expirationTimestamp")
    }

    fun clearAllTokens(context: Context) {
        clearTokens(context)
        removePref(context, API_KEY, "refreshToken")
    }

    fun getAccessToken(context: Context): String {
        // A key that was never saved, or was removed, reads back as an empty string.
        return getPref(context, API_KEY, "accessToken", "")
    }

    fun saveAccessToken(context: Context, accessToken: String) {
        putPref(context, API_KEY, "accessToken", accessToken)
    }

    fun saveRefreshToken(context: Context, refreshToken: String) {
        putPref(context, API_KEY, "refreshToken", refreshToken)
    }

    //region PRIVATE
    private fun removePref(context: Context, name: String, key: String) {
        val prefs = context.getSharedPreferences(name, MODE_PRIVATE)
        val editor = prefs.edit()
        editor.remove(key)
        editor.apply()
    }

    private fun getPref(context: Context, name: String, key: String, defaultValue: String): String {
        val prefs = context.getSharedPreferences(name, MODE_PRIVATE)
        return prefs.getString(key, defaultValue)!!
    }

    private fun putPref(context: Context, name: String, key: String, value: String) {
        val prefs = context.getSharedPreferences(name, MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString(key, value)
        editor.apply()
    }
    //endregion
}
