package com.ixvaza.veinte_minutos.core;

public enum HoroscopeDate {
    YESTERDAY("yesterday"),
    TODAY("today"),
    TOMORROW("tomorrow");

    private String mCode;

    HoroscopeDate(String code) {
        mCode = code;
    }

    /**
     * Exact, case-sensitive match on the code; unknown or null codes return null.
     */
    public static HoroscopeDate from(String code) {
        for (HoroscopeDate h : HoroscopeDate.values()) {
            if(h.getCode().equals(code)) {
                return h;
            }
        }
        return null;
    }

    public String getCode() {
        return mCode;
    }
}
