/*
 * Resolves a route into a DeepLink by calling the deeplink endpoint and reading the contentType
 * field of the returned JSON. If that string matches a ContentType, the JSON is parsed as a single
 * content item. Otherwise, if it matches a ContentCollectionType, the JSON is parsed as a
 * collection. The DeepLink gets either a content or a collection, each set together with its type.
 * Null is returned when the response is invalid or the type string matches neither enum.
 */
package com.ixvaza.veinte_minutos.core.repository.api;

import android.util.Log;

import com.ixvaza.veinte_minutos.core.ContentCollection;
import com.ixvaza.veinte_minutos.core.ContentCollectionType;
import com.ixvaza.veinte_minutos.core.ContentType;
import com.ixvaza.veinte_minutos.core.DeepLink;
import com.ixvaza.veinte_minutos.core.Environment;
import com.ixvaza.veinte_minutos.core.repository.DeepLinkRepository;
import com.ixvaza.veinte_minutos.core.repository.api.parser.ContentCollectionParser;
import com.ixvaza.veinte_minutos.core.repository.api.parser.ContentParser;

import org.json.JSONObject;

public class ApiDeepLinkRepository extends ApiRepository implements DeepLinkRepository {

    private static final String METHOD_DEEP_LINK = "deeplink";
    private static final String TAG = "ApiDeepLinkRepository";

    public ApiDeepLinkRepository(Environment env, String clientId, String region, String accessToken) {
        super(env, clientId, region, accessToken);
    }

    @Override
    public DeepLink findByUrl(String route) {
        // The route is sent as the url parameter, not placed in the path, which is fixed at the
        // prefix plus deeplink/.
        String url = getApiUrlPrefix() + METHOD_DEEP_LINK + "/";

        ApiResponse apiResponse = execute(new ApiRequest()
                .url(url)
                .addParameter("url", route)
                .methodName(METHOD_DEEP_LINK));

        if (apiResponse.isValid()) {
            JSONObject jsonObject = apiResponse.getData();
            DeepLink deepLink = new DeepLink();
            // optString does not throw on a missing field, so the outcome for an absent type
            // depends on what the two from() lookups return for that string.
            String contentTypeStr = jsonObject.optString("contentType");
            ContentType contentType = ContentType.from(contentTypeStr);

            // Content types are checked first, so a string that both enums recognize is treated as
            // a single content item.
            if (contentType != null) {
                Log.d(TAG, "Parsed content with type: " + contentTypeStr);
                deepLink.setContentType(contentType);
                // The whole JSON object is handed to ContentParser.parseDetail, not a nested
                // field.
                deepLink.setContent(ContentParser.parseDetail(jsonObject));
                return deepLink;
            } else {
                ContentCollectionType contentCollectionType = ContentCollectionType.from(contentTypeStr);

                if (contentCollectionType != null) {
                    Log.d(TAG, "Parsing content collection with type: " + contentCollectionType + " json: " + jsonObject);
                    // The collection type from the lookup is stored before parsing. The log then
                    // reports the type carried by the parsed collection itself.
                    deepLink.setContentCollectionType(contentCollectionType);
                    ContentCollection contentCollection = ContentCollectionParser.parseContentCollection(jsonObject);
                    Log.d(TAG, "Parsed content collection with type: " + contentCollection.getType());
                    deepLink.setContentCollection(contentCollection);
                    return deepLink;
                }
            }
        }

        // Reached when the response is invalid or neither enum recognizes the type string.
        return null;
    }
}
