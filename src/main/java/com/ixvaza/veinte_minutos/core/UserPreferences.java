/*
 * Reads and writes user settings through a SettingsManager passed into each call. Theme, font size
 * and first-run flags are stored there, and only the theme is also cached in this object.
 */
package com.ixvaza.veinte_minutos.core;

import com.ixvaza.veinte_minutos.core.business.SettingsManager;

public class UserPreferences {
    private static final String TAG = "UserPrefs";

    public static final AppTheme DEFAULT_THEME = AppTheme.LIGHT;

    private AppTheme mAppTheme;

    public UserPreferences(){
        mAppTheme = UserPreferences.DEFAULT_THEME;
    }

    /**
     * The theme is derived from the night-mode flag on each call, DARK when it is set and LIGHT
     * otherwise, overwriting the cached value.
     */
    public AppTheme getAppTheme(SettingsManager settingsManager){
        if (settingsManager.isNightMode()) {
            mAppTheme = AppTheme.DARK;
        } else {
            mAppTheme = AppTheme.LIGHT;
        }

        return mAppTheme;
    }

    public FontSize getFontSize(SettingsManager settingsManager){
        // Returns null when the stored code matches no FontSize, since FontSize.from has no
        // fallback.
        return FontSize.from(settingsManager.getFontSize());
    }

    public boolean isFavoriteFirstTime(SettingsManager settingsManager){
        return settingsManager.isFavoritesFirstTime();
    }

    public boolean isFirstLaunch(SettingsManager settingsManager){
        return settingsManager.isFirstLaunch();
    }

    public void setAppTheme(AppTheme appTheme, SettingsManager settingsManager){
        mAppTheme = appTheme;
        // Any theme other than DARK turns night mode off.
        if (appTheme == AppTheme.DARK) {
            settingsManager.setNightMode(true);
        } else {
            settingsManager.setNightMode(false);
        }
    }

    public void setFavoritesFirstTime(boolean isFirstTime, SettingsManager settingsManager){
        settingsManager.setFavoritesFirstTime(isFirstTime);
    }

    public void setFirstLaunch(boolean isFirstLaunch, SettingsManager settingsManager){
        settingsManager.setIsFirstLaunch(isFirstLaunch);
    }

    public void setFontSize(FontSize fontSize, SettingsManager settingsManager){
        settingsManager.setFontSize(fontSize);
    }
}
