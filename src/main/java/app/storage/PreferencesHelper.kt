/*
 * Wraps one private SharedPreferences file holding an anonymous id, theme, two cache timestamps,
 * user segments, a shown flag, three subscription strings and a text size. Each getter supplies
 * its own default for an absent key. Each setter writes with apply(), so the value is visible in
 * memory at once and saved to disk in the background. clearPreferences wipes every key and then
 * sets the shown flag back to true.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences

class PreferencesHelper(context: Context) {

    companion object {
        private const val APP_SHARED_PREFS =
            "com.talrelio.mobile.android.dorvolin.preferences" // Name of the file -.xml

        // Key names
        private const val ANON_ID_KEY = "anonymous_id"
        private const val THEME_KEY = "pref_theme"
        private const val LAST_CACHE_TIME_LAST_MINUTE_TAG = "last_cache_last_minute"
        private const val LAST_CACHE_TIME_LIVE_TAG = "last_cache_live"
        private const val USER_SEGMENTS = "user_segments"
        private const val SHOW_DIDOMI = "show_didomi"
        private const val SUSCRIBRT = "suscribrt"
        private const val SUSCRIBRT_HIPATIA = "suscribrt_hipatia"
        private const val SUSCRIBRT_ANALYTICS = "suscribrt_analytics"
        private const val TEXT_SIZE = "text_size"
    }

    private val preferences: SharedPreferences =
        context.getSharedPreferences(APP_SHARED_PREFS, Context.MODE_PRIVATE)


    fun clearPreferences() {
        preferences.edit().clear().apply()
        // Writing this after the clear makes the flag survive a reset as true instead of falling
        // back to its false default.
        setIsDidomiShown(true)
    }

    fun getAnonymousId(): String {
        return preferences.getString(ANON_ID_KEY, "") ?: ""

    }

    fun setAnonymousId(value: String) {
        preferences.edit().putString(ANON_ID_KEY, value).apply()
    }

    fun getTheme(): Int {
        return preferences.getInt(THEME_KEY, 0)
    }

    fun setTheme(theme: Int) {
        preferences.edit().putInt(THEME_KEY, theme).apply()
    }

    fun getLastMinuteCacheTime(): Long {
        // 0 means never saved, which makes the gap in CachedNoticiaDataSource far exceed five
        // minutes, so the cache reads as stale.
        return preferences.getLong(LAST_CACHE_TIME_LAST_MINUTE_TAG, 0)
    }

    fun getLiveCacheTime(): Long {
        return preferences.getLong(LAST_CACHE_TIME_LIVE_TAG, 0)
    }

    fun setLastMinuteCacheTime(millis: Long) {
        preferences.edit().putLong(LAST_CACHE_TIME_LAST_MINUTE_TAG, millis).apply()
    }

    fun setLiveCacheTime(millis: Long) {
        preferences.edit().putLong(LAST_CACHE_TIME_LIVE_TAG, millis).apply()
    }

    fun getUserSegments(): List<String> {
        // A missing key yields an empty list.
        return preferences.getStringSet(USER_SEGMENTS, emptySet())?.toList() ?: emptyList()
    }

    fun setUserSegments(value: List<String>) {
        // toMutableSet drops duplicates, and the stored set does not promise list order. For
        // example, [a, b, a] is read back as two entries.
        preferences.edit().putStringSet(USER_SEGMENTS, value.toMutableSet()).apply()
    }

    fun isDidomiShown(): Boolean {
        return preferences.getBoolean(SHOW_DIDOMI, false)
    }

    fun setIsDidomiShown(value: Boolean) {
        preferences.edit().putBoolean(SHOW_DIDOMI, value)
            .apply()
    }

    var suscribrt: String
        /**
         * @return The isSuscribrt flag
         */
        get() {
            // Defaults to "no" when unset, and the "" fallback applies only if getString returns
            // null.
            return preferences.getString(SUSCRIBRT, "no") ?: "";
        }
        /**
         * @param value The isSuscribrt flag
         */
        set(value) {
            preferences.edit().putString(SUSCRIBRT, value).apply();
        }

    var suscribrtHipatia: String
        /**
         * @return The isSuscribrt flag
         */
        get() {
            // Unlike the other two subscription strings, this one defaults to empty rather than
            // "no".
            return preferences.getString(SUSCRIBRT_HIPATIA, "") ?: "";
        }
        /**
         * @param value The isSuscribrt flag
         */
        set(value) {
            preferences.edit().putString(SUSCRIBRT_HIPATIA, value).apply();
        }
    var suscribrtAnalytics: String
        /**
         * @return The isSuscribrt flag
         */
        get() {
            return preferences.getString(SUSCRIBRT_ANALYTICS, "no") ?: "";
        }
        /**
         * @param value The isSuscribrt flag
         */
        set(value) {
            preferences.edit().putString(SUSCRIBRT_ANALYTICS, value).apply();
        }

    fun getTextSize(): String {
        // Defaults to "medium" when no size has been saved.
        return preferences.getString(TEXT_SIZE, "medium") ?: "medium"
    }

    fun setTextSize(value: String) {
        preferences.edit().putString(TEXT_SIZE, value).apply()
    }

}
