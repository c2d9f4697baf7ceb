package com.ixvaza.veinte_minutos.core.repository.api;

/**
 * One key/value parameter of an ApiRequest. Parameters order by key alone, which is the order in
 * which ApiRequest.getSignature hashes the values; the key must be non-null.
 */
public class ApiRequestParameter implements Comparable<ApiRequestParameter> {

    private String mKey;
    private String mValue;

    public ApiRequestParameter(String key, String value) {
        mKey = key;
        mValue = value;
    }

    public String getKey() {
        return mKey;
    }

    public String getValue() {
        return mValue;
    }

    @Override
    public int compareTo(ApiRequestParameter another) {
        return mKey.compareTo(another.getKey());
    }
}
