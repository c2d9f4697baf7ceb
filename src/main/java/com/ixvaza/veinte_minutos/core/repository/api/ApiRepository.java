/*
 * Base for API-backed repositories: the constructor builds one Api client from environment, key
 * and secret and keeps the URL prefix. Subclasses send requests through execute or executePost,
 * which delegate to that client.
 */
package com.ixvaza.veinte_minutos.core.repository.api;

import com.ixvaza.veinte_minutos.core.Environment;

public abstract class ApiRepository {

    private Api mApi;
    private String mApiUrlPrefix;

    public ApiRepository(
            Environment environment,
            String apiKey,
            String apiSecret,
            String apiUrlPrefix) {
        mApi = new Api(environment, apiKey, apiSecret);
        mApiUrlPrefix = apiUrlPrefix;
    }

    protected ApiResponse execute(ApiRequest request) {
        return mApi.execute(request);
    }

    protected ApiResponse executePost(ApiRequest request) {
        return mApi.executePost(request);
    }


    protected String getApiUrlPrefix() {
        return mApiUrlPrefix;
    }
}
