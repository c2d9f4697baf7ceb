/*
 * Builds a Horoscope from JSON: its identifying fields, a list of sign predictions passed one at a
 * time to HoroscopePredictionParser, and optional xiti and DFP blocks. A JSONException does not
 * null the result. The horoscope is returned with the fields that were set before the failure.
 */
package com.ixvaza.veinte_minutos.core.repository.api.parser;

import android.util.Log;

import com.ixvaza.veinte_minutos.core.Horoscope;
import com.ixvaza.veinte_minutos.core.HoroscopePrediction;
import com.ixvaza.veinte_minutos.core.XitiConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HoroscopeParser {

    private static final String TAG = "HoroscopeParser";

    public static Horoscope parse(final JSONObject json) {
        final Horoscope horoscope;
        // A null json gives a null horoscope; any non-null json always yields an object.
        if (json != null) {
            horoscope = new Horoscope();
            try {
                horoscope.setId(json.get("id").toString());
                horoscope.setPermalink(json.getString("permalink"));
                horoscope.setMethod(json.getString("method"));
                horoscope.setNavigationActiveId(json.optString("navigationActiveId"));

                // A prediction that fails is dropped inside parsePredictions, but a "predictions"
                // value that is not an array throws here and skips the xiti and dfp blocks.
                if (json.has("predictions")) {
                    horoscope.setPredictions(parsePredictions(json.getJSONArray("predictions")));
                }
                if (json.has("xiti")) {
                    horoscope.setXitiConfiguration(parseXitiConfiguration(json.getJSONObject("xiti")));
                }
                if (json.has("dfp")) {
                    horoscope.setDFPAdvertising(ContentCollectionParser.parseDFPAdvertising(json.getJSONObject("dfp")));
                }
            } catch (final JSONException exc) {
                Log.e(TAG, "Error while parsing horoscope", exc);
            }
        } else {
            horoscope = null;
        }
        return horoscope;
    }

    private static List<HoroscopePrediction> parsePredictions(final JSONArray predictionsArray) {
        final List<HoroscopePrediction> predictionsList = new ArrayList<>();
        // Each element is handled alone. One that is not a JSON object is logged with its source
        // index and skipped, so log indices refer to the array, not to the resulting list.
        for (int i = 0; i < predictionsArray.length(); i++) {
            try {
                predictionsList.add(HoroscopePredictionParser.parse(predictionsArray.getJSONObject(i)));
            } catch (final JSONException exc) {
                Log.e(TAG, "Could not parse prediction in position: " + i + "\n Error:", exc);
            }
        }
        return predictionsList;
    }

    /**
     * Reads only "level2", the same as the copies in ArticleParser and ContentCollectionParser.
     */
    public static XitiConfiguration parseXitiConfiguration(final JSONObject json) {
        final XitiConfiguration configuration = new XitiConfiguration();
        configuration.setXitilevel(json.optString("level2"));
        return configuration;
    }
}
