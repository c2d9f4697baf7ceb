/*
 * Declares settings accessors; clearCache is a suspend function that does nothing unless
 * overridden.
 */
package app.settings

interface Preferences {
    suspend fun clearCache() {}

    fun getDefaultValue(): Double?
    fun getSettingsStore(): qk.a_2
    fun isEnabled(): Boolean?
}
