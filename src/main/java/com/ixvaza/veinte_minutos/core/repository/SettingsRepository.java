/*
 * Declares persisted user preferences as getter and setter pairs: night mode, first launch, first
 * visit to favorites, font size, notification and breaking-news switches, and the FCM and HMS push
 * identifiers. It also declares clearPrefs.
 */
package com.ixvaza.veinte_minutos.core.repository;

public interface SettingsRepository {

    boolean isNightMode();

    boolean isFirstLaunch();

    boolean isFavoritesFirstTime();

    String getFcmId();

    String getFontSize();

    void setNightMode(boolean value);

    void setIsFirstLaunch(boolean value);

    void setFavoritesFirstTime(boolean value);

    void setFcmId(String value);

    void setFontSize(String value);

    void clearPrefs();

    String getHMSPushId();

    void setHMSPushId(String value);

    boolean isNotificationsEnabled();

    boolean isBreakingNewsEnabled();

    void setNotificationsEnabled(boolean value);

    void setBreakingNewsEnabled(boolean value);
}
