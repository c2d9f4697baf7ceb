/*
 * Stores app settings in their own private preferences file through the base class helpers. Each
 * setting sits under a fixed key and has a default that is used until the setting is first saved.
 * The flags for notifications, breaking news, first launch and first favorites visit default to
 * true. Push tokens default to an empty string, and night mode is kept as a string, not a boolean.
 */
package com.ixvaza.veinte_minutos.core.repository.preferences;

import android.content.Context;

import com.ixvaza.veinte_minutos.core.FontSize;
import com.ixvaza.veinte_minutos.core.repository.SettingsRepository;

public class PreferencesSettingsRepository extends PreferencesRepository
        implements SettingsRepository {

    public static final String PREFS = "20minutos.settings.preferences";
    public static final String FONT_SIZE_PREFERENCE = "FontSize";
    public static final String NOTIFICATIONS_ENABLED_PREFERENCE = "NotificationsEnabled";
    public static final String BREAKINGNEWS_ENABLED_PREFERENCE = "BreakingNewsEnabled";
    public static final String FCM_PREFERENCES = "FcmToken";
    public static final String HMS_PUSH_PREFERENCES = "HmsToken";
    public static final String IS_FIRST_LAUNCH_PREFERENCE = "isFirstLaunch";
    public static final String IS_FAV_FIRST_TIME_PREFERENCE = "isFavFirstLaunch";
    public static final String NIGHT_MODE_PREFERENCE = "NightModePreference";
    public static final String LIGHT_MODE = "light";
    public static final String DARK_MODE = "dark";
    public static final String TAG = "PreferencesUserRepo";

    public PreferencesSettingsRepository(Context context) {
        super(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE));
    }

    @Override
    public void clearPrefs() {
        // Wipes every setting, so afterwards isFirstLaunch reads true again and the font size
        // falls back to the default code. For example, after setIsFirstLaunch(false), clearPrefs
        // makes isFirstLaunch return true.
        clear();
    }

    @Override
    public String getFcmId() {
        // An empty string means no token has been stored yet.
        return loadString(FCM_PREFERENCES, "");
    }

    @Override
    public String getFontSize() {
        return loadString(FONT_SIZE_PREFERENCE, FontSize.getDefaultFontSize().getCode());
    }

    @Override
    public String getHMSPushId() {
        return loadString(HMS_PUSH_PREFERENCES, "");
    }

    @Override
    public boolean isBreakingNewsEnabled() {
        return loadBoolean(BREAKINGNEWS_ENABLED_PREFERENCE, true);
    }

    @Override
    public boolean isFavoritesFirstTime() {
        return loadBoolean(IS_FAV_FIRST_TIME_PREFERENCE, true);
    }

    @Override
    public boolean isFirstLaunch() {
        return loadBoolean(IS_FIRST_LAUNCH_PREFERENCE, true);
    }

    @Override
    public boolean isNightMode() {
        // Only the stored string dark counts as night mode. A missing key reads as light, and any
        // other stored text also reads as false.
        String nightMode = loadString(NIGHT_MODE_PREFERENCE, LIGHT_MODE);
        return nightMode.equals(DARK_MODE);
    }

    @Override
    public boolean isNotificationsEnabled() {
        return loadBoolean(NOTIFICATIONS_ENABLED_PREFERENCE, true);
    }

    @Override
    public void setBreakingNewsEnabled(boolean breakingNewsEnabled) {
        saveBoolean(BREAKINGNEWS_ENABLED_PREFERENCE, breakingNewsEnabled);
    }

    @Override
    public void setFavoritesFirstTime(boolean isLaunch) {
        saveBoolean(IS_FAV_FIRST_TIME_PREFERENCE, isLaunch);
    }

    @Override
    public void setFcmId (String token) {
        saveString(FCM_PREFERENCES, token);
    }

    @Override
    public void setFontSize(String fontCode) {
        // A code for which FontSize.from returns null is not saved, which leaves the previous size
        // or the default in place.
        if (FontSize.from(fontCode) != null)
            saveString(FONT_SIZE_PREFERENCE, fontCode);
    }

    @Override
    public void setHMSPushId (String token) {
        saveString(HMS_PUSH_PREFERENCES, token);
    }

    @Override
    public void setIsFirstLaunch(boolean isFirstLaunch) {
        saveBoolean(IS_FIRST_LAUNCH_PREFERENCE, isFirstLaunch);
    }

    @Override
    public void setNightMode(boolean isNightMode) {
        // Writes the light or dark string so that isNightMode can compare it against dark.
        if (isNightMode) {
            saveString(NIGHT_MODE_PREFERENCE, DARK_MODE);
        } else {
            saveString(NIGHT_MODE_PREFERENCE, LIGHT_MODE);
        }
    }

    @Override
    public void setNotificationsEnabled(boolean notificationsEnabled) {
        saveBoolean(NOTIFICATIONS_ENABLED_PREFERENCE, notificationsEnabled);
    }
}
