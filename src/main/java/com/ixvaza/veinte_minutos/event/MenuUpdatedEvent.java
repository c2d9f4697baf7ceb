/*
 * Event carrying a navigation menu and the id of whoever asked for it; isValid needs a menu, and
 * isFromRequester lets listeners skip updates meant for others.
 */
package com.ixvaza.veinte_minutos.event;

import com.ixvaza.veinte_minutos.core.NavigationMenu;

public class MenuUpdatedEvent extends BaseEvent {

    private NavigationMenu mMenu;
    private String mRequesterId;

    public MenuUpdatedEvent(NavigationMenu menu, String requesterId) {
        mMenu = menu;
        mRequesterId = requesterId;
    }

    public NavigationMenu getMenu() {
        return mMenu;
    }

    /**
     * A null stored id matches nothing, not even a null argument.
     */
    public boolean isFromRequester(String requesterId) {
        return mRequesterId != null && mRequesterId.equals(requesterId);
    }

    @Override
    public boolean isValid() {
        return mMenu != null;
    }
}
