// Stand-in for Google Tag Manager's Container (see TagManager): keeps the callbacks registered
// on it.
package com.google.android.gms.tagmanager;

import java.util.HashMap;
import java.util.Map;

public class Container {

    public interface FunctionCallMacroCallback {
        Object getValue(String functionName, Map<String, Object> parameters);
    }

    public interface FunctionCallTagCallback {
        void execute(String tagName, Map<String, Object> parameters);
    }

    private final Map<String, FunctionCallMacroCallback> mMacros = new HashMap<>();
    private final Map<String, FunctionCallTagCallback> mTags = new HashMap<>();

    /**
     * Stored only; unlike Tag Manager, nothing here ever calls a registered callback.
     */
    public void registerFunctionCallMacroCallback(String name, FunctionCallMacroCallback callback) {
        mMacros.put(name, callback);
    }

    public void registerFunctionCallTagCallback(String name, FunctionCallTagCallback callback) {
        mTags.put(name, callback);
    }
}
