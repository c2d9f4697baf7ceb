package com.ixvaza.veinte_minutos.core.business;

import com.ixvaza.veinte_minutos.core.NavigationMenu;
import com.ixvaza.veinte_minutos.core.repository.NavigationMenuRepository;

/**
 * Builds NavigationMenu objects from the repository's full item list, with a separate variant that
 * uses the repository's TV list.
 */
public class NavigationMenuManager {
    private NavigationMenuRepository mApiRepo;

    public NavigationMenuManager(NavigationMenuRepository apiRepo) {
        mApiRepo = apiRepo;
    }

    /**
     * A new NavigationMenu is built on each call.
     */
    public NavigationMenu download() {
        return new NavigationMenu(mApiRepo.findAll());
    }

    public NavigationMenu downloadTv() {
        return new NavigationMenu(mApiRepo.findAllTv());
    }
}
