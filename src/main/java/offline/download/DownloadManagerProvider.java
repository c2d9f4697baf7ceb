/*
 * Lazily builds one process-wide media downloader and returns that same object on every later
 * call. The synchronized getInstance checks the static field. On first use it assembles an
 * ExoPlayer DownloadManager over the shared database provider, cache and upstream factory. It then
 * layers a license fetcher, a notification manager, a download tracker and a controller on top of
 * that one manager. A single DrmHelper and a single parser are shared between the license fetcher
 * and the tracker. Once the field is set, later calls ignore their context argument.
 */
package offline.download;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;
import com.jwplayer.a.c.a.t_2;

import java.util.concurrent.Executors;

import offline.core.DownloadComponents;
import offline.core.DownloadController;
import offline.helpers.DrmHelper;
import offline.helpers.TrackSelectionDialog;
import offline.manager.DefaultMediaDownloader;
import offline.notifications.DownloadNotificationManager;
import parsing.ParserProvider;
import settings.DefaultPlayerSettings;
import settings.PlayerSettings;

/**
 * Creates and holds the shared media downloader.
 */
public final class DownloadManagerProvider {

    /**
     * Null until the first getInstance call completes; this class never resets it.
     */
    private static DefaultMediaDownloader instance = null;

    /**
     * Returns the shared media downloader, creating it on first use.
     *
     * @param context                 a context object
     * @return a MediaDownloader instance
     */
    public static synchronized MediaDownloader getInstance(Context context) {
        if (instance != null) {
            return instance;
        } else {
            // Created once and handed to both the license fetcher and the tracker below, so the
            // two share it.
            DrmHelper drmHelper = new DrmHelper();
            PlayerSettings playerSettings = new DefaultPlayerSettings(context);
            t_2 parser = ParserProvider.get();

            // Six worker threads let up to six download tasks run at once. The pool is built only
            // on the path where no instance exists yet.
            DownloadManager manager = new DownloadManager(
                    context,
                    DownloadComponents.getDatabaseProvider(context),
                    DownloadComponents.getCache(context),
                    DownloadComponents.getUpstreamFactory(),
                    Executors.newFixedThreadPool(6));

            // This renderers factory has extension renderers switched off. The tracker below gets
            // its own factory, configured the same way.
            com.longtailvideo.jwplayer.g.b.a.a_2 licenseFetcher = new com.longtailvideo.jwplayer.g.b.a.a_2(DownloadComponents.getUpstreamFactory(),
                    new DefaultRenderersFactory(context.getApplicationContext()).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF),
                    drmHelper);

            // Application contexts are used throughout because these objects are kept in a static
            // field and outlive the caller's context.
            DownloadNotificationManager notificationManager = new DownloadNotificationManager(context.getApplicationContext(),
                    new DownloadNotificationHelper(context.getApplicationContext(), DownloadNotificationConfig.getChannelId()), manager);

            com.longtailvideo.jwplayer.g.b.b.c downloadTracker = new com.longtailvideo.jwplayer.g.b.b.c(
                    new DefaultRenderersFactory(context.getApplicationContext()).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF),
                    DownloadComponents.getUpstreamFactory(),
                    drmHelper,
                    licenseFetcher,
                    manager,
                    parser,
                    new TrackSelectionDialog(playerSettings.getPreferredTrackOption(), playerSettings.getFallbackTrackOption()));

            // Wraps the same DownloadManager that the tracker and notification manager use.
            DownloadController downloadFactory = new DownloadController(manager);

            // Stored before returning so that later calls take the early-return branch.
            instance = new DefaultMediaDownloader(licenseFetcher, downloadTracker, downloadFactory, parser, notificationManager);
            return instance;
        }

    }
}
