/*
 * Holds cues and emits METADATA_CUE_PARSED events for them to two metadata dispatchers, timed by
 * buffer progress. Cues placed in the cues list are released when the buffered position passes
 * their start. A dispatch made before flushPendingCues runs is held in pendingCues and replayed in
 * order once it does. Setup, an error and reset each empty both lists and drop readiness.
 */
package com.longtailvideo.jwplayer.metadata;

import com.longtailvideo.jwplayer.events.dispatch.BufferDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatch.MetadataEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.ReadyDispatcher;

import cues.Cue;

import eventtypes.ErrorEventType;
import eventtypes.MetadataEventType;
import eventtypes.PlayType;
import eventtypes.ReadyEventType;

import listeners.BufferListener;
import listeners.ErrorListener;

import playerapi.Player;

import playerevents.BufferChangeEvent;
import playerevents.CueParsedEvent;
import playerevents.ErrorEvent;

import setup.SetupEvent;
import setup.SetupListener;

import java.util.ArrayList;
import java.util.List;

public final class CueScheduler implements SetupListener, BufferListener, ErrorListener {

    /**
     * False until flushPendingCues runs; while false, dispatchCue only queues.
     */
    public boolean ready;
    private final MetadataEventDispatcher primaryEventSink;
    private final MetadataEventDispatcher secondaryEventSink;
    private final BufferDispatcher eventCenter;
    private final ReadyDispatcher sinkFactory;
    private final PlaybackEventDispatcher sinkRegistry;
    /**
     * Despite its name this holds the last buffered position in seconds, not a percentage; -1 lets
     * the first buffer update cover cues starting at 0.
     */
    private double lastBufferedPercent;
    private Player player;
    /**
     * Package-private so HlsCueManager can clear and fill it directly; entries stay in the list
     * after they are dispatched.
     */
    List<Cue> cues;
    private List<Cue> pendingCues;

    public CueScheduler(MetadataEventDispatcher primaryEventSink,
                        MetadataEventDispatcher secondaryEventSink,
                        BufferDispatcher eventCenter,
                        ReadyDispatcher sinkFactory,
                        PlaybackEventDispatcher sinkRegistry) {
        this.lastBufferedPercent = -1;
        this.ready = false;
        this.primaryEventSink = primaryEventSink;
        this.secondaryEventSink = secondaryEventSink;
        this.eventCenter = eventCenter;
        this.sinkFactory = sinkFactory;
        this.sinkRegistry = sinkRegistry;
        reset();
        // reset runs before these registrations, so both lists exist before any callback can
        // arrive.
        eventCenter.addListener(ErrorEventType.BUFFER_CHANGE, this);
        sinkFactory.addListener(ReadyEventType.SETUP, this);
        sinkRegistry.addListener(PlayType.ERROR, this);
    }

    public final void reset() {
        this.cues = new ArrayList();
        this.pendingCues = new ArrayList();
        this.ready = false;
        this.lastBufferedPercent = -1;
    }

    public final void flushPendingCues() {
        this.ready = true;
        for (Cue pendingCue : pendingCues) {
            dispatchCue(pendingCue);
        }
        this.pendingCues.clear();
    }

    @Override
    public final void onBufferChange(BufferChangeEvent bufferEvent) {
        int bufferPercentage = bufferEvent.getPercent();
        double playbackPosition = bufferEvent.getPosition();
        // Turns the percentage into a position: 50 % of a 120 s duration gives 60 s.
        double bufferPosition = bufferPercentage / 100D * bufferEvent.getDuration();
        boolean bufferPositionIncreased = bufferPosition > this.lastBufferedPercent;
        boolean bufferPositionDecreased = bufferPosition < this.lastBufferedPercent;

        // As buffering grows, only the newly buffered span is scanned. For example, from -1 to 60
        // this dispatches every cue starting between -1 and 60.
        if (bufferPositionIncreased) {
            dispatchCuesInRange(this.lastBufferedPercent, bufferPosition);
        } else if (bufferPositionDecreased) {
            // When the buffered position drops, cues from the playback position up to the new end
            // are sent again. For example, with the last value at 60, a new value of 30 and
            // playback at 20, cues starting 20 to 30 go out.
            dispatchCuesInRange(playbackPosition, bufferPosition);
        }

        this.lastBufferedPercent = bufferPosition;
    }

    @Override
    public final void onError(ErrorEvent errorEvent) {
        reset();
    }

    public final void dispatchCue(Cue cue) {
        // Cues that arrive before readiness keep their order in pendingCues for flushPendingCues.
        if (!ready) {
            pendingCues.add(cue);
            return;
        }
        // The event carries the player recorded by onSetup; both sinks receive the same event
        // object, primary first.
        CueParsedEvent cueParsedEvent = new CueParsedEvent(this.player, cue);
        MetadataEventType cueParsed = MetadataEventType.METADATA_CUE_PARSED;
        primaryEventSink.dispatch(cueParsed, cueParsedEvent);
        secondaryEventSink.dispatch(cueParsed, cueParsedEvent);
    }

    private void dispatchCuesInRange(double currentPosition, double position) {
        for (int i = 0; i < cues.size(); i++) {
            Cue cueItem = cues.get(i);
            double startSec = cueItem.getStart();
            // Both ends are inclusive, so a cue starting exactly at the previous buffered position
            // also matches the next range.
            boolean inRange = currentPosition <= startSec && startSec <= position;

            if (inRange) {
                dispatchCue(cueItem);
            }
        }
    }

    @Override
    public final void onSetup(SetupEvent setupEvent) {
        reset();
        // reset comes first, so cues from an earlier setup never go out with the new player.
        this.player = setupEvent.getPlayer();
    }
}
