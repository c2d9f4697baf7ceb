/*
 * On each timeline change, reads the tags of the HLS media playlist and turns them into HlsTags
 * through CueParser. When playerHolder is set, date-time and date-range cues are handed to
 * CueScheduler, and every parsed tag is scheduled as an ExoPlayer message at its position. When a
 * message fires, handleMessage passes the tag to each listener in the registry, skipping an
 * immediate repeat. Playlist item changes reset the time baseline, seeks clear the repeat guard,
 * and every timeline change cancels the previous messages.
 */
package com.longtailvideo.jwplayer.metadata;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.longtailvideo.jwplayer.events.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.SeekEventDispatcher;
import com.longtailvideo.jwplayer.player.PlayerHolder;

import cuehandling.CueHandler;

import cueparsing.CueParser;

import cues.Cue;
import cues.DateRangeCue;
import cues.ProgramDateTimeCue;

import eventtypes.PlaylistEventType;
import eventtypes.SeekEventType;

import listeners.CueListener;
import listeners.PlaylistItemListener;
import listeners.SeekedListener;

import playerapi.Player;

import playerevents.DateRangeTag;
import playerevents.HlsTag;
import playerevents.PlaylistItemEvent;
import playerevents.ProgramDateTimeTag;
import playerevents.SeekedEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Monitors for and surfaces HLS cues during playback
 */

public final class HlsCueManager implements PlayerMessage.Target, Player.EventSubscriber,
        CueHandler, PlaylistItemListener, SeekedListener {

    /**
     * Without a holder, tags are still parsed, but nothing is scheduled or handed to CueScheduler.
     */
    @Nullable
    public PlayerHolder playerHolder;
    private final CueScheduler cueScheduler;
    /**
     * Start of the current media playlist in ms; date-based message positions are measured from
     * it.
     */
    private long startTimeMs;
    /**
     * Playlist start from the first manifest after a playlist item, used as the baseline for the
     * relative time given to CueParser. -1 (unsetTime) means no baseline yet.
     */
    private long firstCueTimeMs;
    /**
     * Last tag delivered to listeners; an equal tag arriving next is dropped until a seek clears
     * it.
     */
    private HlsTag lastCue;
    private List<HlsTag> cues;
    /**
     * Messages sent for the current manifest, kept so they can be cancelled when the timeline
     * changes again.
     */
    private List<PlayerMessage> pendingMessages;
    private CueListenerRegistry listenerRegistry;
    private final long unsetTime = -1;
    private Player player;

    public HlsCueManager(PlaylistEventDispatcher playlistDispatcher,
                         SeekEventDispatcher seekDispatcher,
                         CueScheduler cueScheduler,
                         CueListenerRegistry listenerRegistry) {

        this.firstCueTimeMs = -1;
        this.cueScheduler = cueScheduler;
        this.cues = new ArrayList<HlsTag>();
        this.pendingMessages = new ArrayList<PlayerMessage>();
        seekDispatcher.addListener(SeekEventType.SEEKED, this);
        playlistDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.listenerRegistry = listenerRegistry;
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, @Nullable Object manifest) {
        // Messages scheduled for the previous manifest must not fire against the new timeline, and
        // its waiting cues are dropped: a refreshed playlist repeats the tags still in its window.
        cancelPendingMessages();
        cueScheduler.cues.clear();
        if (manifest instanceof HlsManifest) {
            HlsManifest hlsManifest = (HlsManifest) manifest;
            long startTimeUs = hlsManifest.mediaPlaylist.startTimeUs;
            this.startTimeMs = startTimeUs / 1000;

            // docsisDateTimeNowUs holds the same millisecond value as startTimeMs.
            long docsisDateTimeNowUs = startTimeUs / 1000;

            // Only the first manifest after a playlist item sets the baseline; later refreshes
            // measure from it.
            if (firstCueTimeMs == unsetTime) {
                this.firstCueTimeMs = docsisDateTimeNowUs;
            }
            // Integer division truncates to whole seconds. With a baseline of 10,000 ms and a new
            // start of 16,500 ms, this gives 6.
            long newRelativeCueTimeS = (docsisDateTimeNowUs - firstCueTimeMs) / 1000;

            // The parsed list replaces cues wholesale on every manifest.
            cues = CueParser.parse(hlsManifest.mediaPlaylist.tags, player, newRelativeCueTimeS);

            if (this.playerHolder != null) {
                for (HlsTag cue : cues) {
                    boolean isDateCue = cue.getType() == HlsTag.Type.PROGRAM_DATE_TIME;
                    boolean isDateRange = cue.getType() == HlsTag.Type.DATE_RANGE;
                    long startTime;
                    if (isDateCue) {
                        ProgramDateTimeTag dateCue = ((ProgramDateTimeTag) cue);
                        long cueTimeMs = dateCue.getDateTime().getTime();
                        // Position of the message relative to the playlist start; a date 4,000 ms
                        // after startTimeMs puts the message at position 4000.
                        startTime = cueTimeMs - this.startTimeMs;
                        Cue dateTimeCue = new ProgramDateTimeCue(dateCue.getTagName(), dateCue.getStartTime(),
                                dateCue.getRawValue(), dateCue.getDateTime());
                        // Cues near the start go out at once, later ones wait until the buffer reaches them
                        if (dateTimeCue.getStart() < 1.0) {
                            cueScheduler.dispatchCue(dateTimeCue);
                        } else {
                            cueScheduler.cues.add(dateTimeCue);
                        }
                    } else if (isDateRange) {
                        DateRangeTag dateRange = ((DateRangeTag) cue);
                        Date cueTimeMs = dateRange.getStartDate();
                        if (cueTimeMs != null) {
                            // A start date is measured from the playlist start, the same way as a
                            // program date-time.
                            startTime = cueTimeMs.getTime() - this.startTimeMs;
                        } else {
                            // The multiply happens before the cast, so a start of 2.7 s becomes
                            // 2700 ms.
                            startTime = (long) (dateRange.getStartTime() * 1000L);
                        }
                        Cue dateRangeCue = new DateRangeCue(dateRange.getTagName(), dateRange.getStartTime(),
                                dateRange.getRawValue(), dateRange.getRangeId(), dateRange.getRangeClass(),
                                dateRange.getStartDate(), dateRange.getExtras());
                        if (dateRangeCue.getStart() < 1.0) {
                            cueScheduler.dispatchCue(dateRangeCue);
                        } else {
                            cueScheduler.cues.add(dateRangeCue);
                        }
                    } else {
                        // Other tag types use their own start time, so 1.5 s becomes 1500 ms.
                        startTime = (long) (cue.getStartTime() * 1000L);
                    }
                    // The message fires when playback reaches startTime and calls handleMessage
                    // with the tag as payload. Because it is not deleted after delivery, it can
                    // fire again when playback crosses that position again. new Handler() binds to
                    // the calling thread's Looper, so this method must run on a thread that has
                    // one.
                    PlayerMessage playerMessage = playerHolder.exoPlayer
                            .createMessage(this)
                            .setPosition(startTime)
                            .setDeleteAfterDelivery(false)
                            .setHandler(new Handler())
                            .setPayload(cue).send();
                    // Kept so that the next timeline change can cancel it.
                    pendingMessages.add(playerMessage);
                }
            }
        }
    }

    @Override
    public final void handleMessage(int messageType, @Nullable Object message) {
        // Equality comes from the tag's equals. Repeated delivery of the same tag, as after a
        // re-sent message, reaches listeners once until onSeeked resets lastCue.
        if (message instanceof HlsTag && !message.equals(this.lastCue)) {
            HlsTag cue = (HlsTag) message;
            lastCue = cue;
            for (CueListener listener : this.listenerRegistry.listeners) {
                listener.onCue(cue);
            }
        }
    }

    @Override
    public final void onPlayerInitialized(Player player) {
        this.player = player;
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent event) {
        // Clearing the baseline makes the next manifest's start the new zero point for relative
        // cue times.
        this.firstCueTimeMs = unsetTime;
    }

    @Override
    public final void onSeeked(SeekedEvent event) {
        // After a seek the same tag may be delivered again, so it is no longer treated as a
        // repeat.
        this.lastCue = null;
    }

    /**
     * Cancels every stored message, then empties the list so none is cancelled twice.
     */
    public final void cancelPendingMessages() {
        for (PlayerMessage pendingMessage : pendingMessages) {
            pendingMessage.cancel();
        }
        pendingMessages.clear();
    }
}
