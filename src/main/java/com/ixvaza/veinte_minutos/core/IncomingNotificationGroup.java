package com.ixvaza.veinte_minutos.core;

/**
 * The group of a push notification: its id tags the group summary, and its title and url are
 * shown and opened when the group holds more than one notification. Every field stays null until
 * it is set. The content type is kept as the raw code that the push carried.
 */
public class IncomingNotificationGroup {

    private String mId;
    private String mContentType;
    private String mTitle;
    private String mUrl;

    public String getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setContentType(String contentType) {
        mContentType = contentType;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}
