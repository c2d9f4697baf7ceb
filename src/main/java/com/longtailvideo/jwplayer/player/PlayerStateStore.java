/*
 * Keeps a snapshot of player state that other code reads through public fields and the PlayerModel
 * getters. The constructor seeds mute, volume and the container flag from the PlayerConfig and
 * registers the store on its dispatchers. From then on, each listener callback overwrites only the
 * fields its event carries. Three reset paths clear different scopes: reset() clears playback and
 * ad progress, onPlaylistItem also drops per-item tracks and levels, and resetForPlaylist rebuilds
 * nearly everything from the configuration. No field access is synchronized.
 */
package com.longtailvideo.jwplayer.player;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.api.media.audio.AudioTrack;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.events.dispatch.AdEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.AudioTrackDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.BufferDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.CastDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.CaptionDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.ControlBarDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.FullscreenEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.LevelsEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.ReadyDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.SeekEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.VolumeEventDispatcher;

import ads.AdClient;

import events.AdBreakEndEvent;
import events.AdCompleteEvent;
import events.AdImpressionEvent;
import events.AdPauseEvent;
import events.AdPlayEvent;
import events.AdTimeEvent;
import events.AudioTrackChangedEvent;
import events.AudioTracksEvent;
import events.BufferChangeEvent;
import events.BufferEvent;
import events.CaptionsChangedEvent;
import events.CaptionsListEvent;
import events.CastEvent;
import events.CompleteEvent;
import events.ControlBarVisibilityEvent;
import events.ErrorEvent;
import events.FullscreenEvent;
import events.IdleEvent;
import events.LevelsChangedEvent;
import events.LevelsEvent;
import events.MuteEvent;
import events.PauseEvent;
import events.PlayEvent;
import events.PlaybackRateChangedEvent;
import events.PlaylistEvent;
import events.PlaylistItemEvent;
import events.QualityLevelEvent;
import events.SeekedEvent;
import events.SetupErrorEvent;
import events.TimeEvent;
import events.ViewableEvent;
import events.VolumeEvent;

import listeners.AdBreakEndListener;
import listeners.AdCompleteListener;
import listeners.AdImpressionListener;
import listeners.AdPauseListener;
import listeners.AdPlayListener;
import listeners.AdTimeListener;
import listeners.AudioTrackChangedListener;
import listeners.AudioTracksListener;
import listeners.BufferChangeListener;
import listeners.BufferListener;
import listeners.CaptionsChangedListener;
import listeners.CaptionsListListener;
import listeners.CastListener;
import listeners.CompleteListener;
import listeners.ControlBarVisibilityListener;
import listeners.ErrorListener;
import listeners.FullscreenListener;
import listeners.IdleListener;
import listeners.LevelsChangedListener;
import listeners.LevelsListener;
import listeners.MuteListener;
import listeners.PauseListener;
import listeners.PlayListener;
import listeners.PlaybackRateChangedListener;
import listeners.PlaylistItemListener;
import listeners.PlaylistListener;
import listeners.SeekedListener;
import listeners.SetupErrorListener;
import listeners.TimeListener;
import listeners.ViewableListener;
import listeners.VisualQualityListener;
import listeners.VolumeListener;

import model.ElementId;
import model.PlayerState;

import java.util.List;

/**
 * Holds the live state of the player, kept up to date by listening to the
 * player's events.
 */
public final class PlayerStateStore
        implements
        AdBreakEndListener,
        AdCompleteListener,
        AdImpressionListener,
        AdPauseListener,
        AdPlayListener,
        AdTimeListener,
        AudioTrackChangedListener,
        AudioTracksListener,
        BufferChangeListener,
        BufferListener,
        CaptionsChangedListener,
        CaptionsListListener,
        CastListener,
        CompleteListener,
        ControlBarVisibilityListener,
        ErrorListener,
        FullscreenListener,
        IdleListener,
        LevelsChangedListener,
        LevelsListener,
        MuteListener,
        PauseListener,
        PlayListener,
        PlaybackRateChangedListener,
        PlaylistItemListener,
        PlaylistListener,
        SeekedListener,
        SetupErrorListener,
        TimeListener,
        ViewableListener,
        VisualQualityListener,
        VolumeListener,
        PlayerModel {

    /**
     * Mirrors the active flag of the last CastEvent; none of the reset paths change it.
     */
    public boolean castActive;
    public List<Caption> captions;
    /**
     * Index into captions; it is -1 after an item change or a playlist reset until a captions
     * event arrives.
     */
    public int captionIndex;
    public List<AudioTrack> audioTracks;
    public int audioTrackIndex;
    /**
     * Last reported buffer percentage; every reset path sets it back to 0.
     */
    public int bufferPercent;
    public List<PlaylistItem> playlist;
    /**
     * playlistItem and playlistIndex come from the last playlist-item event, or from item 0 of the
     * configured playlist after resetForPlaylist.
     */
    public PlaylistItem playlistItem;
    public int playlistIndex;
    public List<QualityLevel> qualityLevels;
    public int levelIndex;
    /**
     * Holds the whole last visual-quality event; it is null until one arrives and again after
     * reset or an item change.
     */
    public QualityLevelEvent visualQuality;
    public boolean controlBarVisible;
    /**
     * Ad client of the current impression; it is cleared by every handler that ends or replaces ad
     * playback, and by reset and item changes.
     */
    public AdClient adImpression;
    /**
     * Set to true only by onAdPlay; content play, complete, error, idle, ad complete, ad break
     * end, item changes and reset all clear it.
     */
    public boolean adPlaying;
    public boolean fullscreen;
    public boolean ready;

    /**
     * Last value from a ViewableEvent, returned by isViewable.
     */
    private boolean viewable;
    /**
     * Current playback position in seconds; both time events and seeked events write it.
     */
    public double seekPosition;
    /**
     * Seeded from the configuration at construction and in resetForPlaylist; setControlsContainer
     * updates it to match the config it builds.
     */
    public boolean containerFlag;
    /**
     * Starts at IDLE; the event handlers move it among PLAYING, PAUSED, BUFFERING, COMPLETE and
     * ERROR.
     */
    public PlayerState state = PlayerState.IDLE;
    /**
     * Position within the current ad, taken from ad time events; it is zeroed when an ad completes
     * and by the reset paths.
     */
    public double adPosition;
    public PlayerConfig config;
    /**
     * Duration of whatever is playing: the content duration from time events, the ad duration from
     * ad time events, and the content duration again when the ad break ends.
     */
    public double duration;
    private double position;
    private double seekRequested;

    /**
     * Playback speed multiplier; 1.0 by default and again after resetForPlaylist.
     */
    public double playbackRate = 1.0;
    /**
     * 100 by default, and set to 0 when the configuration starts muted.
     */
    public int volume = 100;

    public boolean muted;

    public PlayerStateStore(PlaybackEventDispatcher playEvents,
            AdEventDispatcher adEvents,
            AudioTrackDispatcher audioEvents,
            BufferDispatcher bufferEvents,
            CaptionDispatcher captionEvents,
            PlaylistEventDispatcher playlistEvents,
            LevelsEventDispatcher qualityEvents,
            SeekEventDispatcher seekEvents,
            VolumeEventDispatcher volumeEvents,
            ControlBarDispatcher controlBarEvents,
            FullscreenEventDispatcher displayEvents,
            ReadyDispatcher setupEvents,
            CastDispatcher castEvents,
            PlayerConfig configuration) {
        this.seekRequested = -1.0;
        this.config = configuration;
        // containerFlag and muted are seeded from the configuration. A muted start forces volume
        // to 0 so the two fields agree, while an unmuted start keeps the default of 100.
        this.containerFlag = configuration.q().x();
        this.muted = this.config.h();
        if (this.muted) {
            this.volume = 0;
        }

        // Registration comes after the fields are seeded, so no callback runs against unset
        // config, mute or volume. After this, dispatching any of these types reaches the matching
        // on* method.
        playEvents.addListener(eventtypes.PlayType.BUFFER, this);
        captionEvents.addListener(eventtypes.CaptionEventType.CAPTIONS_LIST, this);
        captionEvents.addListener(eventtypes.CaptionEventType.CAPTIONS_CHANGED, this);
        displayEvents.addListener(eventtypes.FullscreenEventType.FULLSCREEN, this);
        playEvents.addListener(eventtypes.PlayType.IDLE, this);
        playEvents.addListener(eventtypes.PlayType.PAUSE, this);
        playEvents.addListener(eventtypes.PlayType.PLAY, this);
        playEvents.addListener(eventtypes.PlayType.COMPLETE, this);
        playEvents.addListener(eventtypes.PlayType.ERROR, this);
        setupEvents.addListener(eventtypes.ReadyEventType.SETUP_ERROR, this);
        playlistEvents.addListener(eventtypes.PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEvents.addListener(eventtypes.PlaylistEventType.PLAYLIST, this);
        seekEvents.addListener(eventtypes.SeekEventType.TIME, this);
        seekEvents.addListener(eventtypes.SeekEventType.SEEKED, this);
        qualityEvents.addListener(eventtypes.QualityEventType.LEVELS, this);
        qualityEvents.addListener(eventtypes.QualityEventType.VISUAL_QUALITY, this);
        audioEvents.addListener(eventtypes.BufferEventType.AUDIO_TRACKS, this);
        audioEvents.addListener(eventtypes.BufferEventType.AUDIO_TRACK_CHANGED, this);
        volumeEvents.addListener(eventtypes.VolumeEventType.MUTE, this);
        volumeEvents.addListener(eventtypes.VolumeEventType.VOLUME, this);
        playEvents.addListener(eventtypes.PlayType.PLAYBACK_RATE_CHANGED, this);
        controlBarEvents.addListener(eventtypes.PlaybackEventType.CONTROLBAR_VISIBILITY, this);
        bufferEvents.addListener(eventtypes.ErrorEventType.BUFFER_CHANGE, this);
        qualityEvents.addListener(eventtypes.QualityEventType.LEVELS_CHANGED, this);
        adEvents.addListener(eventtypes.SetupEventType.AD_PLAY, this);
        adEvents.addListener(eventtypes.SetupEventType.AD_PAUSE, this);
        adEvents.addListener(eventtypes.SetupEventType.AD_COMPLETE, this);
        adEvents.addListener(eventtypes.SetupEventType.AD_TIME, this);
        adEvents.addListener(eventtypes.SetupEventType.AD_BREAK_END, this);
        adEvents.addListener(eventtypes.SetupEventType.AD_IMPRESSION, this);
        castEvents.addListener(eventtypes.DisplayEventType.CAST, this);
    }

    /**
     * Drops per-item track and level data. The indices go to -1 rather than 0 so that no entry
     * reads as selected until the next list event supplies one. reset() does not call this, so
     * track lists survive a plain reset.
     */
    private void resetPlaybackState() {
        this.qualityLevels = null;
        this.audioTracks = null;
        this.visualQuality = null;
        this.captions = null;
        this.levelIndex = -1;
        this.audioTrackIndex = -1;
        this.captionIndex = -1;
    }

    @Override
    public final void setMuted(boolean muted) {
        // Writes only muted and leaves volume as it is, unlike the constructor and
        // resetForPlaylist, which tie volume to the mute flag.
        this.muted = muted;
    }

    @Override
    public final boolean isMuted() {
        return this.muted;
    }

    /**
     * Replaces config with a rebuilt copy instead of changing it, so anyone holding the earlier
     * PlayerConfig keeps the old settings. The two branches differ only in which builder method
     * receives PLAYER_CONTROLS_CONTAINER, and containerFlag is updated last to match.
     */
    public final void setControlsContainer(boolean container) {
        com.jwplayer.pub.api.configuration.a_2 toolbar;
        if (container) {
            toolbar = new com.jwplayer.pub.api.configuration.a_2.b_2(this.config.r)
                    .u(ElementId.PLAYER_CONTROLS_CONTAINER)
                    .c();
        } else {
            toolbar = new com.jwplayer.pub.api.configuration.a_2.b_2(this.config.r)
                    .k(ElementId.PLAYER_CONTROLS_CONTAINER)
                    .c();
        }
        this.config = new PlayerConfig.c(this.config).P(toolbar).f();
        this.containerFlag = container;
    }

    @Override
    public final void reset() {
        this.state = PlayerState.IDLE;
        this.adPlaying = false;
        this.adImpression = null;
        this.seekPosition = 0.0;
        this.adPosition = 0.0;
        this.duration = 0.0;
        this.position = 0.0;
        this.seekRequested = 0.0;
        this.bufferPercent = 0;
        this.visualQuality = null;
        this.controlBarVisible = false;
    }

    @Override
    public final boolean isViewable() {
        return this.viewable;
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent adBreakEnd) {
        // position still holds the content duration from the last time event, because onAdTime
        // never writes it, so this undoes the ad duration; e.g. with 600 s of content and a 30 s
        // ad, duration goes 600, then 30, then back to 600.
        this.duration = this.position;
        this.adPlaying = false;
        this.adImpression = null;
    }

    @Override
    public final PlayerState getState() {
        return this.state;
    }

    @Override
    public final void onAdComplete(AdCompleteEvent adComplete) {
        // When an IMA_DAI ad completes, state goes back to PLAYING; an ad from any other client
        // sets COMPLETE. Both cases clear the ad flags and the ad position.
        if (adComplete.getClient() == AdClient.IMA_DAI) {
            this.state = PlayerState.PLAYING;
        } else {
            this.state = PlayerState.COMPLETE;
        }
        this.adPlaying = false;
        this.adImpression = null;
        this.seekRequested = 0.0;
        this.adPosition = 0.0;
    }

    @Override
    public final void onAdImpression(AdImpressionEvent adImpression) {
        // Stores only the ad client; adPlaying is set separately by onAdPlay.
        this.adImpression = adImpression.getClient();
    }

    @Override
    public final void onAdPause(AdPauseEvent pause) {
        this.state = PlayerState.PAUSED;
    }

    @Override
    public final void onAdPlay(AdPlayEvent play) {
        this.state = PlayerState.PLAYING;
        this.adPlaying = true;
    }

    @Override
    public final void onAdTime(AdTimeEvent event) {
        // Overwrites duration with the ad's duration but leaves position alone, so onAdBreakEnd
        // can restore the content value.
        this.adPosition = event.getPosition();
        this.duration = event.getDuration();
        this.seekRequested = event.getDuration();
    }

    @Override
    public final void setConfig(PlayerConfig config) {
        this.config = config;
    }

    @Override
    public final void onAudioTrackChanged(AudioTrackChangedEvent changed) {
        this.audioTrackIndex = changed.getCurrentTrack();
    }

    @Override
    public final void onAudioTracks(AudioTracksEvent tracks) {
        // The list event sets both the list and the selection; onAudioTrackChanged later updates
        // only the index, which points into this list. Captions and quality levels follow the same
        // pattern.
        this.audioTracks = tracks.getTracks();
        this.audioTrackIndex = tracks.getCurrentTrack();
    }

    @Override
    public final void onBuffer(BufferEvent buffer) {
        // Sets BUFFERING; a later play, pause, idle, complete or error event moves the state on.
        this.state = PlayerState.BUFFERING;
    }

    @Override
    public final void onBufferChange(BufferChangeEvent change) {
        this.bufferPercent = change.getBufferPercent();
    }

    @Override
    public final double getSeekPosition() {
        return this.seekPosition;
    }

    @Override
    public final void onCaptionsChanged(CaptionsChangedEvent captionsChanged) {
        this.captionIndex = captionsChanged.getCurrentTrack();
    }

    @Override
    public final void onCaptionsList(CaptionsListEvent captionsList) {
        this.captions = captionsList.getTracks();
        this.captionIndex = captionsList.getCurrentTrack();
    }

    @Override
    public final void onCast(CastEvent cast) {
        this.castActive = cast.isActive();
    }

    @Override
    public final void onComplete(CompleteEvent complete) {
        // Content completion also clears any ad state, so adPlaying does not outlive the item;
        // onError and onIdle do the same.
        this.state = PlayerState.COMPLETE;
        this.adPlaying = false;
        this.adImpression = null;
    }

    @Override
    public final void onControlBarVisibilityChanged(ControlBarVisibilityEvent changed) {
        this.controlBarVisible = changed.isVisible();
    }

    @Override
    public final void onError(ErrorEvent error) {
        this.state = PlayerState.ERROR;
        this.adPlaying = false;
        this.adImpression = null;
    }

    @Override
    public final void onFullscreen(FullscreenEvent fullscreen) {
        this.fullscreen = fullscreen.getFullscreen();
    }

    @Override
    public final void onIdle(IdleEvent idle) {
        this.state = PlayerState.IDLE;
        this.adPlaying = false;
        this.adImpression = null;
    }

    /**
     * Time events and seeks keep the current position in seekPosition; position holds the content
     * duration that onAdBreakEnd restores.
     */
    @Override
    public final double getPosition() {
        return this.seekPosition;
    }

    @Override
    public final void onLevels(LevelsEvent levels) {
        this.qualityLevels = levels.getLevels();
        this.levelIndex = levels.getCurrentQuality();
    }

    @Override
    public final void onLevelsChanged(LevelsChangedEvent levelsEvent) {
        this.levelIndex = levelsEvent.getCurrentQuality();
    }

    @Override
    public final void onMute(MuteEvent mute) {
        this.muted = mute.getMute();
    }

    @Override
    public final void onPause(PauseEvent pause) {
        this.state = PlayerState.PAUSED;
    }

    @Override
    public final void onPlay(PlayEvent play) {
        // A content play event means no ad is playing, so both ad fields are cleared here, the
        // opposite of onAdPlay.
        this.state = PlayerState.PLAYING;
        this.adPlaying = false;
        this.adImpression = null;
    }

    @Override
    public final void onPlaybackRateChanged(PlaybackRateChangedEvent playbackRateChangedEvent) {
        this.playbackRate = playbackRateChangedEvent.getPlaybackRate();
    }

    @Override
    public final void onPlaylist(PlaylistEvent playbackEventsPlaylist) {
        this.playlist = playbackEventsPlaylist.getPlaylist();
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent item) {
        // Switching items resets per-item data: index and item come from the event, ad state is
        // cleared, tracks and levels are dropped, and all progress fields go to 0. State, volume,
        // mute, rate and the playlist are left for their own events.
        this.playlistIndex = item.getIndex();
        this.playlistItem = item.getPlaylistItem();
        this.adPlaying = false;
        this.adImpression = null;
        this.resetPlaybackState();
        this.seekPosition = 0.0;
        this.adPosition = 0.0;
        this.duration = 0.0;
        this.position = 0.0;
        this.seekRequested = 0.0;
        this.bufferPercent = 0;
    }

    @Override
    public final void onSeeked(SeekedEvent seeked) {
        // The seek target replaces the position right away, before the next time event arrives.
        this.seekPosition = seeked.getPosition();
    }

    public final void resetForPlaylist() {
        // Reloads the playlist, item 0, the container flag and mute from the configuration; volume
        // becomes 0 when muted and 100 otherwise. Ready, fullscreen, cast, viewability and the ad
        // fields are not touched.
        this.state = PlayerState.IDLE;
        this.playlist = this.config.m();
        this.playlistIndex = 0;
        // A null playlist, or one with size() <= 0, leaves playlistItem null instead of calling
        // get(0).
        this.playlistItem = this.playlist == null || this.playlist.size() <= this.playlistIndex ? null : this.playlist.get(this.playlistIndex);
        this.containerFlag = this.config.q().x();
        this.muted = this.config.h();
        if (this.muted) {
            this.volume = 0;
        } else {
            this.volume = 100;
        }

        this.controlBarVisible = false;
        this.playbackRate = 1.0;
        this.resetPlaybackState();
        this.seekPosition = 0.0;
        this.adPosition = 0.0;
        this.duration = 0.0;
        this.position = 0.0;
        this.seekRequested = 0.0;
        this.bufferPercent = 0;
    }

    @Override
    public final void onSetupError(SetupErrorEvent setupError) {
        // Sets ERROR without touching the ad fields, unlike onError.
        this.state = PlayerState.ERROR;
    }

    @Override
    public final void onTime(TimeEvent time) {
        // The position goes to seekPosition, and the duration goes to both duration and position;
        // e.g. a TimeEvent of 12.5 and 600 leaves seekPosition 12.5, duration 600 and position
        // 600.
        this.seekPosition = time.getPosition();
        this.duration = time.getDuration();
        this.position = time.getDuration();
    }

    @Override
    public final void onViewable(ViewableEvent viewable) {
        this.viewable = viewable.isViewable();
    }

    @Override
    public final void onVisualQuality(QualityLevelEvent quality) {
        this.visualQuality = quality;
    }

    @Override
    public final void onVolume(VolumeEvent volume) {
        // Takes the volume as reported; mute is tracked separately by onMute.
        this.volume = volume.getVolume();
    }

    @Override
    public final boolean isPlayerReady() {
        return this.ready;
    }

    @Override
    public final PlayerConfig getConfig() {
        // Returns the current reference, which setConfig and setControlsContainer replace.
        return this.config;
    }
}
