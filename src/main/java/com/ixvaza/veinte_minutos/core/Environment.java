/*
 * Enumerates deployment environments, each tied to a lowercase code string that from() matches
 * exactly.
 */
package com.ixvaza.veinte_minutos.core;

public enum Environment {
    DEV("dev"),
    INTEGRATION("integration"),
    QA("qa"),
    PROD("prod");

    private String mCode;

    Environment(String code){
        mCode = code;
    }

    public static Environment from(String code) {
        for(Environment e : Environment.values()) {
            if(e.getCode().equals(code)) {
                return e;
            }
        }
        // Unmatched, null or differently cased codes fall back to DEV rather than null.
        return DEV;
    }

    public String getCode(){
        return mCode;
    }
}
