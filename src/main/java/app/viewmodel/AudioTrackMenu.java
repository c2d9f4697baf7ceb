/*
 * Keeps the audio-track submenu in step with the player's track events. AUDIO_TRACKS replaces the
 * option list and the current selection, and AUDIO_TRACK_CHANGED moves the selection by index.
 * Each new playlist item clears both, so tracks from the previous item are not offered. The menu
 * is visible only while more than one track is listed, and after a change event only if the
 * reported index is valid. Listeners are registered in attach and removed in detach, and a user
 * choice in selectTrack is mapped back to its list position and handed to the track selector.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.audio.AudioTrack;
import com.longtailvideo.jwplayer.events.dispatch.AudioTrackDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.ControlBarDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.PlaylistEventDispatcher;

import app.player.controls.SettingsController;

import events.AudioTrackChangedEvent;
import events.AudioTracksEvent;
import events.PlaylistItemEvent;

import eventtypes.BufferEventType;
import eventtypes.PlaylistEventType;

import listeners.AudioTrackChangedListener;
import listeners.AudioTracksListener;
import listeners.PlaylistItemListener;

import playback.AudioTrackSelector;

import java.util.List;

import ui.ElementId;

/**
 * View model for the audio tracks settings submenu. Selecting a track passes its index in the
 * current track list to the track selector.
 */
public final class AudioTrackMenu extends OptionListViewModel<AudioTrack> implements AudioTrackChangedListener, AudioTracksListener, PlaylistItemListener {
    /**
     * Nullable because release clears it, so the dispatchers and selector must not be used after
     * release.
     */
    @Nullable
    private AudioTrackDispatcher audioTrackEvents;
    @Nullable
    private PlaylistEventDispatcher playlistEvents;
    @Nullable
    private AudioTrackSelector trackSelector;

    /**
     * Submenu visibility, which has no value until attach sets it to false.
     */
    private MutableLiveData<Boolean> visible;

    public AudioTrackMenu(
            @NonNull AudioTrackDispatcher audioTrackEvents,
            @NonNull PlaylistEventDispatcher playlistEvents,
            @NonNull ControlBarDispatcher player,
            @NonNull SettingsController settingsController,
            AudioTrackSelector trackSelector) {
        super(player, ElementId.SETTINGS_AUDIOTRACKS_SUBMENU, settingsController);
        this.visible = new MutableLiveData<>();
        this.audioTrackEvents = audioTrackEvents;
        this.playlistEvents = playlistEvents;
        this.trackSelector = trackSelector;
    }

    /**
     * A null list and a single-entry list both count as no choice, so the menu stays hidden in
     * either case.
     */
    private boolean hasMultipleTracks() {
        return items.getValue() != null && items.getValue().size() > 1;
    }


    @Override
    public void attach(PlayerConfig config) {
        super.attach(config);
        audioTrackEvents.addListener(BufferEventType.AUDIO_TRACKS, this);
        audioTrackEvents.addListener(BufferEventType.AUDIO_TRACK_CHANGED, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        // Hidden until the first AUDIO_TRACKS event supplies a list.
        visible.setValue(false);
    }

    @Override
    public void detach() {
        super.detach();
        audioTrackEvents.removeListener(BufferEventType.AUDIO_TRACK_CHANGED, this);
        audioTrackEvents.removeListener(BufferEventType.AUDIO_TRACKS, this);
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }

    /**
     * The selector is addressed by position, so the track is found in the current list by
     * equality: for tracks [A, B, C], choosing B sends index 1. A track that is not in the list,
     * or a null list, still updates the base selection but leaves the selector untouched.
     */
    public void selectTrack(AudioTrack track) {
        super.select(track);
        List<AudioTrack> currentTracks = items.getValue();
        Integer index = null;
        if (currentTracks != null && currentTracks.contains(track)) {
            index = currentTracks.indexOf(track);
        }
        if (index != null) {
            trackSelector.selectIndex(index);
        }
    }

    @Override
    public void release() {
        super.release();
        this.playlistEvents = null;
        this.audioTrackEvents = null;
        this.trackSelector = null;
    }

    @NonNull
    @Override
    public LiveData<Boolean> getVisible() {
        return visible;
    }

    @Override
    public void onAudioTrackChanged(AudioTrackChangedEvent event) {
        int index = event.getCurrentTrack();
        List<AudioTrack> tracks = items.getValue();
        // An index outside the list, such as -1 or 3 with three tracks, yields no selection and
        // hides the menu.
        AudioTrack selectedTrack = tracks != null && index < tracks.size() && index >= 0
                ? tracks.get(index)
                : null;
        visible.setValue(selectedTrack != null && hasMultipleTracks());
        selectedItem.setValue(selectedTrack);
    }

    @Override
    public void onAudioTracks(AudioTracksEvent event) {
        items.setValue(event.getAudioTracks());
        // An empty list clears the selection instead of indexing into it. A single track is
        // selected, but the menu stays hidden.
        if (!event.getAudioTracks().isEmpty()) {
            int index = event.getCurrentTrack();
            selectedItem.setValue(event.getAudioTracks().get(index));
        } else {
            selectedItem.setValue(null);
        }
        visible.setValue(hasMultipleTracks());
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent event) {
        // The tracks belong to the previous item, and clearing them hides the menu until the new
        // item's AUDIO_TRACKS event arrives.
        items.setValue(null);
        selectedItem.setValue(null);
        visible.setValue(false);
    }
}
