/*
 * Declares a store of read content: a membership check, save, count, removal of the oldest entry,
 * and clearing.
 */
package com.ixvaza.veinte_minutos.core.repository;

import com.ixvaza.veinte_minutos.core.Content;

public interface ReadedContentRepository {

    boolean exists(Content content);

    Content save(Content content);

    int countAll();

    void deleteOldest();

    void clear();
}
