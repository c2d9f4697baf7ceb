/*
 * Wraps the list of navigation menu items; hasItems() treats a null list and an empty list alike
 * as having no items.
 */
package com.ixvaza.veinte_minutos.core;

import java.util.List;

public class NavigationMenu {
    private List<NavigationMenuItem> mItems;

    public NavigationMenu(List<NavigationMenuItem> items){
        mItems = items;
    }

    public List<NavigationMenuItem> getItems(){
        return mItems;
    }

    public boolean hasItems(){
        return mItems != null && mItems.size() > 0;
    }
}
