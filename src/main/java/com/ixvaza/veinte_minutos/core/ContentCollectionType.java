/*
 * Collection kinds, each paired with the string code used to look it up.
 */
package com.ixvaza.veinte_minutos.core;

public enum ContentCollectionType {
    FAVORITES("favorites"),
    MONOGRAPHIC("monographic"),
    PHOTO_GALLERY_SECTION("photogallery-section"),
    VIDEOLIST("videolist"),
    SECTION("section"),
    TOPIC("topic"),
    VIDEO_SECTION("video-section"),
    HOROSCOPE_SECTION("horoscope");

    private String mCode;

    private ContentCollectionType(String code) {
        this.mCode = code;
    }

    /**
     * Linear scan that compares each constant's code with equals. An unknown or null code returns
     * null, so callers must check the result; "horoscope" gives HOROSCOPE_SECTION.
     */
    public static ContentCollectionType from(String code) {
        for (ContentCollectionType contentCollectionTypeFrom : values()) {
            if (contentCollectionTypeFrom.getCode().equals(code)) {
                return contentCollectionTypeFrom;
            }
        }
        return null;
    }

    public String getCode() {
        return this.mCode;
    }
}
