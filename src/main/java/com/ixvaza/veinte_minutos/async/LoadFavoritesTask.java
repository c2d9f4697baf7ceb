/*
 * Loads the stored favorites in the background and publishes them as
 * FavoriteCollectionDownloadedEvent. No event is published when the application context is gone or
 * the result is null, since the base class then calls the empty onError.
 */
package com.ixvaza.veinte_minutos.async;

import android.content.Context;

import com.ixvaza.veinte_minutos.CoreApplication;
import com.ixvaza.veinte_minutos.bus.EventBus;
import com.ixvaza.veinte_minutos.core.ContentCollection;
import com.ixvaza.veinte_minutos.event.FavoriteCollectionDownloadedEvent;

public class LoadFavoritesTask extends BaseAsyncTask<ContentCollection> {

    @SuppressWarnings("unused")
    private static final String TAG = "LoadFavoritesTask";

    public LoadFavoritesTask(Context context) {
        super(context);
    }

    @Override
    protected ContentCollection onBackground() {
        // The CustomApplication from the base class is used through its CoreApplication type.
        CoreApplication app = getCustomApplication();

        if(app != null){
            return app.getFavoriteManager().findFavorites();
        }

        // A null here ends in onError, which this class does not override.
        return null;
    }

    @Override
    protected void onSuccess(ContentCollection result) {
        String debug = "onSuccess. Received " + result.size() + " favorites";

        // Published on the main thread, from onPostExecute.
        EventBus.publish(this, new FavoriteCollectionDownloadedEvent(result));
    }
}
