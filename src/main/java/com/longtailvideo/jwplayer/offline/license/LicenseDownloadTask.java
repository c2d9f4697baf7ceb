/*
 * Downloads a Widevine offline license on a background thread and reports the result to a
 * callback. doInBackground builds an OfflineLicenseHelper from the item's DRM configuration and
 * keeps either the license bytes or the DRM session error in fields. onPostExecute then delivers
 * exactly one of them, and cancellation reports an InterruptedException instead.
 */
package com.longtailvideo.jwplayer.offline.license;

import android.os.AsyncTask;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * {@link AsyncTask} for downloading licenses.
 */
public final class LicenseDownloadTask extends AsyncTask {
    private final Format format;
    private final MediaItem.DrmConfiguration drmConfiguration;
    private final DataSource.Factory dataSourceFactory;
    private final LicenseCallback callback;
    /**
     * Written on the background thread and read in onPostExecute, which AsyncTask runs on the main
     * thread after doInBackground returns.
     */
    private DrmSession.DrmSessionException drmException;
    /**
     * Left null when the download throws, and in that case drmException is set.
     */
    private byte[] licenseBytes;

    /**
     * Constructor.
     *
     * @param format            The {@link Format} of the content being downloaded.
     * @param drmConfiguration  Provides provisioning and licensing servers for this media item.
     * @param dataSourceFactory The factory for downloading data.
     * @param callback          The {@link LicenseCallback} to receive the license bytes.
     */
    public LicenseDownloadTask(
            final Format format,
            final MediaItem.DrmConfiguration drmConfiguration,
            final DataSource.Factory dataSourceFactory,
            final LicenseCallback callback) {
        this.format = format;
        this.drmConfiguration = drmConfiguration;
        this.dataSourceFactory = dataSourceFactory;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(final Object[] params) {
        // Always a Widevine helper; the license URI, the force-default flag and the request
        // headers all come from the media item's DRM configuration.
        final OfflineLicenseHelper offlineLicenseHelper =
                OfflineLicenseHelper.newWidevineInstance(
                        drmConfiguration.licenseUri.toString(),
                        drmConfiguration.forceDefaultLicenseUri,
                        dataSourceFactory,
                        drmConfiguration.licenseRequestHeaders,
                        new DrmSessionEventListener.EventDispatcher());
        try {
            licenseBytes = offlineLicenseHelper.downloadLicense(format);
        } catch (final DrmSession.DrmSessionException e) {
            // Only DrmSessionException is caught and kept; any other exception leaves the
            // background thread.
            this.drmException = e;
        } finally {
            // Released whether or not the download succeeded, so the helper's DRM resources are
            // not held after the task ends.
            offlineLicenseHelper.release();
        }
        return null;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // Cancellation is reported as an error, so the callback still hears from the task when
        // onPostExecute does not run.
        callback.onLicenseError(new InterruptedException("Offline license download was interrupted"));
    }

    @Override
    protected void onPostExecute(final Object result) {
        // An error takes priority; licenseBytes is passed on only when no DRM exception was
        // recorded.
        if (drmException != null) {
            callback.onLicenseError(drmException);
        } else {
            callback.onLicenseDownloaded(licenseBytes);
        }
    }
}
