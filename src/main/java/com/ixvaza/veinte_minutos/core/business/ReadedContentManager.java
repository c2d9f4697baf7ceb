/*
 * Records which content has been read and answers whether a given piece of content is in that
 * record.
 */
package com.ixvaza.veinte_minutos.core.business;

import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.repository.ReadedContentRepository;

public class ReadedContentManager {

    private ReadedContentRepository mRepo;

    public ReadedContentManager(ReadedContentRepository repo){
        mRepo = repo;
    }

    /**
     * True when the repository reports the content as present.
     */
    public boolean isReaded(Content content) {
        return mRepo.exists(content);
    }

    public void saveReaded(Content content) {
        mRepo.save(content);
    }
}
