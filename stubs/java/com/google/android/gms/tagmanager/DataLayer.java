// Stand-in for Google Tag Manager's DataLayer (see TagManager): keeps the last values pushed.
package com.google.android.gms.tagmanager;

import java.util.HashMap;
import java.util.Map;

public class DataLayer {

    private final Map<String, Object> mValues = new HashMap<>();

    public static Map<String, Object> mapOf(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
        }
        return map;
    }

    public void push(Map<String, Object> update) {
        // Flat overwrite: no nested-map merge or event-triggered tags, unlike Tag Manager.
        mValues.putAll(update);
    }

    public Object get(String key) {
        return mValues.get(key);
    }
}
