/*
 * Fetches navigation menu items from the navigation endpoint. A valid response is parsed with
 * NavigationMenuParser, and anything else gives null. The TV variant sends the same request with
 * an extra app=tv parameter, and the two methods are otherwise identical.
 */
package com.ixvaza.veinte_minutos.core.repository.api;

import com.ixvaza.veinte_minutos.core.Environment;
import com.ixvaza.veinte_minutos.core.NavigationMenuItem;
import com.ixvaza.veinte_minutos.core.repository.NavigationMenuRepository;
import com.ixvaza.veinte_minutos.core.repository.api.parser.NavigationMenuParser;

import java.util.List;

public class ApiNavigationMenuRepository extends ApiRepository implements NavigationMenuRepository {

    public ApiNavigationMenuRepository(Environment env, String clientId, String region, String accessToken) {
        super(env, clientId, region, accessToken);
    }

    @Override
    public List<NavigationMenuItem> findAll() {
        String url = getApiUrlPrefix() + "navigation/";

        ApiResponse apiResponse = execute(new ApiRequest()
                .url(url)
                .methodName("navigation"));

        // NavigationMenuParser receives the whole response, not only its data.
        if (apiResponse.isValid()) {
            return NavigationMenuParser.parse(apiResponse);
        }

        return null;
    }

    @Override
    public List<NavigationMenuItem> findAllTv() {
        String url = getApiUrlPrefix() + "navigation/";

        // The app parameter set to tv is the only difference from findAll. Both share the URL,
        // method name and parsing.
        ApiResponse apiResponse = execute(new ApiRequest()
                .url(url)
                .addParameter("app", "tv")
                .methodName("navigation"));

        if (apiResponse.isValid()) {
            return NavigationMenuParser.parse(apiResponse);
        }

        // Null means the response was not valid, so callers must tell this apart from an empty
        // list.
        return null;
    }
    
    
}
