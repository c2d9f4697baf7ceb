/*
 * Turns the data array of an API response into a tree of navigation menu items, recursing into
 * each item's children array. Each array element is parsed on its own, so one malformed element is
 * logged and skipped instead of failing the whole menu.
 */
package com.ixvaza.veinte_minutos.core.repository.api.parser;

import android.util.Log;

import com.ixvaza.veinte_minutos.core.NavigationMenuItem;
import com.ixvaza.veinte_minutos.core.NavigationMenuItemType;
import com.ixvaza.veinte_minutos.core.repository.api.ApiResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NavigationMenuParser {
    private static final String TAG = "NavigationMenuParser";

    public static List<NavigationMenuItem> parse(ApiResponse response) {
        return parseItems(response.getDataArray());
    }

    private static List<NavigationMenuItem> parseItems(JSONArray jsonArray) {
        List<NavigationMenuItem> items = new ArrayList<>();
        // An element that lacks contentType or title, or whose children value is not an array,
        // throws and is dropped. For example, three elements where the second lacks title yield a
        // two-item list. Optional fields fall back to empty strings.
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonItem = jsonArray.getJSONObject(i);
                NavigationMenuItemType itemType = NavigationMenuItemType
                        .from(jsonItem.getString("contentType"));
                NavigationMenuItem menuItem = new NavigationMenuItem(itemType);
                menuItem.setId(jsonItem.optString("id"));
                menuItem.setNavigationId(jsonItem.optString("navigationId"));
                menuItem.setTitle(jsonItem.getString("title"));
                menuItem.setPermalink(jsonItem.optString("permalink"));
                menuItem.setMethod(jsonItem.optString("method"));
                menuItem.setMainColor(jsonItem.optString("mainColor"));
                if (jsonItem.has("children")) {
                    // Children go through the same per-element skipping, so a bad child drops only
                    // itself, not its parent.
                    menuItem.setChildren(
                            parseItems(jsonItem.getJSONArray("children")));
                }
                items.add(menuItem);
            } catch (JSONException e) {
                Log.e(TAG, "Error while parsing navigation list", e);
            }
        }
        return items;
    }
}
