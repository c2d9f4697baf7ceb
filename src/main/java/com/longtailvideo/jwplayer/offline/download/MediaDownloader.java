/*
 * Runs offline downloads through ExoPlayer's DownloadHelper and OfflineDownloadService. When a
 * helper has been prepared, DownloadPrepareCallback checks the media for DRM. Clear content goes
 * on at once. Protected content first fetches an offline license through LicenseFetcher, and its
 * key set id is stored in licenseKey. downloadOrSelectTracks then either starts the whole stream
 * or hands video, audio and text options to the DownloadListener, and selectTracks turns the
 * chosen options into per-period track selections before it starts the download. mediaItem,
 * downloadHelper and downloadCallback are public fields that must be set before preparation. The
 * instance also listens to the DownloadManager to follow download state and to run a progress
 * timer.
 */
package com.longtailvideo.jwplayer.offline.download;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Log;
import com.google.common.collect.ImmutableList;
import com.jwplayer.core.parser.json.PlaylistSerializer;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.api.offline.OfflineDownloadService;
import com.longtailvideo.jwplayer.offline.license.LicenseCallback;
import com.longtailvideo.jwplayer.offline.license.LicenseFetcher;

import media.DrmHelper;
import media.TrackSelectionDialog;
import offline.download.DownloadListener;
import offline.download.MediaOption;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class MediaDownloader implements DownloadManager.Listener {

    public final RenderersFactory renderersFactory;
    public final DataSource.Factory dataSourceFactory;
    public final LicenseFetcher licenseFetcher;
    @NonNull
    public final DownloadManager downloadManager;
    final TrackSelectionDialog trackSelectionDialog;
    /**
     * Replaced on every entry into STATE_DOWNLOADING and cancelled on every other handled state,
     * so at most one timer created here runs at a time.
     */
    public ProgressTimer downloadTimer;
    /**
     * Its localConfiguration tag must be a PlaylistItem, because selectTracks and startDownload
     * cast it and serialize it into the request data.
     */
    public MediaItem mediaItem;
    /**
     * Helper already prepared for mediaItem; it is released right after a download is sent to the
     * service.
     */
    public DownloadHelper downloadHelper;
    public DownloadListener downloadCallback;
    /**
     * Offline license key set id delivered by LicenseFetcher; it stays null for clear content and
     * is attached to the request by copyWithKeySetId.
     */
    byte[] licenseKey;
    final DrmHelper drmHelper;
    private final PlaylistSerializer playlistSerializer;
    private boolean downloading;

    /**
     * Only video or audio groups open the selection dialog, so a stream with nothing but text
     * tracks is downloaded whole.
     */
    static final ImmutableList<Integer> DIALOG_TRACK_TYPES = ImmutableList.of(C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO);

    public MediaDownloader(final RenderersFactory renderersFactory,
                           final DataSource.Factory dataSourceFactory,
                           final DrmHelper drmHelper,
                           final LicenseFetcher licenseFetcher,
                           final DownloadManager downloadManager,
                           final PlaylistSerializer playlistSerializer,
                           final TrackSelectionDialog trackSelectionDialog) {
        this.renderersFactory = renderersFactory;
        this.dataSourceFactory = dataSourceFactory;
        this.drmHelper = drmHelper;
        this.licenseFetcher = licenseFetcher;
        this.downloadManager = downloadManager;
        this.playlistSerializer = playlistSerializer;
        this.trackSelectionDialog = trackSelectionDialog;
        // Registering here means onDownloadChanged receives state changes for every download the
        // manager handles, not only the ones started by this class.
        this.downloadManager.addListener(this);
    }

    /**
     * Selects video track and all passed selectable audio and text track to download
     */
    public void selectTracks(final Context context, final MediaOption selectedTrack,
                             final List<MediaOption> allAudioTracks, List<MediaOption> allTextTracks) {
        // Returns without starting anything when there is no video choice or no audio list.
        if (selectedTrack == null || allAudioTracks == null) {
            return;
        }

        // Every option passed in must be a MediaDownloadOption; any other MediaOption type throws
        // ClassCastException here and in the loops below.
        MediaDownloadOption selectedDownloadTrack = (MediaDownloadOption) selectedTrack;
        // Enable video, audio and text tracks.
        TrackSelectionParameters.Builder simpleViewTrackSelectionParametersBuilder =
                DownloadHelper.getDefaultTrackSelectorParameters(context).buildUpon();
        simpleViewTrackSelectionParametersBuilder.setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, false);
        simpleViewTrackSelectionParametersBuilder.setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false);
        simpleViewTrackSelectionParametersBuilder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false);

        // Clear all track selection overrides
        simpleViewTrackSelectionParametersBuilder.clearOverridesOfType(C.TRACK_TYPE_VIDEO);
        simpleViewTrackSelectionParametersBuilder.clearOverridesOfType(C.TRACK_TYPE_AUDIO);
        simpleViewTrackSelectionParametersBuilder.clearOverridesOfType(C.TRACK_TYPE_TEXT);

        // Override with new selected video track
        simpleViewTrackSelectionParametersBuilder.addOverride(new TrackSelectionOverride(selectedDownloadTrack.trackGroup, selectedDownloadTrack.trackIndex));

        // Override with new selected audio tracks
        for (MediaOption audioTrack : allAudioTracks) {
            MediaDownloadOption audioDownloadTrack = (MediaDownloadOption) audioTrack;
            // addOverride replaces any override for the same track group, so two audio options
            // from one group keep only the later index: options (G, 0) then (G, 1) leave just
            // index 1 selected.
            simpleViewTrackSelectionParametersBuilder.addOverride(new TrackSelectionOverride(audioDownloadTrack.trackGroup, audioDownloadTrack.trackIndex));
        }

        // Override with new selected text tracks
        for (MediaOption textTrack : allTextTracks) {
            MediaDownloadOption textDownloadTrack = (MediaDownloadOption) textTrack;
            simpleViewTrackSelectionParametersBuilder.addOverride(new TrackSelectionOverride(textDownloadTrack.trackGroup, textDownloadTrack.trackIndex));
        }

        // Built once and applied unchanged to every period.
        TrackSelectionParameters trackSelectionParameters = simpleViewTrackSelectionParametersBuilder.build();
        for (int i = 0; i < downloadHelper.getPeriodCount(); i++) {
            // Clearing first drops the selections made during preparation, so that only the
            // overrides above are used.
            downloadHelper.clearTrackSelections(i);
            downloadHelper.addTrackSelection(i, trackSelectionParameters);
        }

        PlaylistItem playlistItem = (PlaylistItem) mediaItem.localConfiguration.tag;
        // Built only to test for stream keys; startDownload builds its own request again, with the
        // license key attached.
        DownloadRequest downloadRequest = downloadHelper.getDownloadRequest(mediaItem.mediaId,
                                                                            playlistSerializer.toJson(playlistItem)
                                                                                              .toString()
                                                                                              .getBytes(
                                                                                                      StandardCharsets.UTF_8));
        // When the request has no stream keys, no download is started and the helper is not
        // released.
        if (!downloadRequest.streamKeys.isEmpty()) {
            startDownload(context);
            // Released only after startDownload, because startDownload still reads the helper to
            // build its request.
            downloadHelper.release();
        }

    }

    /**
     * Callback when a {@link DownloadHelper} is done preparing a {@link Download}.
     */
    public static final class DownloadPrepareCallback implements DownloadHelper.Callback {

        final Context context;
        final MediaDownloader downloader;
        /**
         * Receives the errors found in onPrepared and license errors; prepare failures go to the
         * downloader's downloadCallback instead.
         */
        DownloadListener listener;

        /**
         *Constructor.
         */
        public DownloadPrepareCallback(final MediaDownloader downloader,
                                       final Context context,
                                       final DownloadListener downloadListener) {
            this.downloader = downloader;
            this.context = context;
            this.listener = downloadListener;
        }

        @Override
        public void onPrepared(final DownloadHelper helper) {
            // A null format means the content carries no DRM, so track handling starts straight
            // away with licenseKey unchanged.
            Format format = downloader.drmHelper.getDrmFormat(helper);
            if (format == null) {
                downloader.downloadOrSelectTracks(context);

            } else {
                // Check if DRM data found.
                if (!downloader.drmHelper.hasSchemeData(format.drmInitData)) {
                    Log.e(
                            "MediaDownloader",
                            "Downloading content where DRM scheme data is not located in the "
                                    + "manifest is not supported");
                    listener.onDownloadError(new UnsupportedOperationException(
                            "Downloading content where DRM scheme data is not located in the "
                                    + "manifest is not supported"));
                    return;
                }
                // Come here when DRM is added...

                final LicenseCallback callback = new LicenseCallback() {
                    @Override
                    public void onLicenseDownloaded(byte[] bytes) {
                        // Stored before resuming, so that startDownload attaches this key set id
                        // to the request.
                        downloader.licenseKey = bytes;
                        downloader.downloadOrSelectTracks(context);
                    }

                    @Override
                    public void onLicenseError(Exception exception) {
                        listener.onDownloadError(exception);
                    }
                };
                // The fetcher is shared. Its mediaItem and callback are overwritten here and read
                // by PrepareCallback once preparation finishes, so they must be set before prepare
                // is called.
                LicenseFetcher licenseFetcher = downloader.licenseFetcher;
                licenseFetcher.mediaItem = downloader.mediaItem;
                licenseFetcher.callback = callback;
                // A fresh DownloadHelper is prepared for the same item, separate from the helper
                // passed in, and is used only to find the DRM format for the license request.
                DownloadHelper.forMediaItem(context,
                                            licenseFetcher.mediaItem,
                                            licenseFetcher.renderersFactory,
                                            licenseFetcher.dataSourceFactory)
                              .prepare(new LicenseFetcher.PrepareCallback(licenseFetcher));
            }
        }

        @Override
        public void onPrepareError(final DownloadHelper helper, final IOException e) {
            Log.e(
                    "MediaDownloader",
                    e instanceof
                            DownloadHelper
                                    .LiveContentUnsupportedException
                            ? "Downloading live content unsupported"
                            : "Failed to start download",
                    e);
            // Live content fails here with LiveContentUnsupportedException, and any other prepare
            // failure is also passed on unchanged.
            downloader.downloadCallback.onDownloadError(e);
        }
    }

    @Override
    public void onDownloadChanged(DownloadManager downloadManager, Download download, @Nullable Exception finalException) {
        switch (download.state) {
            // Every change into downloading cancels the previous timer and starts a new one in its
            // place.
            case Download.STATE_DOWNLOADING:
                downloading = true;
                if (downloadTimer != null) {
                    downloadTimer.cancel();
                }
                // Created without a listener, so it reports nothing to downloadCallback.
                downloadTimer = new ProgressTimer(download, null);
                downloadTimer.start();
                break;
            case Download.STATE_COMPLETED:
                // The request id, which startDownload sets from mediaItem.mediaId, is what gets
                // reported as the completed path.
                String filePath = download.request.id;
                if (downloadTimer != null) {
                    downloadTimer.cancel();
                }
                downloadCallback.onDownloadCompleted(filePath);
                break;
            case Download.STATE_STOPPED:
            case Download.STATE_FAILED:
            case Download.STATE_QUEUED:
            case Download.STATE_REMOVING:
            case Download.STATE_RESTARTING:
                // Cancelling is guarded because a download can reach these states before any timer
                // exists.
                if (downloadTimer != null) {
                    downloadTimer.cancel();
                }
                downloading = false;
                break;
            default:
                break;
        }
    }

    /**
     * Downloads the whole stream, or offers the track options when there are video or audio tracks.
     */
    private void downloadOrSelectTracks(Context context) {
        // With no periods there are no tracks to choose from, so the whole stream is queued.
        if (downloadHelper.getPeriodCount() == 0) {
            Log.d("MediaDownloader", "No periods found. Downloading entire stream.");
            startDownload(context);
            downloadHelper.release();
            return;
        }

        // Only the first period decides whether the dialog is needed.
        Tracks tracks = downloadHelper.getTracks(/* periodIndex= */ 0);
        boolean hasDialogContent = false;
        for (int i = 0; i < tracks.getGroups().size(); i++) {
            if (DIALOG_TRACK_TYPES.contains(tracks.getGroups().get(i).getType())) {
                hasDialogContent = true;
                break;
            }
        }
        if (!hasDialogContent) {
            Log.d("MediaDownloader", "No dialog content. Downloading entire stream.");
            startDownload(context);
            downloadHelper.release();
            return;
        }
        // Media Download Options are built per track type before the selection dialog is opened.
        List<MediaOption> videoOptions = trackSelectionDialog.buildOptions(tracks, C.TRACK_TYPE_VIDEO);
        List<MediaOption> audioOptions = trackSelectionDialog.buildOptions(tracks, C.TRACK_TYPE_AUDIO);
        List<MediaOption> textOptions = trackSelectionDialog.buildOptions(tracks, C.TRACK_TYPE_TEXT);
        // The flow pauses here; a download starts only when selectTracks is later called with the
        // chosen options.
        downloadCallback.openDownloadSelectionDialog(videoOptions, audioOptions, textOptions);
    }

    /**
     * Queues the request in OfflineDownloadService. The request is keyed by mediaId, carries the
     * playlist item as UTF-8 JSON data, and has licenseKey attached as its key set id. The final
     * false asks the service not to run in the foreground.
     */
    final void startDownload(Context context) {
        PlaylistItem playlistItem = (PlaylistItem) mediaItem.localConfiguration.tag;
        DownloadService.sendAddDownload(context,
                                        OfflineDownloadService.class,
                                        downloadHelper.getDownloadRequest(mediaItem.mediaId,
                                                                          playlistSerializer.toJson(playlistItem)
                                                                                            .toString()
                                                                                            .getBytes(
                                                                                                    StandardCharsets.UTF_8))
                                                      .copyWithKeySetId(licenseKey),
                                        false);
    }

    /**
     * The id must match the request id used when adding, which is the media item's mediaId.
     */
    public static void removeDownload(Context context, String id) {
        DownloadService.sendRemoveDownload(context, OfflineDownloadService.class, id, false);
    }

}
