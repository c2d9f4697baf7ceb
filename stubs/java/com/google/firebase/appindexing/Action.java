// Stand-in for Firebase App Indexing (firebase-appindexing is not served here): a user action on
// a page.
package com.google.firebase.appindexing;

public class Action {
    private final String mName;
    private final String mUrl;

    public Action(String name, String url) {
        mName = name;
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }
}
