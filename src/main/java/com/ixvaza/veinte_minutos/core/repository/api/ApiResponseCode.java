/*
 * Maps the API's "ok" and "ko" status strings to constants. from compares case-sensitively and
 * returns KO for anything unmatched, so "OK" or null both give KO.
 */
package com.ixvaza.veinte_minutos.core.repository.api;

public enum ApiResponseCode {

    OK("ok"),
    KO("ko");

    public static ApiResponseCode from(String code) {
        for (ApiResponseCode apiResponseCode: ApiResponseCode.values()) {
            if (apiResponseCode.getCode().equals(code)) {
                return apiResponseCode;
            }
        }
        return KO;
    }

    private String mCode;

    ApiResponseCode(String code) {
        mCode = code;
    }

    public String getCode() {
        return mCode;
    }
}
