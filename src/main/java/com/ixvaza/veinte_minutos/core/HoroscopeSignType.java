/*
 * Lists the twelve zodiac signs, each with a numeric id from 1 to 12 and a Spanish code string;
 * from() finds a sign by its id.
 */
package com.ixvaza.veinte_minutos.core;

public enum HoroscopeSignType {
    ARIES(1, "aries"),
    TAURUS(2, "tauro"),
    GEMINI(3, "geminis"),
    CANCER(4, "cancer"),
    LEO(5, "leo"),
    VIRGO(6, "virgo"),
    LIBRA(7, "libra"),
    SCORPIO(8, "escorpio"),
    SAGITTARIUS(9, "sagitario"),
    CAPRICORN(10, "capricornio"),
    AQUARIUS(11, "acuario"),
    PISCES(12, "piscis");

    private int mId;
    private String mCode;

    HoroscopeSignType(int id, String code) {
        mId = id;
        mCode = code;
    }

    /**
     * Linear search over values(); any id outside 1 to 12 returns null.
     */
    public static HoroscopeSignType from(int id) {
        for (HoroscopeSignType h : HoroscopeSignType.values()) {
            if(h.getId() == id) {
                return h;
            }
        }
        return null;
    }

    public String getCode() {
        return mCode;
    }

    public int getId() {
        return mId;
    }
}
