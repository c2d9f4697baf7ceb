/*
 * Declares storage for favorite content items: list all, find, save, delete by id and clear.
 */
package com.ixvaza.veinte_minutos.core.repository;

import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.Favorites;

public interface FavoriteRepository {

    Favorites findAll();

    Content findById(String id);

    Content save(Content content);

    void deleteById(String id);

    void clear();
}
