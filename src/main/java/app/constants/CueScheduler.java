/*
 * Tracks timed metadata cues for the current playlist item and hands each one to the registered
 * CueListener objects once playback reaches it. Playlist-item events call setCues, which clears
 * the old state, cancels earlier PlayerMessage objects and schedules new ones at each cue's c()
 * time through the player object from playerProvider. Play events set the playing flag, schedule
 * again and fire anything left QUEUED. A scheduled message lands in handleCue, which fires the cue
 * at once while playing or marks it QUEUED otherwise. Seek events re-queue cues whose c()..a()
 * window holds the new position, with firedStates as the per-cue record shared by all these paths.
 */
package app.constants;

import com.google.android.exoplayer2.PlayerMessage;
import com.jwplayer.pub.api.media.playlists.ExternalMetadata;
import com.longtailvideo.jwplayer.events.dispatch.h_2;
import com.longtailvideo.jwplayer.provider.v_2;

import core.Player2;

import events.PlayEvent;
import events.PlaylistItemEvent;
import events.SeekEvent;
import events.CueEvent;

import listeners.PlayListener;
import listeners.PlaylistItemListener;
import listeners.SeekListener;
import listeners.CueListener;

import eventtypes.PlayType;
import eventtypes.PlaylistEventType;
import eventtypes.SeekEventType;

import providers.PlayerProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class CueScheduler implements Player2.EventSubscriber, PlayListener, PlaylistItemListener, SeekListener {

    /**
     * One entry per cue of the current item; setCues rebuilds it, and its key set is what
     * scheduleCues, onPlay and onSeek walk.
     */
    public HashMap<ExternalMetadata, MessageState> firedStates = new HashMap<>();
    private boolean playing = false;
    /**
     * Messages created by scheduleCues, kept so that setCues can cancel them before the next
     * item's cues are loaded.
     */
    private ArrayList<PlayerMessage> pendingMessages = new ArrayList<>();
    /**
     * Copy-on-write, so a listener may add or remove listeners from inside onCue without breaking
     * the loop in fireCue.
     */
    public Set<CueListener> listeners = new CopyOnWriteArraySet<>();
    private Player2 player;
    private final h_2<PlayType> playEvents;
    private final h_2<PlaylistEventType> playlistEvents;
    private final h_2<SeekEventType> seekEvents;
    private PlayerProvider playerProvider;

    /**
     * Hands this instance and one event type to each h_2 argument's a method; the three types
     * match the onPlay, onPlaylistItem and onSeek handlers below.
     */
    public CueScheduler(h_2<SeekEventType> seekEvents,
                        h_2<PlayType> playEvents,
                        h_2<PlaylistEventType> playlistEvents, PlayerProvider playerProvider) {
        this.playEvents = playEvents;
        this.playlistEvents = playlistEvents;
        this.seekEvents = seekEvents;
        playEvents.a(PlayType.PLAY, this);
        playlistEvents.a(PlaylistEventType.PLAYLIST_ITEM, this);
        seekEvents.a(SeekEventType.SEEK, this);
        this.playerProvider = playerProvider;
    }

    @Override
    public void onPlayerInitialized(Player2 player) {
        // Used only to build each CueEvent; a cue fired before this call carries a null player.
        this.player = player;
    }

    @Override
    public void onPlay(PlayEvent event) {
        playing = true;
        // Each play event schedules a new message for every cue; earlier messages stay in
        // pendingMessages until the next setCues.
        scheduleCues();
        // if any of the cues were ready before play, then trigger onCue for those cues
        if (firedStates != null) {
            Set<ExternalMetadata> keys = firedStates.keySet();
            for (ExternalMetadata metadata : keys) {
                // fireCue overwrites an existing key, which is not a structural change, so this
                // keySet loop does not throw ConcurrentModificationException.
                if (firedStates.get(metadata) == MessageState.QUEUED) {
                    fireCue(metadata);
                }
            }
        }
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent event) {
        // Cleared before setCues so that messages reaching handleCue before the next play are only
        // marked QUEUED.
        playing = false;
        setCues(event.getPlaylistItem().d());
    }

    @Override
    public void onSeek(SeekEvent event) {
        // reset all states;
        for (ExternalMetadata metadata : firedStates.keySet()) {
            // The first pass clears QUEUED and FIRED marks so that cues passed over by the seek
            // can fire again later.
            firedStates.put(metadata, MessageState.NOT_FIRED);
        }
        for (ExternalMetadata metadata : firedStates.keySet()) {
            // Find out where user seeked to vs. where the cue time is and when the cue ends
            double seekPosition = event.getPosition();
            // Inclusive window: a cue with c() 10 and a() 20 becomes QUEUED for a seek to 10, 15
            // or 20 and stays NOT_FIRED for 21; queued cues fire on the next onPlay.
            if (seekPosition >= metadata.c() && seekPosition <= metadata.a()) {
                firedStates.put(metadata, MessageState.QUEUED);

            }
        }
    }

    public final void setCues(List<ExternalMetadata> cues) {
        // Drops the previous item's states and cancels its messages first, so none of them can
        // reach handleCue with the new item's cues.
        firedStates.clear();
        for (PlayerMessage message : pendingMessages) {
            message.cancel();
        }
        pendingMessages.clear();
        // Null or empty input leaves no cues and nothing scheduled; equal cues collapse into one
        // map key.
        if (cues != null && cues.size() > 0) {
            for (ExternalMetadata cue : cues) {
                firedStates.put(cue, MessageState.NOT_FIRED);
            }
            scheduleCues();
        }
    }

    private void fireCue(final ExternalMetadata cue) {
        cue.b();
        cue.c();
        cue.a();
        // mark cue as fired
        firedStates.put(cue, MessageState.FIRED);
        CueEvent cueEvent = new CueEvent(player, cue);
        // The FIRED mark above is set before listeners run, so a handleCue reached during onCue
        // does not deliver the same cue again.
        for (CueListener listener : listeners) {
            listener.onCue(cueEvent);
        }
    }


    private void scheduleCues() {
        if (firedStates != null) {
            Set<ExternalMetadata> keys = firedStates.keySet();
            for (final ExternalMetadata metadata : keys) {
                // A cue is scheduled only when the provider's object has a non-null e field;
                // otherwise it stays unscheduled until a later scheduleCues call.
                if (((v_2) playerProvider.get()).e != null) {
                    com.longtailvideo.jwplayer.player.b_2 tplayer = (com.longtailvideo.jwplayer.player.b_2) ((v_2) playerProvider.get()).e;
                    // The time passed is c() times 1000 truncated to int, so a c() of 12.3456
                    // gives 12345; the callback sends delivery to handleCue.
                    PlayerMessage message = tplayer.a((int) (metadata.c() * 1000), metadata, cue -> handleCue(cue));
                    pendingMessages.add(message);
                }
            }
        }
    }

    private void handleCue(final ExternalMetadata cue) {
        // While playing, a cue fires at most once until onSeek or setCues resets its state; when
        // not playing it waits as QUEUED for onPlay.
        if (playing) {
            if (firedStates.get(cue) != MessageState.FIRED) {
                fireCue(cue);
            }
        } else {
            firedStates.put(cue, MessageState.QUEUED);
        }
    }

    /**
     * NOT_FIRED means loaded or reset, QUEUED means due while paused or inside a seek's window and
     * waiting for onPlay, and FIRED means delivered to listeners.
     */
    enum MessageState {
        NOT_FIRED,
        QUEUED,
        FIRED
    }
}
