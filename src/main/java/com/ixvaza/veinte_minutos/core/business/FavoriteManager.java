/*
 * Keeps the favorites list in a FavoriteRepository keyed by content id.
 */
package com.ixvaza.veinte_minutos.core.business;

import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.ContentCollection;
import com.ixvaza.veinte_minutos.core.repository.FavoriteRepository;

public class FavoriteManager {
    private FavoriteRepository mRepo;

    public FavoriteManager(FavoriteRepository repo) {
        mRepo = repo;
    }

    public void deleteFavorite(Content content) {
        mRepo.deleteById(content.getId());
    }

    public ContentCollection findFavorites() {
        return mRepo.findAll();
    }

    /**
     * Content counts as a favorite when the repository returns a non-null record for its id.
     */
    public boolean isFavoriteById(String favoriteId) {
        return (mRepo.findById(favoriteId)!=null);
    }

    public void saveFavorite(Content content) {
        mRepo.save(content);
    }

    /**
     * @return updated content
     */
    public Content toggleFavorite(Content content) {
        // The direction is chosen from the content's own flag, not from the repository. If the
        // flag is false, the content is saved and the flag becomes true. If it is true, the record
        // is deleted and the flag becomes false.
        boolean isAdding = !content.isFavorite();
        Content result = null;
        if(isAdding){
            saveFavorite(content);
        }else{
            deleteFavorite(content);
        }
        // The passed object is changed in place and returned as the result.
        content.setFavorite(!content.isFavorite());
        result = content;
        return result;
    }
}
