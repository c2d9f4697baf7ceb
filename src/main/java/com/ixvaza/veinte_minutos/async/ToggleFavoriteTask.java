/*
 * Flips the favorite state of a content item through FavoriteManager in the background and
 * publishes a FavoriteToggledEvent.
 */
package com.ixvaza.veinte_minutos.async;

import android.content.Context;

import com.ixvaza.veinte_minutos.bus.EventBus;
import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.business.FavoriteManager;
import com.ixvaza.veinte_minutos.event.FavoriteToggledEvent;

public class ToggleFavoriteTask extends BaseAsyncTask<Boolean> {

    private static final String TAG = "ToggleFavoriteTask";
    private Content mContent;


    public ToggleFavoriteTask(Context context, Content content) {
        super(context);
        mContent = content;
    }

    @Override
    protected Boolean onBackground() {
        FavoriteManager favoriteManager = getCustomApplication().getFavoriteManager();
        // mContent is replaced by the object toggleFavorite returns, so the event carries that
        // returned item rather than the one given to the constructor.
        mContent = favoriteManager.toggleFavorite(mContent);

        return Boolean.TRUE;
    }

    @Override
    protected void onSuccess(Boolean success) {
        EventBus.publish(this, new FavoriteToggledEvent(mContent));
    }

}
