/*
 * The two layouts a content can use, each tied to a string code.
 */
package com.ixvaza.veinte_minutos.core;

public enum ContentLayout {
    STANDARD("standard"),
    FEATURED("featured");

    private String mCode;

    private ContentLayout(String code) {
        this.mCode = code;
    }

    /**
     * An unknown or null code falls back to STANDARD, so the result is never null.
     */
    public static ContentLayout from(String code) {
        for (ContentLayout layoutFrom : values()) {
            if (layoutFrom.getCode().equals(code)) {
                return layoutFrom;
            }
        }
        return STANDARD;
    }

    public String getCode() {
        return this.mCode;
    }
}
