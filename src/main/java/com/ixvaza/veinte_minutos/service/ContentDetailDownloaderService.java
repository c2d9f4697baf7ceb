/*
 * Downloads the detail of one content item, or a horoscope for a given date, and reports it back
 * to the caller. Both start overloads enqueue an intent carrying the requester id, type and
 * content id, and the horoscope one also carries a date. onHandleWork chooses the horoscope or
 * regular download by type. For a non-null, non-horoscope result it sets the favorite flag,
 * updates favorite related photo galleries and adds the item to the application's featured home
 * contents. It then publishes a ContentDetailDownloadedEvent tagged with the requester id.
 */
package com.ixvaza.veinte_minutos.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.ixvaza.veinte_minutos.CustomApplication;
import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.ContentType;
import com.ixvaza.veinte_minutos.core.HoroscopeDate;
import com.ixvaza.veinte_minutos.core.business.ContentDetailManager;
import com.ixvaza.veinte_minutos.core.business.FavoriteManager;
import com.ixvaza.veinte_minutos.event.ContentDetailDownloadedEvent;
import com.ixvaza.veinte_minutos.helper.FavoritesHelper;

public class ContentDetailDownloaderService extends BaseIntentService {

    private static final String TAG = "DetailDownloader";
    private static final String EXTRA_HOROSCOPE_DATE = "date";
    private static final String EXTRA_CONTENT_ID = "id";
    private static final String EXTRA_CONTENT_TYPE = "type";
    /**
     * Copied unchanged into the published event, tying the result to the caller that started the
     * job.
     */
    private static final String EXTRA_REQUESTER_ID = "requesterId";
    public static final int FEATURED_CONTENTS_SIZE = 6;
    private static final int JOB_ID = 2;

    /**
     * Horoscope variant: the date is stored as a Serializable extra and read back twice in
     * onHandleWork, once to download and once for the event.
     */
    public static void start(Context context, String requesterId, ContentType type, String id, HoroscopeDate date) {
        Intent intent = new Intent(context, ContentDetailDownloaderService.class);
        putCommonExtras(requesterId, type, id, intent);
        intent.putExtra(EXTRA_HOROSCOPE_DATE, date);
        JobIntentService.enqueueWork(context, ContentDetailDownloaderService.class, JOB_ID, intent);
    }

    /**
     * No date extra is set here, so this overload fits types other than HOROSCOPE; with HOROSCOPE
     * the date read in onHandleWork would be null.
     */
    public static void start(Context context, String requesterId, ContentType type, String id) {
        Intent intent = new Intent(context, ContentDetailDownloaderService.class);
        putCommonExtras(requesterId, type, id, intent);
        JobIntentService.enqueueWork(context, ContentDetailDownloaderService.class, JOB_ID, intent);
    }

    private static void putCommonExtras(String requesterId, ContentType type, String id, Intent intent) {
        intent.putExtra(EXTRA_CONTENT_ID, id);
        intent.putExtra(EXTRA_CONTENT_TYPE, type);
        intent.putExtra(EXTRA_REQUESTER_ID, requesterId);
    }

    public ContentDetailDownloaderService() {
        super(TAG);
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        if (intent == null) {
            Log.w(TAG, "Received null intent");
        } else {
            CustomApplication app = getCustomApplication();
            ContentDetailManager contentDetailManager = app.getContentDetailManager();
            FavoriteManager favoriteManager = app.getFavoriteManager();

            ContentType type = (ContentType) intent.getSerializableExtra(EXTRA_CONTENT_TYPE);
            String contentId = intent.getStringExtra(EXTRA_CONTENT_ID);

            Content content = downloadContent(intent, contentDetailManager, type, contentId);

            // Horoscopes skip favorite marking and featuring. A null download also skips them, but
            // the event below is still published, carrying the null content.
            if (content != null && type != ContentType.HOROSCOPE) {
                content.setFavorite(favoriteManager.isFavoriteById(contentId));
                FavoritesHelper.manageFavoriteRelatedPhotogalleries(favoriteManager, content
                        .getRelatedPhotoGalleries());
                app.addFeaturedHomeContent(content);
            }

            String requesterId = intent.getStringExtra(EXTRA_REQUESTER_ID);
            // Horoscope events also carry the requested date, read again from the intent.
            if (type == ContentType.HOROSCOPE) {
                HoroscopeDate date = (HoroscopeDate) intent.getSerializableExtra(EXTRA_HOROSCOPE_DATE);
                publish(new ContentDetailDownloadedEvent(requesterId, contentId, type, content, date));
            } else {
                publish(new ContentDetailDownloadedEvent(requesterId, contentId, type, content));
            }
        }
    }

    /**
     * Chooses the download by type: horoscopes are fetched by date alone, with contentId unused,
     * and all other types are fetched by type and id.
     */
    private Content downloadContent(Intent intent, ContentDetailManager contentDetailManager, ContentType type,
                                    String contentId) {
        Content content;
        if (type == ContentType.HOROSCOPE) {
            HoroscopeDate date = (HoroscopeDate) intent.getSerializableExtra(EXTRA_HOROSCOPE_DATE);
            content = contentDetailManager.downloadHoroscopeDetail(date);
        } else {
            content = contentDetailManager.downloadContentDetail(type, contentId);
        }
        return content;
    }

}
