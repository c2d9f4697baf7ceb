/*
 * Turns an OkHttp response into an ApiResponse, with three outcomes. A missing response, a status
 * other than 200, or a "status" block whose code maps to KO gives SERVER_ERROR. A body that cannot
 * be read or parsed as JSON gives INTERNAL_ERROR. Otherwise the result carries the status code,
 * the error fields and the "data" payload. The body is expected to be a JSON object with a
 * "status" object and a "data" member that may be an object or an array.
 */
package com.ixvaza.veinte_minutos.core.repository.api.parser;

import android.util.Log;

import com.ixvaza.veinte_minutos.core.repository.api.ApiResponse;
import com.ixvaza.veinte_minutos.core.repository.api.ApiResponseCode;
import com.ixvaza.veinte_minutos.core.repository.api.ApiResponseType;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiResponseParser {

    /**
     * Only this exact HTTP status counts as success; any other code, even another 2xx such as 204,
     * goes straight to SERVER_ERROR without reading the body.
     */
    public static final int OK = 200;

    private static final String TAG = "ApiResponseParser";

    public static ApiResponse parse(Response jsonObject) {

        if (jsonObject == null || jsonObject.code() != OK) {
            Log.e(TAG, "Received invalid response. code: " + (jsonObject != null ? jsonObject.code() : ""));
            return new ApiResponse(ApiResponseType.SERVER_ERROR);
        }

        try {
            // A body that is not JSON, or that lacks a "status" object, throws here or on the next
            // line and ends in the catch, giving INTERNAL_ERROR.
            JSONObject response = new JSONObject(jsonObject.body().string());
            JSONObject statusObject = response.getJSONObject("status");

            ApiResponseCode code = ApiResponseCode.from(statusObject.optString("code"));

            ApiResponse apiResponse = new ApiResponse()
                    .code(code)
                    .errorCode(statusObject.optString("errorCode"))
                    .errorMessage(statusObject.optString("errorMessage"));

            // A KO result keeps its code, error code and message for the caller but carries no
            // data.
            if (code == ApiResponseCode.KO) {
                Log.e(TAG, "Received server error response. " +
                        "errorCode: " + apiResponse.getErrorCode() + " " +
                        "errorMessage: " + apiResponse.getErrorMessage());
                apiResponse.type(ApiResponseType.SERVER_ERROR);
                return apiResponse;
            }

            JSONObject data;
            JSONArray dataArray;

            data = response.optJSONObject("data");
            if (data != null) {
                apiResponse.data(data);
            } else {
                // data is not an object, so it is taken as an array
                dataArray = response.optJSONArray("data");
                apiResponse.data(dataArray);
            }
            jsonObject.body().close();

            return apiResponse;

        } catch (Exception exc) {
            Log.e(TAG, "Error while parsing response body", exc);
        }

        return new ApiResponse(ApiResponseType.INTERNAL_ERROR);
    }

}
