/*
 * Lists the two UI themes, each pairing a short code with a CSS theme class name.
 */
package com.ixvaza.veinte_minutos.core;

public enum AppTheme {

    DARK("dark", "theme-dark"),
    LIGHT("light", "theme-light");

    private String mCode;
    private String mCssTheme;

    AppTheme(String code, String cssTheme) {
        mCode = code;
        mCssTheme = cssTheme;
    }

    public String getCode() {
        return mCode;
    }

    public String getCssTheme() {
        return mCssTheme;
    }

    /**
     * Linear lookup by code, not by enum name; an unknown or null code yields null.
     */
    public static AppTheme from(String name) {
        for(AppTheme value : values()){
            if(value.getCode().equals(name)) return value;
        }
        return null;
    }
}
