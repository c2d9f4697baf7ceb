/*
 * Base class for repositories backed by one SharedPreferences file, supplied by the subclass
 * constructor. Every read and write goes through getPrefs. Each write opens its own editor and
 * applies it, which updates memory at once and writes to disk asynchronously.
 */
package com.ixvaza.veinte_minutos.core.repository.preferences;

import android.content.SharedPreferences;

public abstract class PreferencesRepository {
    private SharedPreferences mPreferences;

    public PreferencesRepository(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    /**
     * Removes every key in this file only, so readers fall back to their defaults afterwards.
     */
    public void clear() {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.clear();
        editor.apply();
    }

    protected SharedPreferences getPrefs() {
        return mPreferences;
    }

    public boolean loadBoolean(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

    public String loadString(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    public void saveBoolean(final String key, final boolean value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void saveString(final String key, final String value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(key, value);
        editor.apply();
    }
}
