/*
 * Fetches one piece of content from a repository, choosing the finder by content type. Horoscopes
 * come from a separate repository and are looked up by date.
 */
package com.ixvaza.veinte_minutos.core.business;

import android.util.Log;

import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.ContentType;
import com.ixvaza.veinte_minutos.core.HoroscopeDate;
import com.ixvaza.veinte_minutos.core.repository.ContentDetailRepository;
import com.ixvaza.veinte_minutos.core.repository.HoroscopeRepository;

public class ContentDetailManager {
    public static final String TAG = "ContentDetailMgr";

    private ContentDetailRepository mGeneralRepo;
    private HoroscopeRepository mHoroscopeRepo;

    public ContentDetailManager(ContentDetailRepository generalRepo, HoroscopeRepository horoscopeRepo){
        mGeneralRepo = generalRepo;
        mHoroscopeRepo = horoscopeRepo;
    }

    public Content downloadContentDetail(ContentType contentType, String id) {
        // This check comes before the switch, because a null enum there would throw
        // NullPointerException; callers get null instead.
        if(contentType==null || id==null){
            Log.w(TAG, "Cannot download content. contentType or id cannot be null.");
            return null;
        }
        Content detail =  null;
        switch(contentType){
            case VIDEO:
                detail =  mGeneralRepo.findVideoById(id);
                break;
            case PHOTO_GALLERY:
                detail =  mGeneralRepo.findPhotoGalleryById(id);
                break;
            // ARTICLE shares its branch with default, so any unlisted type is fetched as an
            // article.
            case ARTICLE:
            default:
                detail =  mGeneralRepo.findArticleById(id);
                break;
        }
        return detail;
    }

    /**
     * Unlike the method above, this one does no null check on its argument.
     */
    public Content downloadHoroscopeDetail(HoroscopeDate date) {
        return mHoroscopeRepo.findHoroscopeSectionByDate(date);
    }
}
