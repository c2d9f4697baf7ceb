/*
 * Event wrapping the navigation menu item that was clicked; isValid is inherited from BaseEvent,
 * since nothing here checks the item.
 */
package com.ixvaza.veinte_minutos.event;

import com.ixvaza.veinte_minutos.core.NavigationMenuItem;

public class NavigationMenuItemClickedEvent extends BaseEvent {

    private NavigationMenuItem mItem;

    public NavigationMenuItemClickedEvent(NavigationMenuItem item) {
        mItem = item;
    }

    public NavigationMenuItem getItem() {
        return mItem;
    }
}
