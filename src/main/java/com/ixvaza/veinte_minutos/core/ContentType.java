/*
 * Content kinds keyed by string code and looked up with from.
 */
package com.ixvaza.veinte_minutos.core;

public enum ContentType {
    ARTICLE("article"),
    PHOTO_GALLERY("photogallery"),
    PHOTO("photo"),
    VIDEO("video"),
    HOROSCOPE("horoscope");

    private String mCode;

    private ContentType(String code) {
        this.mCode = code;
    }

    /**
     * Returns null for an unknown or null code; "photogallery" gives PHOTO_GALLERY.
     */
    public static ContentType from(String code) {
        for (ContentType typeFrom : values()) {
            if (typeFrom.getCode().equals(code)) {
                return typeFrom;
            }
        }
        return null;
    }

    public String getCode() {
        return this.mCode;
    }
}
