/*
 * Downloads one content collection in the background and announces the result. start() packs the
 * collection id and type into an intent and enqueues it. onHandleWork later reads them back and
 * fetches the collection through the application's collection manager. It caches the collection as
 * the home contents when it is the home section, then publishes a
 * ContentCollectionDownloadedEvent.
 */
package com.ixvaza.veinte_minutos.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.ixvaza.veinte_minutos.core.ContentCollection;
import com.ixvaza.veinte_minutos.core.ContentCollectionType;
import com.ixvaza.veinte_minutos.event.ContentCollectionDownloadedEvent;

public class ContentCollectionDownloaderService extends BaseIntentService {

    private static final String TAG = "CollectionDownloader";
    private static final String EXTRA_CONTENT_COLLECTION_TYPE = "type";
    private static final String EXTRA_CONTENT_COLLECTION_ID = "id";
    /**
     * JobIntentService needs the same job id for all work of one service class; the four services
     * here use 1 to 4, keeping their jobs apart.
     */
    private static final int JOB_ID = 1;

    public static void start(Context context, ContentCollectionType type, String id) {
        Intent intent = new Intent(context, ContentCollectionDownloaderService.class);
        intent.putExtra(EXTRA_CONTENT_COLLECTION_ID, id);
        // Stored as a Serializable extra, which onHandleWork casts back to ContentCollectionType.
        intent.putExtra(EXTRA_CONTENT_COLLECTION_TYPE, type);
        JobIntentService.enqueueWork(context, ContentCollectionDownloaderService.class, JOB_ID, intent);
    }

    public ContentCollectionDownloaderService() {
        super(TAG);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        if (intent != null) {
            final ContentCollectionType type = (ContentCollectionType) intent
                    .getSerializableExtra(EXTRA_CONTENT_COLLECTION_TYPE);
            final String id = intent.getStringExtra(EXTRA_CONTENT_COLLECTION_ID);
            ContentCollection contentCollection = getCustomApplication().getContentCollectionManager()
                    .downloadContentCollection(id, type);
            // Section "1" is the home section
            if ("1".equals(id) && type == ContentCollectionType.SECTION) {
                getCustomApplication().setHomeContents(contentCollection);
            }
            // Published even when the download yields null, so listeners receive a result,
            // possibly null, for this id and type.
            publish(new ContentCollectionDownloadedEvent(id, type, contentCollection));
        } else {
            Log.w(TAG, "Received null intent");
        }
    }
}
