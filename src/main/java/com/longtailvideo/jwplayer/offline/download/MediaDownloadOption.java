/*
 * Immutable value for one track that can be chosen for download: a label, a bitrate string and a
 * track type for display, plus the ExoPlayer track group and format index that MediaDownloader
 * turns into a track selection override.
 */
package com.longtailvideo.jwplayer.offline.download;

import com.google.android.exoplayer2.source.TrackGroup;

import offline.download.MediaOption;
import offline.download.TrackType;

/**
 *Implementation of {@link MediaOption} for downloads.
 */
public final class MediaDownloadOption implements MediaOption {
    /**
     * Package-private so that MediaDownloader can pair it with trackIndex in a
     * TrackSelectionOverride.
     */
    final TrackGroup trackGroup;
    /**
     * Position of the chosen format inside trackGroup.
     */
    final int trackIndex;
    private final String label;
    private final String bitrate;
    private final TrackType type;

    /**
     *Constructor.
     */
    public MediaDownloadOption(
            final String label,
            final String bitrate,
            final TrackType type,
            final TrackGroup trackGroup,
            final int trackIndex) {
        this.label = label;
        this.bitrate = bitrate;
        this.type = type;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
    }


    public String getBitrate() {
        return bitrate;
    }

    public String getLabel() {
        return label;
    }

    public TrackType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "MediaDownloadOption{"
                + "label='"
                + label
                + '\''
                + ", bitrate='"
                + bitrate
                + '\''
                + ", type="
                + type
                + '}';
    }
}
