package com.ixvaza.veinte_minutos.core.repository.api;

import android.util.Log;

import com.ixvaza.veinte_minutos.core.Environment;
import com.ixvaza.veinte_minutos.core.repository.api.parser.ApiResponseParser;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends signed ApiRequests over HTTP and turns the answers into ApiResponses. Never returns null:
 * a network failure gives SERVER_ERROR and a url that cannot be parsed gives INTERNAL_ERROR.
 */
public class Api {

    private static final String TAG = "Api";
    private static final String API_KEY = "apiKey";
    private static final String SIGNATURE = "signature";
    private static final long TIMEOUT_SECONDS = 15;

    /**
     * One client for every Api, so they share its connection pool and threads.
     */
    private static final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build();

    private Environment mEnvironment;
    private String mApiKey;
    private String mApiSecret;

    public Api(Environment environment, String apiKey, String apiSecret) {
        mEnvironment = environment;
        mApiKey = apiKey;
        mApiSecret = apiSecret;
    }

    /**
     * Copies the request with null values sent as empty strings, since neither the signature's
     * encoding nor OkHttp accept a null value.
     */
    private static ApiRequest withoutNullValues(ApiRequest request) {
        ApiRequest copy = new ApiRequest()
                .url(request.getUrl())
                .methodName(request.getmMethodName());
        for (ApiRequestParameter parameter : request.getParameters()) {
            copy.addParameter(parameter.getKey(), parameter.getValue() != null ? parameter.getValue() : "");
        }
        return copy;
    }

    /**
     * The code names no header for the credentials, so GET and POST both send them as the last two
     * parameters, "apiKey" and "signature". The signature always hashes the URL-encoded values.
     */
    private String sign(ApiRequest request) {
        return request.getSignature(mApiKey, mApiSecret, true);
    }

    private static HttpUrl parseUrl(ApiRequest request) {
        HttpUrl url = request.getUrl() != null ? HttpUrl.parse(request.getUrl()) : null;
        if (url == null) {
            Log.e(TAG, "Invalid url: " + request.getUrl());
        }
        return url;
    }

    private ApiResponse send(Request httpRequest) {
        try (Response response = mClient.newCall(httpRequest).execute()) {
            return ApiResponseParser.parse(response);
        } catch (IOException e) {
            Log.e(TAG, "Error while requesting " + httpRequest.url(), e);
            return new ApiResponse(ApiResponseType.SERVER_ERROR);
        }
    }

    /**
     * GET of the request url with its parameters, apiKey and signature as the query string.
     */
    public ApiResponse execute(ApiRequest request) {
        ApiRequest signedRequest = withoutNullValues(request);
        HttpUrl url = parseUrl(request);
        if (url == null) {
            return new ApiResponse(ApiResponseType.INTERNAL_ERROR);
        }
        HttpUrl.Builder urlBuilder = url.newBuilder();
        for (ApiRequestParameter parameter : signedRequest.getParameters()) {
            urlBuilder.addQueryParameter(parameter.getKey(), parameter.getValue());
        }
        urlBuilder.addQueryParameter(API_KEY, mApiKey);
        urlBuilder.addQueryParameter(SIGNATURE, sign(signedRequest));
        return send(new Request.Builder().url(urlBuilder.build()).get().build());
    }

    /**
     * Form-encoded POST of the parameters, apiKey and signature to the request url.
     */
    public ApiResponse executePost(ApiRequest request) {
        ApiRequest signedRequest = withoutNullValues(request);
        HttpUrl url = parseUrl(request);
        if (url == null) {
            return new ApiResponse(ApiResponseType.INTERNAL_ERROR);
        }
        FormBody.Builder body = new FormBody.Builder();
        for (ApiRequestParameter parameter : signedRequest.getParameters()) {
            body.add(parameter.getKey(), parameter.getValue());
        }
        body.add(API_KEY, mApiKey);
        body.add(SIGNATURE, sign(signedRequest));
        return send(new Request.Builder().url(url).post(body.build()).build());
    }
}
