/*
 * Dispatches content JSON to the parser for its "contentType". List items go through
 * parseContentListItem and detail screens through parseDetail. Both treat a type that
 * ContentType.from maps to null as an article.
 */
package com.ixvaza.veinte_minutos.core.repository.api.parser;

import android.util.Log;

import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.ContentType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentParser {

    private static final String TAG = "ContentParser";


    /**
     * Parse the content list
     *
     * @param items to parse
     * @return parsed content list
     */
    public static List<Content> parse(JSONArray items) {
        // Each element is parsed on its own. A JSONException for one element is logged and that
        // element skipped, so the list can be shorter than the array. Whatever a type parser
        // returns, including null, is added.
        List<Content> contentList = new ArrayList<>();

        for (int i = 0; i < items.length(); i++) {
            try {

                contentList.add(parseContentListItem(items.getJSONObject(i)));
            } catch (JSONException exc) {
                Log.e(TAG, "Error while parsing content list", exc);
            }

        }
        return contentList;
    }

    public static Content parseContentListItem(final JSONObject jsonObject) throws JSONException {
        // getString throws when "contentType" is missing, which parse turns into a skipped element
        // and other callers into a failed parse.
        ContentType type = ContentType.from(jsonObject.getString("contentType"));

        // default type = ContentType.ARTICLE
        if (type == null) {
            type = ContentType.ARTICLE;
        }

        switch (type) {
            case PHOTO_GALLERY:
                return PhotoGalleryParser.parse(jsonObject);
            case VIDEO:
                return VideoParser.parse(jsonObject);
            case PHOTO:
                return PhotoParser.parse(jsonObject);
            case HOROSCOPE:
                return HoroscopeParser.parse(jsonObject);
            // default is placed before ARTICLE so that any type this switch does not list also
            // reaches the article parser.
            default:
            case ARTICLE:
                return ArticleParser.parse(jsonObject);
        }
    }


    public static Content parseDetail(JSONObject jsonObject) {

        try {
            ContentType type = ContentType.from(jsonObject.getString("contentType"));
            // default type = ContentType.ARTICLE
            if (type == null) {
                type = ContentType.ARTICLE;
            }

            switch (type) {
                case PHOTO_GALLERY:
                    return PhotoGalleryParser.parseDetail(jsonObject);
                case VIDEO:
                    return VideoParser.parseDetail(jsonObject);
                // PHOTO and HOROSCOPE have no detail case here, so, like any unlisted type, they
                // are parsed as article detail.
                default:
                case ARTICLE:
                    return ArticleParser.parseDetail(jsonObject);
            }
        } catch (JSONException exc) {
            Log.e(TAG, "Error json while parsing detail", exc);
        }
        // Reached only when reading "contentType" throws.
        return null;
    }

}
