package com.longtailvideo.jwplayer.offline.license;

/**
 * Receives the outcome of an offline license download.
 */
public interface LicenseCallback {
    void onLicenseDownloaded(byte[] licenseBytes);

    void onLicenseError(Exception exception);
}
