/*
 * Fetches a content collection from a repository, choosing the finder by collection type, and then
 * marks each item as favorite or read. The favorite flag comes from the shared FavoriteManager and
 * the read flag from the ReadedContentManager, both passed in through the constructor. A missing
 * id or type gives null after a logged warning.
 */
package com.ixvaza.veinte_minutos.core.business;

import android.util.Log;

import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.ContentCollection;
import com.ixvaza.veinte_minutos.core.ContentCollectionType;
import com.ixvaza.veinte_minutos.core.repository.ContentCollectionRepository;

public class ContentCollectionManager {
    private static final String TAG = "ContentCollectionMgr";
    private ContentCollectionRepository mRepo;
    private ReadedContentManager mReadedManager;
    private FavoriteManager mFavoriteManager;

    public ContentCollectionManager(ContentCollectionRepository repo, FavoriteManager favoriteManager, ReadedContentManager readedManager) {
        mRepo = repo;
        mFavoriteManager = favoriteManager;
        mReadedManager = readedManager;
    }

    /**
     * Sets each item's favorite flag from an id lookup and its read flag from the read-content
     * store. A null collection is skipped, so callers may pass null freely.
     */
    private void setFavoriteReadedData(ContentCollection collection) {
        if(collection!=null){
            for(int i=0;i<collection.size();i++){
                Content currentContent = collection.get(i);
                currentContent.setFavorite(mFavoriteManager.isFavoriteById(currentContent.getId()));
                currentContent.setReaded(mReadedManager.isReaded(currentContent));
            }
        }
    }

    public ContentCollection downloadContentCollection(String id, ContentCollectionType type) {
        ContentCollection contentCollection = null;
        // Both are checked before the switch because switching on a null enum throws
        // NullPointerException.
        if(type!=null && id!=null){
            switch(type){
                case PHOTO_GALLERY_SECTION:
                    contentCollection = mRepo.findPhotogalleriesSectionById(id);
                    break;
                case VIDEO_SECTION:
                    contentCollection = mRepo.findVideoSectionById(id);
                    break;
                case TOPIC:
                    contentCollection =  mRepo.findTopicById(id);
                    break;
                case VIDEOLIST:
                    contentCollection =  mRepo.findVideoListById(id);
                    break;
                case MONOGRAPHIC:
                    contentCollection =  mRepo.findMonographicById(id);
                    break;
                // Any type not listed above, including a plain section, is treated as a section
                // lookup.
                default:
                    contentCollection =  mRepo.findSectionById(id);
                    break;
            }
        }else{
            Log.w(TAG, "Collection cannot be downloaded. Type or id cannot be null");
        }
        // This runs on every path; when the inputs were null or the repository found nothing, the
        // collection is null and the call does nothing.
        setFavoriteReadedData(contentCollection);
        return contentCollection;
    }
}
