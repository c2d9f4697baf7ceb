/*
 * Resolves a deep-link URL to a DeepLink object through its repository, with no logic of its own.
 */
package com.ixvaza.veinte_minutos.core.business;

import com.ixvaza.veinte_minutos.core.DeepLink;
import com.ixvaza.veinte_minutos.core.repository.DeepLinkRepository;

public class DeepLinkManager {
    private DeepLinkRepository mRepo;

    public DeepLinkManager(DeepLinkRepository repo){
        mRepo = repo;
    }

    public DeepLink downloadDeepLink(String deeplinkUrl) {
        return mRepo.findByUrl(deeplinkUrl);
    }
}
