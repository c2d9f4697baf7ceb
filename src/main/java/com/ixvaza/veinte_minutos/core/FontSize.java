/*
 * Defines four font-size steps, each pairing a stored code string with a text scale factor and a
 * web view zoom value; from() resolves a stored code back to its step.
 */
package com.ixvaza.veinte_minutos.core;

public enum FontSize {
    FONT_SIZE_1("FONT_SIZE_1", 0.75f, 25),
    FONT_SIZE_2("FONT_SIZE_2", 0.875f, 50),
    /**
     * FONT_SIZE_3 is the baseline, with factor 1 and zoom 100, and getDefaultFontSize() returns
     * it.
     */
    FONT_SIZE_3("FONT_SIZE_3", 1f, 100),
    FONT_SIZE_4("FONT_SIZE_4", 1.25f, 150);

    private String mCode;
    private float mFactor;
    private int mZoom;

    FontSize(String code, float factor, int zoom){
        mCode = code;
        mFactor = factor;
        mZoom = zoom;
    }

    public static FontSize from(String code) {
        for(FontSize f : FontSize.values()) {
            if(f.getCode().equals(code)) {
                return f;
            }
        }
        // Unknown or null codes give null rather than a default, so callers must handle a missing
        // size.
        return null;
    }

    public static FontSize getDefaultFontSize() {
        return FontSize.FONT_SIZE_3;
    }

    public String getCode() {
        return mCode;
    }

    public float getFactor() {
        return mFactor;
    }

    public int getWebViewZoom(){
        return mZoom;
    }
}
