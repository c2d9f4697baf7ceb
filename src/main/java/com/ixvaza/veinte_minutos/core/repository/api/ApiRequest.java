/*
 * Holds one API call as a URL, a method name and an ordered list of key/value parameters, built by
 * chaining url, methodName and addParameter. getParametersValues reads the values back URL-encoded
 * in insertion order. getSignature works on a sorted copy, so the signature does not depend on the
 * order in which parameters were added.
 */
package com.ixvaza.veinte_minutos.core.repository.api;

import android.util.Log;

import com.ixvaza.veinte_minutos.core.helper.CryptographyHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Model class for any item or source provider API request. It includes the url and a list of
 * parameters.
 */
public class ApiRequest {

    private static final String TAG = "ApiRequest";
    public static final String APP = "app";
    public static final String ARTICLE_ID = "articleId";
    public static final String CONFIGURATION = "configuration";
    public static final String CONTENT_TYPE = "contentType";
    public static final String DEVICE_UID = "deviceUid";
    public static final String EMAIL = "email";
    public static final String ID = "id";
    public static final String PAGE = "page";
    public static final String PASS = "pass";
    public static final String TEXT = "text";
    public static final String TYPE = "type";
    public static final String USER = "user";
    public static final String USER_ID = "userId";
    public static final String PROVIDER = "provider";
    public static final String URL = "url";
    public static final String SESSION_TOKEN = "sessionToken";

    /**
     * URL-encodes with UTF-8, so "a b&c" becomes "a+b%26c"; if the charset lookup fails it logs a
     * warning and returns the input unchanged.
     */
    private static String encode(String key) {
        try {
            return URLEncoder.encode(key, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.w(TAG, "error encoding " + key, e);
        }
        return key;
    }

    private String mMethodName;
    private List<ApiRequestParameter> mParameters = new ArrayList<ApiRequestParameter>();
    private String mUrl;

    /**
     * Sorts a copy using ApiRequestParameter's natural ordering, leaving mParameters in insertion
     * order for getParameters and getParametersValues.
     */
    private List<ApiRequestParameter> sortParametersByKey() {
        List<ApiRequestParameter> parameters = new ArrayList<ApiRequestParameter>(mParameters);
        Collections.sort(parameters);
        return parameters;
    }

    public ApiRequest addParameter(String key, String value) {
        mParameters.add(new ApiRequestParameter(key, value));
        return this;
    }

    /**
     * Returns the live list, so changes made by the caller alter this request.
     */
    public List<ApiRequestParameter> getParameters() {
        return mParameters;
    }

    public String[] getParametersValues() {
        String[] parametersValues = new String[mParameters.size()];
        int index = 0;
        for (ApiRequestParameter parameter : mParameters) {
            parametersValues[index] = encode(parameter.getValue());
            index++;
        }
        return parametersValues;
    }

    /**
     * Concatenates apiKey, the method name and each parameter value in sorted order, leaving the
     * keys out. It then appends apiSecret and returns the MD5 of the whole string: with key k,
     * method user/check and sorted values 5 and t, the hashed input is "kuser/check5t" followed by
     * the secret. encodeParameterValues decides whether values are URL-encoded first, which
     * changes the hash whenever a value contains characters that encode rewrites.
     */
    public String getSignature(String apiKey, String apiSecret, boolean encodeParameterValues) {
        String result;
        result = apiKey + mMethodName;
        for (ApiRequestParameter parameter : sortParametersByKey()) {
            if (encodeParameterValues) {
                result += encode(parameter.getValue());
            } else {
                result += parameter.getValue();
            }
        }
        return CryptographyHelper.md5(result + apiSecret);
    }

    public String getUrl() {
        return mUrl;
    }

    public boolean hasParameters() {
        return mParameters != null && mParameters.size() > 0;
    }

    public ApiRequest methodName(String methodName) {
        this.mMethodName = methodName;
        return this;
    }

    public ApiRequest url(String url) {
        this.mUrl = url;
        return this;

    }

    public String getmMethodName() {
        return mMethodName;
    }
}
