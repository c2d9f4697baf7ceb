/*
 * Builds an IncomingNotification from the data map of a push message. There is one overload for
 * Firebase Cloud Messaging and one for Huawei Push Kit, and they differ only in how the map is
 * obtained. Title, big image URL and URL are copied when their keys are present, and contentType
 * selects either a content type or a collection type. The group key holds a JSON string that is
 * handed to IncomingNotificationGroupParser, and the title falls back to the caller's default.
 */
package com.ixvaza.veinte_minutos.core.parser;

import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;
import com.ixvaza.veinte_minutos.core.ContentCollectionType;
import com.ixvaza.veinte_minutos.core.ContentType;
import com.ixvaza.veinte_minutos.core.IncomingNotification;
import com.ixvaza.veinte_minutos.core.IncomingNotificationGroup;

import java.util.Map;

public class IncomingNotificationParser {

    private final static String TAG = "IncNotificationParser";

    /**
     * Keys looked up in the message data map. Both overloads use the same keys, so one payload
     * works with either push provider.
     */
    private final static String TITLE = "title";
    private final static String BIG_IMG_URL = "bigImgUrl";
    private final static String URL = "url";
    private final static String CONTENT_TYPE = "contentType";
    private final static String GROUP = "group";

    public static IncomingNotification parse(RemoteMessage message, String defaultTitle) {
        IncomingNotification imgNotification = null;

        imgNotification = new IncomingNotification();

        message.getNotification();

        Map<String, String> data = message.getData();
        // A missing data map leaves every field at its default, and only the fallback title is
        // set.
        if (data != null && data.containsKey(TITLE)) {
            imgNotification.setTitle(data.get(TITLE)); // parse Title
            Log.v(TAG, TITLE + ": " + imgNotification.getTitle());
        }
        if (data != null) {
            if (data.containsKey(BIG_IMG_URL)) {
                imgNotification.setBigImgUrl(data.get(BIG_IMG_URL)); // parse image URL
                Log.v(TAG, BIG_IMG_URL + ": " + imgNotification.getBigImgUrl());
            }
            if (data.containsKey(URL)) {
                imgNotification.setUrl(data.get(URL)); // parse URL
                Log.v(TAG, URL + ": " + imgNotification.getUrl());
            }
            if (data.containsKey(CONTENT_TYPE)) {
                String contentType = data.get(CONTENT_TYPE);// parse Type
                // ContentType.from is tried first, and only when it returns null is the same
                // string treated as a ContentCollectionType. A value both accept therefore always
                // becomes a content type, and the collection type stays unset.
                ContentType type = ContentType.from(contentType);
                if (type != null) {
                    imgNotification.setContentType(type);
                } else {
                    imgNotification.setCollectionType(ContentCollectionType.from(contentType));
                }
            }
        }
        if (data != null && data.containsKey(GROUP)) {
            String strGroup = data.get(GROUP);
            // A group string that is not valid JSON gives a null group, which is still set on the
            // notification.
            IncomingNotificationGroup group = IncomingNotificationGroupParser.parse(strGroup);
            imgNotification.setGroup(group);
        }

        // NOTE: Title can't be null; don't remove it
        if (TextUtils.isEmpty(imgNotification.getTitle())) {
            imgNotification.setTitle(defaultTitle);
        }

        return imgNotification;

    }

    public static IncomingNotification parse(com.huawei.hms.push.RemoteMessage message, String defaultTitle) {

        IncomingNotification imgNotification = null;

        imgNotification = new IncomingNotification();

        message.getNotification();

        // Same steps as the Firebase overload, reading the map through getDataOfMap.
        Map<String, String> data = message.getDataOfMap();
        if (data != null && data.containsKey(TITLE)) {
            imgNotification.setTitle(data.get(TITLE)); // parse Title
            Log.v(TAG, TITLE + ": " + imgNotification.getTitle());
        }
        if (data != null) {
            if (data.containsKey(BIG_IMG_URL)) {
                imgNotification.setBigImgUrl(data.get(BIG_IMG_URL)); // parse image URL
                Log.v(TAG, BIG_IMG_URL + ": " + imgNotification.getBigImgUrl());
            }
            if (data.containsKey(URL)) {
                imgNotification.setUrl(data.get(URL)); // parse URL
                Log.v(TAG, URL + ": " + imgNotification.getUrl());
            }
            if (data.containsKey(CONTENT_TYPE)) {
                String contentType = data.get(CONTENT_TYPE);// parse Type
                ContentType type = ContentType.from(contentType);
                if (type != null) {
                    imgNotification.setContentType(type);
                } else {
                    imgNotification.setCollectionType(ContentCollectionType.from(contentType));
                }
            }
        }
        if (data != null && data.containsKey(GROUP)) {
            String strGroup = data.get(GROUP);
            IncomingNotificationGroup group = IncomingNotificationGroupParser.parse(strGroup);
            imgNotification.setGroup(group);
        }

        // NOTE: Title can't be null; don't remove it
        if (TextUtils.isEmpty(imgNotification.getTitle())) {
            imgNotification.setTitle(defaultTitle);
        }

        return imgNotification;

    }
}
