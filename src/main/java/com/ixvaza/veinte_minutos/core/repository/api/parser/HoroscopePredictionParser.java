/*
 * Maps one sign prediction from JSON to a HoroscopePrediction and never returns null. When a field
 * is missing or has the wrong type, it logs the error and returns the object with only the fields
 * read before that point. Fields are read in the order signId, signCode, signName, permalink,
 * text.
 */
package com.ixvaza.veinte_minutos.core.repository.api.parser;

import android.util.Log;

import com.ixvaza.veinte_minutos.core.HoroscopePrediction;

import org.json.JSONException;
import org.json.JSONObject;

public class HoroscopePredictionParser {

    private static final String TAG = "HoroPredictionParser";

    public static HoroscopePrediction parse(final JSONObject json) {
        final HoroscopePrediction prediction = new HoroscopePrediction();
        try {
            prediction.setId(json.getInt("signId"));
            prediction.setCode(json.getString("signCode"));
            prediction.setName(json.getString("signName"));
            prediction.setPermalink(json.getString("permalink"));
            prediction.setText(json.getString("text"));
        } catch (final JSONException exc) {
            Log.e(TAG, "Could not parse horoscope prediction", exc);
        }
        return prediction;
    }
}
