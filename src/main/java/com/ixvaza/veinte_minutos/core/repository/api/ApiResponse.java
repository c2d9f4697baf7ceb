/*
 * Carries the outcome of one API call: a type that decides success, an optional ok/ko code, a
 * payload that is either a JSONObject or a JSONArray, and the server's error code and message. It
 * is assembled by chaining code, data, errorCode, errorMessage and type. Repositories read it by
 * checking isValid or getType before parsing the payload.
 */
package com.ixvaza.veinte_minutos.core.repository.api;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Response received after a client requests information to a source provider or item API
 */
public class ApiResponse {

    /**
     * Several constants share one string, such as ID and ID_TAG ("id"), TITLE and TITLE_TAG
     * ("title"), and COLOR and MAIN_COLOR ("mainColor"), so either name gives the same lookup.
     */
    public static final String AD_UNIT_BASE = "adUnitBase";
    public static final String AUTHOR = "author";
    public static final String AVATAR = "avatar";
    public static final String BREAKINGNEWS_ENABLED_TAG = "breakingNewsEnabled";
    public static final String CHILDREN = "children";
    public static final String CODE = "code";
    public static final String COLOR = "mainColor";
    public static final String COMMENTABLE_ID = "commentableId";
    public static final String COMMENT_COUNT = "commentCount";
    public static final String COMMENTS_VISIBLE = "commentsVisible";
    public static final String COMMENTS_OPEN= "commentsOpen";
    public static final String CONFIGURATION_TAG = "configuration";
    public static final String CONTENT_TYPE = "contentType";
    public static final String DATA = "data";
    public static final String DFP = "dfp";
    public static final String DEVICE_TAG = "device";
    public static final String ERROR_CODE = "errorCode";
    public static final String ERROR_MESSAGE = "errorMessage";
    public static final String FEATURED_ITEM = "featuredItem";
    public static final String FIRST_NAME = "firstName";
    public static final String ID = "id";
    public static final String ID_TAG = "id";
    public static final String INTRO = "intro";
    public static final String ITEMS = "items";
    public static final String KEY = "key";
    public static final String TOPICS = "topics";
    public static final String LAYOUT = "layout";
    public static final String LAST_NAME = "lastName";
    public static final String LIST_THUMBNAIL = "listThumbnail";
    public static final String LIVEFIRE_TOKEN = "livefyreToken";
    public static final String MAIN_COLOR = "mainColor";
    public static final String METHOD = "method";
    public static final String NAME = "name";
    public static final String NATIVE_AD_UNIT = "nativeAdUnit";
    public static final String NAVIGATION_ACTIVE_ID = "navigationActiveId";
    public static final String NAVIGATION_ID = "navigationId";
    public static final String NOTIFICATIONS_ENABLED_TAG = "notificationsEnabled";
    public static final String ON_DEMAND_VIDEO = "onDemandVideo";
    public static final String PERMALINK = "permalink";
    public static final String PHOTOS = "photos";
    public static final String PHOTO_GALLERIES = "photogalleries";
    public static final String PREDICTIONS = "predictions";
    public static final String PUB_TIMESTAMP = "pubTimestamp";
    public static final String SECTION = "section";
    public static final String SESSION_TOKEN = "sessionToken";
    public static final String SIGN_CODE = "signCode";
    public static final String SIGN_ID = "signId";
    public static final String SIGN_NAME = "signName";
    public static final String STATUS = "status";
    public static final String STREAMING_VIDEO = "streamingVideo";
    public static final String SUBSTOPICS_TAG = "subscribedTopics";
    public static final String TARGETING = "targeting";
    public static final String TEXT = "text";
    public static final String THUMBNAIL = "thumbnail";
    public static final String THUMB_WIDTH = "thumbWidth";
    public static final String THUMB_HEIGHT = "thumbHeight";
    public static final String THUMB_FOOTER = "thumbFooter";

    public static final String TITLE = "title";
    public static final String TITLE_TAG = "title";
    public static final String URL = "url";
    public static final String USER = "user";
    public static final String VALUE = "value";
    public static final String VIDEOS = "videos";
    public static final String XITI = "xiti";
    public static final String XITI_LEVEL = "level2";

    private ApiResponseCode mCode;
    /**
     * Stored untyped so that one response can hold either an object or an array; the matching
     * getter casts it back.
     */
    private Object mData;
    private String mErrorCode;
    private String mErrorMessage;
    /**
     * Starts as VALID, so a response built with the no-argument constructor counts as a success
     * until type changes it.
     */
    private ApiResponseType mType = ApiResponseType.VALID;

    public ApiResponse(ApiResponseType type) {
        mType = type;
    }

    public ApiResponse() {
        mType = ApiResponseType.VALID;
    }

    /**
     * Each setter returns this so a response can be built in one chain, for example new
     * ApiResponse().code(ApiResponseCode.OK).data(json).
     */
    public ApiResponse code(ApiResponseCode code) {
        this.mCode = code;
        return this;
    }

    public ApiResponse data(Object data) {
        this.mData = data;
        return this;
    }


    public ApiResponse errorCode(String errorCode) {
        this.mErrorCode = errorCode;
        return this;
    }

    public ApiResponse errorMessage(String errorMessage) {
        this.mErrorMessage = errorMessage;
        return this;
    }

    public ApiResponseCode getCode() {
        return mCode;
    }

    /**
     * Returns null when no payload is set; otherwise it casts to JSONObject, which throws
     * ClassCastException if the payload was a JSONArray. Callers must therefore pick the getter
     * that matches what the API returns for that call.
     */
    public JSONObject getData() {
        JSONObject data = null;
        if (mData != null) {
            data = (JSONObject) mData;
        }
        return data;
    }

    /**
     * Mirror of getData for array payloads; a JSONObject payload makes the cast throw
     * ClassCastException.
     */
    public JSONArray getDataArray() {
        JSONArray data = null;
        if (mData != null) {
            data = (JSONArray) mData;
        }
        return data;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public ApiResponseType getType() {
        return mType;
    }

    /**
     * True only for VALID; a null type, set through type(null) or the one-argument constructor,
     * counts as not valid.
     */
    public boolean isValid() {
        return mType != null && mType == ApiResponseType.VALID;
    }

    /**
     * Overwrites the type set at construction, so a builder chain can turn a response into an
     * error after its data is set.
     */
    public ApiResponse type(ApiResponseType type) {
        this.mType = type;
        return this;
    }

}
