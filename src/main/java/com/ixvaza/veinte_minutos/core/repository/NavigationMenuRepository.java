/*
 * Declares fetching navigation menu items, with a separate method for the TV menu.
 */
package com.ixvaza.veinte_minutos.core.repository;

import com.ixvaza.veinte_minutos.core.NavigationMenuItem;

import java.util.List;

public interface NavigationMenuRepository {

    List<NavigationMenuItem> findAll();
    List<NavigationMenuItem> findAllTv();
}
