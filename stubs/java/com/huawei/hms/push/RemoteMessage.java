// Stand-in for Huawei Push Kit's RemoteMessage (HMS is not served here): a push message's data.
package com.huawei.hms.push;

import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> mData;

    public RemoteMessage(Map<String, String> data) {
        mData = data;
    }

    public Object getNotification() {
        return null;
    }

    public Map<String, String> getDataOfMap() {
        return mData;
    }
}
