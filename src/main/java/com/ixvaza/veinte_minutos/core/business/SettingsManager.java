/*
 * Reads and writes app preferences by delegating each getter and setter to a SettingsRepository.
 * Two methods add a step of their own: the token check, and font size, which is written from a
 * FontSize but read back as its stored code string.
 */
package com.ixvaza.veinte_minutos.core.business;

import android.text.TextUtils;

import com.ixvaza.veinte_minutos.core.FontSize;
import com.ixvaza.veinte_minutos.core.repository.SettingsRepository;

public class SettingsManager {
    private SettingsRepository mRepo;

    public SettingsManager(SettingsRepository repo) {
        mRepo = repo;
    }

    public void setIsFirstLaunch(boolean firstLaunch) {
        mRepo.setIsFirstLaunch(firstLaunch);
    }

    public boolean isFirstLaunch() {
        return mRepo.isFirstLaunch();
    }


    public boolean isBreakingNewsEnabled(){
        return mRepo.isBreakingNewsEnabled();
    }

    public void setBreakingNewsEnabled(boolean enabled){
        mRepo.setBreakingNewsEnabled(enabled);
    }

    public boolean isNotificationsEnabled(){
        return mRepo.isNotificationsEnabled();
    }

    public void setNotificationsEnabled(boolean enabled){
        mRepo.setNotificationsEnabled(enabled);
    }

    public void setFavoritesFirstTime(boolean firstTime) {
        mRepo.setFavoritesFirstTime(firstTime);
    }

    public boolean isFavoritesFirstTime() {
        return mRepo.isFavoritesFirstTime();
    }

    public String getFcmId() {
        return mRepo.getFcmId();
    }

    public String getHMSPushId() {
        return mRepo.getHMSPushId();
    }

    public void setFcmId(String token) {
        mRepo.setFcmId(token);
    }

    public void setHMSPushId(String token) {
        mRepo.setHMSPushId(token);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so a token that was never set and an empty
     * one both give false.
     */
    public boolean existsFcmToken() {
        String fcmId = getFcmId();
        return !TextUtils.isEmpty(fcmId);
    }

    public void setNightMode(boolean nightMode) {
        mRepo.setNightMode(nightMode);
    }

    public boolean isNightMode() {
        return mRepo.isNightMode();
    }

    /**
     * Only the FontSize's code is stored, so size must not be null.
     */
    public void setFontSize(FontSize size) {
        mRepo.setFontSize(size.getCode());
    }

    /**
     * Returns the stored code string rather than a FontSize, so callers must map it back
     * themselves.
     */
    public String getFontSize() {
        return mRepo.getFontSize();
    }
}
