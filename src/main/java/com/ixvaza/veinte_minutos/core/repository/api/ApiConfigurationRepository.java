/*
 * Reads and writes the app configuration for a device through the remote API. The device id
 * appears both in the URL path and as the deviceUid parameter. Reads parse an OK response with
 * AppConfigurationParser. Writes serialize the configuration to JSON and send it as one quoted,
 * escaped string. Neither method catches exceptions from executePost or the parser.
 */
package com.ixvaza.veinte_minutos.core.repository.api;

import com.ixvaza.veinte_minutos.core.AppConfiguration;
import com.ixvaza.veinte_minutos.core.Environment;
import com.ixvaza.veinte_minutos.core.parser.AppConfigurationParser;
import com.ixvaza.veinte_minutos.core.repository.ConfigurationRepository;

public class ApiConfigurationRepository extends ApiRepository implements ConfigurationRepository {

    public ApiConfigurationRepository(Environment env, String clientId, String region, String accessToken) {
        super(env, clientId, region, accessToken);
    }

    @Override
    public AppConfiguration findById(String id) {
        // With id 7, the read goes to the prefix plus configuration/get/7/ under the method name
        // configuration/get.
        String url = getApiUrlPrefix() + "configuration/get/" + id + "/";

        ApiResponse apiResponse = this.executePost(new ApiRequest().url(url)
                .addParameter("deviceUid", id)
                .methodName("configuration/get"));

        if ((apiResponse != null) && (apiResponse.getCode() == ApiResponseCode.OK)) {
            return AppConfigurationParser.parse(apiResponse);
        }

        // Null covers both a missing response and any non-OK code.
        return null;
    }

    @Override
    public AppConfiguration save(String id, AppConfiguration configuration) {
        String url = getApiUrlPrefix() + "configuration/set/" + id + "/";

        // The JSON is wrapped as a string literal with its inner quotes escaped, so {"a":1} is
        // sent as "{\"a\":1}" and the parameter holds one quoted string, not a nested object.
        ApiResponse apiResponse = this.executePost(new ApiRequest().url(url)
                .addParameter("deviceUid", id)
                .addParameter("configuration", "\"" + AppConfigurationParser.toJson(configuration).toString().replace("\"", "\\\"") + "\"")
                .methodName("configuration/set"));

        // On success the configuration object that was passed in is returned, not one parsed from
        // the response. Null means the write got no response or a non-OK code.
        if ((apiResponse != null) && (apiResponse.getCode() == ApiResponseCode.OK)) {
            return configuration;
        }

        return null;
    }
}
