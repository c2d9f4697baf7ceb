/*
 * Holds the factories and per-request state used to fetch an offline DRM license. A caller sets
 * mediaItem and callback, then prepares a DownloadHelper with PrepareCallback. Once prepared, the
 * callback finds the DRM format and rejects content that has none or whose scheme data is not in
 * the manifest. Otherwise it starts a LicenseDownloadTask, whose result goes straight to callback.
 */
package com.longtailvideo.jwplayer.offline.license;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.util.Log;

import java.io.IOException;

import media.DrmHelper;

/**
 * Loads DRM licenses for protected content.
 */
public final class LicenseFetcher {
    public final DataSource.Factory dataSourceFactory;
    public final RenderersFactory renderersFactory;
    final DrmHelper drmHelper;
    /**
     * Last task started by PrepareCallback; it is replaced on each successful preparation.
     */
    public LicenseDownloadTask licenseTask;
    /**
     * Must be set before preparation; every success and error path in PrepareCallback reports
     * through it.
     */
    public LicenseCallback callback;
    /**
     * Must be set before preparation; its localConfiguration supplies the DRM configuration for
     * the license request.
     */
    public MediaItem mediaItem;

    /**
     *Constructor.
     *
     * @param dataSourceFactory The factory for downloading data.
     * @param renderersFactory  The {@link RenderersFactory} for creating {@link Renderer Renderers}.
     * @param drmHelper         Helps with DRM.
     */
    public LicenseFetcher(final DataSource.Factory dataSourceFactory,
                          final RenderersFactory renderersFactory,
                          final DrmHelper drmHelper) {
        this.dataSourceFactory = dataSourceFactory;
        this.renderersFactory = renderersFactory;
        this.drmHelper = drmHelper;
    }

    /**
     * Callback when a {@link DownloadHelper} is done preparing a {@link Download}.
     */
    public static final class PrepareCallback implements DownloadHelper.Callback {

        /**
         * Shared fetcher whose callback and mediaItem are read when preparation finishes, not when
         * this object is built.
         */
        final LicenseFetcher fetcher;

        /**
         * Constructor.
         *
         * @param fetcher The {@link LicenseFetcher} instance that owns this
         *                {@link DownloadHelper.Callback}.
         */
        public PrepareCallback(final LicenseFetcher fetcher) {
            this.fetcher = fetcher;
        }

        // DownloadHelper.Callback implementation.

        @Override
        public void onPrepared(final DownloadHelper helper) {
            final Format format = DrmHelper.getDrmFormat(helper);

            // Unlike MediaDownloader, which treats a null format as clear content, this path is
            // only for protected media, so a null format is reported as an error.
            if (format == null) {
                Log.e("LicenseFetcher", "No DRM init data found");
                fetcher.callback.onLicenseError(new UnsupportedOperationException(
                        "No DRM init data found"));
                return;
            }

            // The license request needs the scheme data from the manifest, so content that leaves
            // it out stops here.
            if (!DrmHelper.hasSchemeData(format.drmInitData)) {
                Log.e("LicenseFetcher",
                        "Downloading content where DRM scheme data is not located in the "
                                + "manifest is not supported");
                fetcher.callback.onLicenseError(new UnsupportedOperationException(
                        "Downloading content where DRM scheme data is not located in the "
                                + "manifest is not supported"));
                return;
            }

            // Uses the DRM configuration of the fetcher's current mediaItem, which is not
            // necessarily the item the helper was prepared for.
            fetcher.licenseTask =
                    new LicenseDownloadTask(
                            format,
                            fetcher.mediaItem.localConfiguration.drmConfiguration,
                            fetcher.dataSourceFactory,
                            fetcher.callback);
            // Runs asynchronously; the callback is called later from the task's onPostExecute or
            // onCancelled.
            fetcher.licenseTask.execute();
        }

        @Override
        public void onPrepareError(final DownloadHelper helper, final IOException e) {
            Log.e(
                    "LicenseFetcher",
                    e instanceof
                            DownloadHelper
                                    .LiveContentUnsupportedException
                            ? "Downloading live content unsupported"
                            : "Failed to start download",
                    e);
            // Prepare failures, including LiveContentUnsupportedException, are passed to the
            // callback unchanged.
            fetcher.callback.onLicenseError(e);
        }
    }
}
