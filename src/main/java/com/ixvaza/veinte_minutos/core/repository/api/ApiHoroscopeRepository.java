/*
 * Fetches the horoscope section for a date from the remote API. A valid response is parsed with
 * HoroscopeParser, and anything else gives null. The request goes to the horoscope-section
 * collection path, with method name horoscope and the date's code as the id parameter.
 */
package com.ixvaza.veinte_minutos.core.repository.api;

import android.util.Log;

import com.ixvaza.veinte_minutos.core.ContentCollectionType;
import com.ixvaza.veinte_minutos.core.Environment;
import com.ixvaza.veinte_minutos.core.Horoscope;
import com.ixvaza.veinte_minutos.core.HoroscopeDate;
import com.ixvaza.veinte_minutos.core.repository.HoroscopeRepository;
import com.ixvaza.veinte_minutos.core.repository.api.parser.HoroscopeParser;

public class ApiHoroscopeRepository extends ApiRepository implements HoroscopeRepository {

    private static final String TAG = "ApiHoroscopeRepo";

    public ApiHoroscopeRepository(Environment env, String clientId, String region, String accessToken) {
        super(env, clientId, region, accessToken);
    }

    @Override
    public Horoscope findHoroscopeSectionByDate(HoroscopeDate date) {
        ApiResponse response = doRequest(date);
        // Logs the validity result before acting on it, so a null return can be traced to an
        // invalid response.
        Log.d(TAG, "Response is valid: " + response.isValid());

        if (response.isValid()) {
            return HoroscopeParser.parse(response.getData());
        }

        return null;
    }

    /**
     * The date is reduced to its code. For code D, the request goes to the prefix plus the
     * horoscope-section code and a slash, with id=D.
     */
    private ApiResponse doRequest(HoroscopeDate date) {
        String url = getApiUrlPrefix() + ContentCollectionType.HOROSCOPE_SECTION.getCode() + "/";
        return execute(new ApiRequest()
                .url(url)
                .methodName("horoscope")
                .addParameter("id", date.getCode()));
    }

}
