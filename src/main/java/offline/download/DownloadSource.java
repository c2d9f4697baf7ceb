/*
 * Abstract source of playback data bound to a Context. Subclasses supply a DataSource.Factory for
 * a user agent and look up stored downloads by id.
 */
package offline.download;

import android.content.Context;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.upstream.DataSource;

public abstract class DownloadSource {
    protected final Context context;

    public DownloadSource(Context context) {
        this.context = context;
    }

    public abstract DataSource.Factory createDataSourceFactory(String userAgent);
    public abstract Download getDownload(String id);
}
