/*
 * Marks a content item as a favorite in the background, saving it through FavoriteManager only
 * when no favorite with its id exists, and publishes a FavoriteToggledEvent for it.
 */
package com.ixvaza.veinte_minutos.async;

import android.content.Context;

import com.ixvaza.veinte_minutos.bus.EventBus;
import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.business.FavoriteManager;
import com.ixvaza.veinte_minutos.event.FavoriteToggledEvent;

public class SetFavoriteTask extends BaseAsyncTask<Boolean> {

    private static final String TAG = "SetFavoriteTask";

    private Content mContent;


    public SetFavoriteTask(Context context, Content content) {
        super(context);
        mContent = content;
    }

    @Override
    protected Boolean onBackground() {
        FavoriteManager favoriteManager = getCustomApplication().getFavoriteManager();
        boolean alreadyInDB = favoriteManager.isFavoriteById(mContent.getId());
       if (!alreadyInDB) {
           favoriteManager.saveFavorite(mContent);
       }
        // The result is TRUE whether or not the item was newly saved, so a repeated call saves
        // nothing but still publishes the event.
        return Boolean.TRUE;
    }

    @Override
    protected void onSuccess(Boolean success) {
        EventBus.publish(this, new FavoriteToggledEvent(mContent));
    }

}
