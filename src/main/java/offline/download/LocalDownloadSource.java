/*
 * Serves media from the offline download cache. The data factory comes from DownloadComponents,
 * and download lookups go through the shared downloader's tracker.
 */
package offline.download;

import android.content.Context;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.upstream.DataSource;

import offline.core.DownloadComponents;
import offline.manager.DefaultMediaDownloader;

public class LocalDownloadSource extends DownloadSource {
    public LocalDownloadSource(Context context) {
        super(context);
    }

    @Override
    public DataSource.Factory createDataSourceFactory(String userAgent) {
        // The userAgent argument is ignored; the same cache-backed factory is built regardless of
        // it.
        return DownloadComponents.buildCacheDataSourceFactory(context);
    }

    @Override
    public Download getDownload(String id) {
        // Casts to reach the tracker field; getInstance creates the shared downloader on first use
        // if needed.
        DefaultMediaDownloader manager = (DefaultMediaDownloader) DownloadManagerProvider.getInstance(context);

        if (manager != null) {
            return manager.downloadTracker.a(id);
        }

        return null;
    }
}
