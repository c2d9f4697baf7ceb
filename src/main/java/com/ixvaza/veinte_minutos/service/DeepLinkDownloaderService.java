/*
 * Resolves a deep-link URL into app content in the background. start() enqueues the URL, and
 * onHandleWork downloads the link through the application's deep link manager. When the link is an
 * article, it sets the article's favorite flag, updates favorite related photo galleries and adds
 * the article to the featured home contents. It then publishes a DeepLinkDownloadedEvent.
 */
package com.ixvaza.veinte_minutos.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.DeepLink;
import com.ixvaza.veinte_minutos.core.business.FavoriteManager;
import com.ixvaza.veinte_minutos.event.DeepLinkDownloadedEvent;
import com.ixvaza.veinte_minutos.helper.FavoritesHelper;

public class DeepLinkDownloaderService extends BaseIntentService {

    private static final String TAG = "DeepLinkDownloader";
    private static final String EXTRA_URL = "url";
    private static final int JOB_ID = 3;


    public static void start(Context context, String url) {
        Intent intent = new Intent(context, DeepLinkDownloaderService.class);
        intent.putExtra(EXTRA_URL, url);
        JobIntentService.enqueueWork(context, DeepLinkDownloaderService.class, JOB_ID, intent);
    }

    public DeepLinkDownloaderService() {
        super(TAG);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        if (intent == null) {
            Log.w(TAG, "Received null intent");
        } else {
            String url = intent.getStringExtra(EXTRA_URL);

            DeepLink deepLink = getCustomApplication().getDeepLinkManager().downloadDeepLink(url);
            FavoriteManager favoriteManager = getCustomApplication().getFavoriteManager();
            // Only article links get this enrichment; other link kinds and a null result go
            // straight to the event, which may then hold null.
            if (deepLink != null && deepLink.isArticle()) {
                Content content = deepLink.getContent();
                content.setFavorite(favoriteManager.isFavoriteById(content.getId()));
                FavoritesHelper.manageFavoriteRelatedPhotogalleries(favoriteManager, content
                        .getRelatedPhotoGalleries());

                getCustomApplication().addFeaturedHomeContent(content);
            }

            publish(new DeepLinkDownloadedEvent(deepLink));
        }
    }
}
