/*
 * Connects a web-based video player to Android UI state. It listens to the player's event sources,
 * turns each event into a value on one of its MutableLiveData fields, and exposes those fields
 * through LiveData getters for views to observe. Events reach this object only after attach has
 * registered it with every source, seeded the LiveData from the PlayerConfig and started observing
 * the session view model's visibility LiveData. detach reverses those registrations, and release
 * then drops the source references. User actions such as play, pause, seek and fullscreen go to
 * the playback controller or player service, and many then call syncState, stopSync or
 * updateControls inherited from ToggleableBaseMenu.
 */
package app.viewmodel;

import core.MenuState;
import core.Player2;
import core.PlayerState;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.player.controls.ControlsController;
import app.player.controls.ControlsManager;
import app.player.controls.SettingsController;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.events.dispatch.o_2;
import com.longtailvideo.jwplayer.events.dispatch.p_2;
import com.longtailvideo.jwplayer.events.dispatch.s_2;
import com.longtailvideo.jwplayer.events.dispatch.t_2;
import com.longtailvideo.jwplayer.events.dispatch.v_2;

import events.AdBreakEndEvent;
import events.AdBreakStartEvent;
import events.BufferChangeEvent;
import events.BufferEvent;
import events.CaptionsChangedEvent;
import events.CaptionsListEvent;
import events.ErrorEvent;
import events.FirstFrameEvent;
import events.FullscreenEvent;
import events.MuteEvent;
import events.PauseEvent;
import events.PlayEvent;
import events.PlaybackRateChangedEvent;
import events.PlaylistCompleteEvent;
import events.PlaylistEvent;
import events.PlaylistItemEvent;
import events.ReadyEvent;
import events.SeekEvent;
import events.SeekedEvent;
import events.SetupErrorEvent;
import events.TimeEvent;

import listeners.AdBreakEndListener;
import listeners.AdBreakStartListener;
import listeners.BufferChangeListener;
import listeners.BufferListener;
import listeners.CaptionsChangedListener;
import listeners.CaptionsListListener;
import listeners.ErrorListener;
import listeners.FirstFrameListener;
import listeners.FullscreenListener;
import listeners.MuteListener;
import listeners.PauseListener;
import listeners.PlayListener;
import listeners.PlaybackRateListener;
import listeners.PlaylistCompleteListener;
import listeners.PlaylistItemListener;
import listeners.PlaylistListener;
import listeners.ReadyListener;
import listeners.SeekListener;
import listeners.SeekedListener;
import listeners.SetupErrorListener;
import listeners.TimeListener;

import eventtypes.CaptionEventType;
import eventtypes.ErrorEventType;
import eventtypes.FullscreenEventType;
import eventtypes.PlayType;
import eventtypes.PlaylistEventType;
import eventtypes.ReadyEventType;
import eventtypes.SeekEventType;
import eventtypes.SetupEventType;
import eventtypes.VolumeEventType;

import bridge.WebBridge;

import web.WebEventListener;

import captions.CaptionKind;

import cues.Cue;

import playback.CaptionsController;
import playback.PlaybackController;

import chapters.Chapter;

import ads.AdBlockEvent;
import ads.AdPodEvent;

import config.ConfigReader;

import seekrange.EventType;
import seekrange.SeekRangeEvent;
import seekrange.SeekRangeListener;

import range.SeekRange;

import state.PlayerStateModel;
import state.StreamType;

import thumbnails.ThumbnailProvider;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements one listener interface per player event type, so a single instance can be registered
 * with every event source. The locked flag, controlsController, updateControls, syncState and
 * stopSync used throughout come from ToggleableBaseMenu.
 */
public final class PlayerViewModel extends ToggleableBaseMenu implements SeekRangeListener, Player2.EventSubscriber, AdBreakEndListener, AdBreakStartListener, BufferListener, BufferChangeListener, CaptionsChangedListener, CaptionsListListener, ErrorListener, FullscreenListener, MuteListener, PauseListener, PlayListener, PlaybackRateListener, FirstFrameListener, PlaylistListener, PlaylistItemListener, ReadyListener, SeekListener, SeekedListener, SetupErrorListener, TimeListener, PlaylistCompleteListener, WebEventListener, com.longtailvideo.jwplayer.n.d.b_2 {

    private final WebBridge webBridge;
    private com.longtailvideo.jwplayer.f.a.a.a_2 adBreakEventSource;
    private com.longtailvideo.jwplayer.f.a0_2 playerService;
    /**
     * Taken from webPlayer.a in the constructor. Its b field holds the current PlayerState, and
     * its t and y flags feed the decisions on whether controls are shown.
     */
    private com.longtailvideo.jwplayer.f.l_2 playerState;
    private final PlaybackController playbackController;
    private com.longtailvideo.jwplayer.player.n_2 playerContext;
    private com.longtailvideo.jwplayer.n.d eventBus;
    private com.longtailvideo.jwplayer.f.a.a.k_2 setupEventSource;
    private o_2 adsEventSource;
    private p_2 playlistEventSource;
    private v_2 muteEventSource;
    private s_2 fullscreenEventSource;
    private t_2 timeEventSource;
    private com.longtailvideo.jwplayer.f.a.a.d captionsEventSource;
    private com.longtailvideo.jwplayer.f.a.a.c bufferEventSource;
    private com.longtailvideo.jwplayer.f.a.a.l_2 seekRangeSource;
    private ControlsManager.PlaylistToggleListener mediaProvider;
    private ControlsManager.SettingsMenuListener playbackToggle;
    private ControlsManager.ChaptersListener metadataSource;

    private PlayerStateViewModel playerSessionSource;
    private AdVisibilityViewModel adapterSource;

    private Handler mainHandler;
    private ThumbnailProvider timeFormatter;
    private Observer<Boolean> anyVisibleObserver;

    private Player2 player;

    /**
     * Read from the config's q() object in attach; both flags are public so views can read them
     * directly.
     */
    public boolean isPlaylistEnabled;
    public boolean isCastEnabled;

    private final ConfigReader configReader;
    private CaptionsController analyticsReporter;

    /**
     * Set by onError and cleared each time a new playlist item loads.
     */
    private boolean hasError = false;
    private MutableLiveData<Double> positionLive;
    private MutableLiveData<Double> durationLive;
    private MutableLiveData<Boolean> mutedLive;
    private MutableLiveData<Boolean> captionsEnabledLive;
    private MutableLiveData<Boolean> captionsVisibleLive;
    private MutableLiveData<Boolean> controlsVisibleLive;
    private MutableLiveData<Boolean> liveStreamLive;
    private MutableLiveData<Boolean> loadingLive;
    private MutableLiveData<StreamType> playerStateLive;
    private MutableLiveData<Boolean> seekEnabledLive;
    private MutableLiveData<Boolean> playlistEnabledLive;
    private MutableLiveData<Boolean> castLive;
    private MutableLiveData<Boolean> fullscreenLive;
    private MutableLiveData<Boolean> dvrLive;
    private MutableLiveData<Boolean> nextEnabledLive;
    private MutableLiveData<Boolean> controlbarLive;
    private MutableLiveData<Integer> captionIndexLive;
    private MutableLiveData<List<Cue>> chaptersLive;
    private MutableLiveData<Integer> thumbnailTrackLive;
    private MutableLiveData<Bitmap> thumbnailLive;
    private MutableLiveData<List<Caption>> captionsListLive;
    private MutableLiveData<Double> playbackRateLive;
    private MutableLiveData<SeekRange> mediaItemLive;
    private MutableLiveData<Boolean> adsActiveLive;

    /**
     * Set to true by onReady and onAdBreakStart. While it is true, onBuffer keeps controls hidden;
     * the next onPlay clears it and re-evaluates visibility.
     */
    public boolean awaitingPlayback = false;
    /**
     * playlistIndex and playlistSize drive updateNextEnabled: with index 2 of size 3 there is no
     * next item.
     */
    private int playlistIndex = 0;
    private int playlistSize = 0;
    /**
     * Current caption track. Zero is treated as off by toggleCaptions, and tracks above zero make
     * captions visible.
     */
    private int captionIndex = 0;
    private boolean captionsOff = false;

    private MutableLiveData<Boolean> seekingLive;
    private MutableLiveData<String> titleLive;
    private MutableLiveData<String> descriptionLive;

    /**
     * Only stores collaborators and creates empty LiveData. Every LiveData value stays null until
     * attach seeds it, so observers that subscribe earlier see null first.
     */
    public PlayerViewModel(@NonNull final Handler mainHandler, @NonNull final PlayerStateModel playerStateModel, @NonNull final com.longtailvideo.jwplayer.f.a0_2 webPlayer, @NonNull final PlaybackController playbackController, @NonNull final com.longtailvideo.jwplayer.player.n_2 playerContext, @NonNull final com.longtailvideo.jwplayer.n.d eventBus, @NonNull final com.longtailvideo.jwplayer.f.a.a.k_2 setupEventSource, @NonNull final o_2 adsEventSource, @NonNull final p_2 playlistEventSource, @NonNull final v_2 muteEventSource, @NonNull final s_2 fullscreenEventSource, @NonNull final t_2 timeEventSource, @NonNull final com.longtailvideo.jwplayer.f.a.a.d captionsEventSource, @NonNull final com.longtailvideo.jwplayer.f.a.a.c bufferEventSource, @NonNull final com.longtailvideo.jwplayer.f.a.a.f_2 controlBarEvents, @NonNull final WebBridge webBridge, @NonNull final com.longtailvideo.jwplayer.f.a.a.a_2 adBreakEvents, @NonNull final ControlsManager.PlaylistToggleListener mediaProvider, @NonNull final ControlsManager.SettingsMenuListener playbackToggle, @NonNull final PlayerStateViewModel playerSessionSource, @NonNull final ControlsController controlsController, @NonNull final SettingsController settingsController, @NonNull final ThumbnailProvider timeFormatter, @NonNull final AdVisibilityViewModel adapterSource, @NonNull final com.longtailvideo.jwplayer.f.a.a.l_2 seekRangeSource, ControlsManager.ChaptersListener metadataSource, CaptionsController analyticsReporter, ConfigReader configReader) {

        super(controlBarEvents, settingsController, playerStateModel, controlsController);

        this.adsEventSource = adsEventSource;
        this.playlistEventSource = playlistEventSource;
        this.muteEventSource = muteEventSource;
        this.fullscreenEventSource = fullscreenEventSource;
        this.timeEventSource = timeEventSource;
        this.captionsEventSource = captionsEventSource;
        this.bufferEventSource = bufferEventSource;
        this.setupEventSource = setupEventSource;
        this.webBridge = webBridge;
        this.adBreakEventSource = adBreakEvents;
        this.playerService = webPlayer;
        // Captures whatever webPlayer.a refers to at construction. Later reads of playerState.b
        // see that object's current state.
        this.playerState = webPlayer.a;
        this.playbackController = playbackController;
        this.playerContext = playerContext;
        this.eventBus = eventBus;
        this.mediaProvider = mediaProvider;
        this.playbackToggle = playbackToggle;
        this.playerSessionSource = playerSessionSource;
        this.mainHandler = mainHandler;
        this.timeFormatter = timeFormatter;
        this.adapterSource = adapterSource;
        this.seekRangeSource = seekRangeSource;
        this.metadataSource = metadataSource;
        this.analyticsReporter = analyticsReporter;
        this.configReader = configReader;

        // Getters hand out these same instances, so observers can subscribe before attach and keep
        // working across attach and detach cycles.
        positionLive = new MutableLiveData<>();
        durationLive = new MutableLiveData<>();
        mutedLive = new MutableLiveData<>();
        captionsEnabledLive = new MutableLiveData<>();
        captionsVisibleLive = new MutableLiveData<>();
        controlsVisibleLive = new MutableLiveData<>();
        liveStreamLive = new MutableLiveData<>();
        loadingLive = new MutableLiveData<>();
        playerStateLive = new MutableLiveData<>();
        seekEnabledLive = new MutableLiveData<>();
        playlistEnabledLive = new MutableLiveData<>();
        castLive = new MutableLiveData<>();
        fullscreenLive = new MutableLiveData<>();
        dvrLive = new MutableLiveData<>();
        nextEnabledLive = new MutableLiveData<>();
        controlbarLive = new MutableLiveData<>();
        captionIndexLive = new MutableLiveData<>();
        chaptersLive = new MutableLiveData<>();
        thumbnailTrackLive = new MutableLiveData<>();
        thumbnailLive = new MutableLiveData<>();
        captionsListLive = new MutableLiveData<>();
        playbackRateLive = new MutableLiveData<>();
        mediaItemLive = new MutableLiveData<>();
        adsActiveLive = new MutableLiveData<>();
        seekingLive = new MutableLiveData<>();
        titleLive = new MutableLiveData<>();
        descriptionLive = new MutableLiveData<>();
    }

    /**
     * Must run before any event handler can fire, because it registers this object and gives every
     * LiveData its starting value.
     */
    @Override
    public final void attach(PlayerConfig playerConfig) {
        super.attach(playerConfig);

        titleLive.setValue("");
        descriptionLive.setValue("");

        // Joins the event bus's listener list; detach removes it again from the same list.
        eventBus.i.add(this);
        // Each a(type, this) call registers for one event type. detach calls b with the same
        // pairs, so any type added here needs a matching removal there or this object keeps
        // receiving events.
        setupEventSource.a(ReadyEventType.SETUP_ERROR, this);
        setupEventSource.a(ReadyEventType.READY, this);
        adsEventSource.a(PlayType.FIRST_FRAME, this);
        adsEventSource.a(PlayType.PLAYBACK_RATE_CHANGED, this);
        adsEventSource.a(PlayType.PLAY, this);
        adsEventSource.a(PlayType.BUFFER, this);
        adsEventSource.a(PlayType.PAUSE, this);
        adsEventSource.a(PlayType.ERROR, this);
        playlistEventSource.a(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEventSource.a(PlaylistEventType.PLAYLIST, this);
        playlistEventSource.a(PlaylistEventType.PLAYLIST_COMPLETE, this);
        muteEventSource.a(VolumeEventType.MUTE, this);
        fullscreenEventSource.a(FullscreenEventType.FULLSCREEN, this);
        timeEventSource.a(SeekEventType.SEEKED, this);
        timeEventSource.a(SeekEventType.SEEK, this);
        timeEventSource.a(SeekEventType.TIME, this);
        captionsEventSource.a(CaptionEventType.CAPTIONS_LIST, this);
        captionsEventSource.a(CaptionEventType.CAPTIONS_CHANGED, this);
        bufferEventSource.a(ErrorEventType.BUFFER_CHANGE, this);
        adBreakEventSource.a(SetupEventType.AD_BREAK_START, this);
        adBreakEventSource.a(SetupEventType.AD_BREAK_END, this);
        seekRangeSource.a(EventType.SEEK_RANGE, this);
        // A null playlist or one with a single item leaves the playlist disabled; a config with 3
        // items enables it.
        List<PlaylistItem> playlist = playerConfig.m();
        durationLive.setValue(0D);
        positionLive.setValue(0D);
        mutedLive.setValue(playerConfig.h());
        captionsEnabledLive.setValue(false);
        captionsVisibleLive.setValue(false);
        controlsVisibleLive.setValue(false);
        controlbarLive.setValue(false);
        liveStreamLive.setValue(false);
        loadingLive.setValue(false);
        playlistEnabledLive.setValue(playlist != null && playlist.size() > 1);
        castLive.setValue(false);
        fullscreenLive.setValue(false);
        this.isPlaylistEnabled = playerConfig.q().p();
        this.isCastEnabled = playerConfig.q().t();
        dvrLive.setValue(playerConfig.q().y());
        nextEnabledLive.setValue(false);
        // Local copies for use inside the lambdas below.
        final Handler handler = mainHandler;
        final PlayerStateViewModel stateViewModel = playerSessionSource;
        // observeForever must be called on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread the observer is registered immediately. It is kept in
            // anyVisibleObserver so detach can remove exactly this instance.
            anyVisibleObserver = (b) -> setPendingPlaying(b);
            stateViewModel.getAnyVisible().observeForever(anyVisibleObserver);
        } else {
            // Off the main thread, registration is posted to the main handler and so happens after
            // attach returns.
            handler.post(() -> observePlayerState(stateViewModel));
        }
        // Stays UNKNOWN until the first time or seeked event passes through updateTimeState and
        // picks VOD, LIVE or DVR.
        playerStateLive.setValue(StreamType.UNKNOWN);
        playerService.h.a.add(this);
        // Null until onCaptionsList and onPlaybackRateChanged supply real values; observers must
        // accept null.
        captionsListLive.setValue(null);
        playbackRateLive.setValue(null);
        captionIndex = 0;
    }

    /**
     * Used only on the posted path from attach. It registers an observer that writes visibility
     * into controlsVisibleLive.
     */
    private void observePlayerState(PlayerStateViewModel stateViewModel) {
        anyVisibleObserver = (b) -> setPlaying(b);
        stateViewModel.getAnyVisible().observeForever(anyVisibleObserver);
    }

    /**
     * The null check makes removal safe to repeat. Clearing the field lets a later attach register
     * a fresh observer.
     */
    private void removeAnyVisibleObserver(PlayerStateViewModel stateViewModel) {
        if (anyVisibleObserver != null) {
            stateViewModel.getAnyVisible().removeObserver(anyVisibleObserver);
            anyVisibleObserver = null;
        }
    }

    private void setPlaying(Boolean b) {
        controlsVisibleLive.setValue(b);
    }

    /**
     * Mirrors attach: it removes every source registration, the player service and event bus
     * entries, and the visibility observer.
     */
    @Override
    public final void detach() {
        super.detach();

        setupEventSource.b(ReadyEventType.SETUP_ERROR, this);
        setupEventSource.b(ReadyEventType.READY, this);
        adsEventSource.b(PlayType.FIRST_FRAME, this);
        adsEventSource.b(PlayType.PLAYBACK_RATE_CHANGED, this);
        adsEventSource.b(PlayType.PLAY, this);
        adsEventSource.b(PlayType.BUFFER, this);
        adsEventSource.b(PlayType.PAUSE, this);
        adsEventSource.b(PlayType.ERROR, this);
        playlistEventSource.b(PlaylistEventType.PLAYLIST, this);
        playlistEventSource.b(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEventSource.b(PlaylistEventType.PLAYLIST_COMPLETE, this);
        muteEventSource.b(VolumeEventType.MUTE, this);
        fullscreenEventSource.b(FullscreenEventType.FULLSCREEN, this);
        timeEventSource.b(SeekEventType.SEEK, this);
        timeEventSource.b(SeekEventType.SEEKED, this);
        timeEventSource.b(SeekEventType.TIME, this);
        captionsEventSource.b(CaptionEventType.CAPTIONS_LIST, this);
        captionsEventSource.b(CaptionEventType.CAPTIONS_CHANGED, this);
        bufferEventSource.b(ErrorEventType.BUFFER_CHANGE, this);
        adBreakEventSource.b(SetupEventType.AD_BREAK_START, this);
        adBreakEventSource.b(SetupEventType.AD_BREAK_END, this);
        seekRangeSource.b(EventType.SEEK_RANGE, this);
        playerService.h.a.remove(this);
        eventBus.i.remove(this);
        final PlayerStateViewModel stateViewModel = playerSessionSource;
        // LiveData observers are removed on the main thread, either directly or by posting to the
        // handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            removeAnyVisibleObserver(stateViewModel);
        } else {
            mainHandler.post(() -> removeAnyVisibleObserver(stateViewModel));
        }
    }

    @Override
    public final LiveData<MenuState> getMenuState() {
        return super.getMenuState();
    }

    /**
     * Nulls the source and service references, so detach has to run before release. After release,
     * attach, detach and any handler that touches these fields cannot be used.
     */
    @Override
    public final void release() {
        super.release();
        adsEventSource = null;
        playlistEventSource = null;
        muteEventSource = null;
        timeEventSource = null;
        captionsEventSource = null;
        bufferEventSource = null;
        setupEventSource = null;
        adBreakEventSource = null;
        seekRangeSource = null;
        playerService = null;
        analyticsReporter = null;
        playerContext = null;
        eventBus = null;
    }

    /**
     * Flips the settings menu's visibility through playbackToggle: it closes the menu if it is
     * open and opens it otherwise.
     */
    public final void togglePlayPause() {
        if (playbackToggle.isSettingsVisible()) {
            if (playbackToggle.isSettingsVisible()) {
                playbackToggle.setSettingsVisible(false);
            }
        } else {
            playbackToggle.setSettingsVisible(true);
        }
    }

    public final LiveData<Boolean> getChaptersShown() {
        return metadataSource.getChaptersShown();
    }

    public final void openSettingsSubmenu() {
        playbackToggle.openSubmenu();
    }

    public final void closeSettingsSubmenu() {
        playbackToggle.closeSubmenu();
    }

    /**
     * After toggling the playlist it stops the inherited sync and closes the settings menu, so the
     * settings menu does not stay open over the playlist.
     */
    public final void togglePlaylist() {
        mediaProvider.togglePlaylist();
        stopSync();
        if (playbackToggle.isSettingsVisible()) {
            playbackToggle.setSettingsVisible(false);
        }
    }

    /**
     * Asks the thumbnail provider for the image at the given playback position and publishes it
     * for the seek preview.
     */
    public final void loadThumbnail(double position) {
        thumbnailLive.setValue(timeFormatter.getThumbnail(position));
    }

    /**
     * Closes the settings menu before pausing. play does the same, then resumes syncing controls.
     */
    public final void pause() {
        if (playbackToggle.isSettingsVisible()) {
            playbackToggle.setSettingsVisible(false);
        }
        playbackController.pause();
    }

    /**
     * Paired with releaseControls: stopSync suspends the inherited control syncing, and syncState
     * resumes it, for example around a drag on the seek bar.
     */
    public final void holdControls() {
        stopSync();
    }

    public final void play() {
        if (playbackToggle.isSettingsVisible()) {
            playbackToggle.setSettingsVisible(false);
        }
        playbackController.play();
        syncState();
    }

    public final void releaseControls() {
        syncState();
    }

    /**
     * Only sends the request. positionLive changes later, when onSeeked or onTime reports the new
     * position.
     */
    public final void seekTo(double position) {
        playbackController.seek(position);
    }

    /**
     * fullscreenLive is not updated here. The resulting fullscreen event updates controlbarLive in
     * onFullscreen.
     */
    public final void setFullscreen(boolean z) {
        playerService.a(z);
        syncState();
    }

    public final LiveData<Bitmap> getThumbnail() {
        return thumbnailLive;
    }

    public final LiveData<Integer> getThumbnailTrack() {
        return thumbnailTrackLive;
    }

    /**
     * Treats index 0 as off. From 0 it requests track 1 and marks captionsOff; from any other
     * index, for example 2, it requests track 0. captionIndex itself changes only when
     * onCaptionsChanged reports the new track.
     */
    public final void toggleCaptions() {
        int current = this.captionIndex;
        captionsOff = current == 0;
        analyticsReporter.setCurrentCaptions(current == 0 ? 1 : 0);
    }

    /**
     * Does nothing once playback has ended in ERROR or COMPLETE, or while controls are hidden,
     * being dragged or seeking. Otherwise it applies the visibility and resumes syncing only when
     * showing.
     */
    public final void updatePlaybackState(boolean b) {
        if (playerState.b == PlayerState.ERROR || playerState.b == PlayerState.COMPLETE) return;
        if (controlsController.hidden || controlsController.dragging || controlsController.seeking)
            return;
        updateControls(b);
        if (b) syncState();
    }

    /**
     * Sends the flag to the web page as a player trigger call. With z true the script is
     * playerInstance.trigger('controlbarVisibility', {"visible":true});.
     */
    public final void setControlbarVisible(boolean z) {
        WebBridge js = this.webBridge;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("visible", z);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        js.webView.a(String.format("playerInstance.%s", String.format("trigger('%s', %s);", "controlbarVisibility", jsonObject.toString())), true, true);

    }

    public final LiveData<Integer> getCaptionIndex() {
        return captionIndexLive;
    }

    public final LiveData<String> getChapterTitle() {
        return metadataSource.getChapterTitle();
    }

    public final LiveData<List<Caption>> getCaptionsList() {
        return captionsListLive;
    }

    public final LiveData<StreamType> getStreamType() {
        return playerStateLive;
    }

    public final LiveData<List<Cue>> getChapterCues() {
        return chaptersLive;
    }

    public final void closeChapters() {
        metadataSource.closeChapters();
    }

    public final LiveData<Double> getPosition() {
        return positionLive;
    }

    public final LiveData<Double> getDuration() {
        return durationLive;
    }

    public final LiveData<Double> getPlaybackRate() {
        return playbackRateLive;
    }

    public final LiveData<SeekRange> getSeekRange() {
        return mediaItemLive;
    }

    public final MutableLiveData<Boolean> getSeekEnabled() {
        return seekEnabledLive;
    }

    public final LiveData<Boolean> getCaptionsVisible() {
        return captionsVisibleLive;
    }

    public final LiveData<Boolean> getCaptionsEnabled() {
        return captionsEnabledLive;
    }

    public final LiveData<Boolean> getLoading() {
        return loadingLive;
    }

    public final MutableLiveData<Boolean> getAdsActive() {
        return adsActiveLive;
    }

    public final LiveData<Boolean> getControlbar() {
        return controlbarLive;
    }

    public final LiveData<Boolean> getLiveStream() {
        return liveStreamLive;
    }

    public final LiveData<Boolean> getPlaylistEnabled() {
        return playlistEnabledLive;
    }

    public final LiveData<Boolean> getDvr() {
        return dvrLive;
    }

    public final LiveData<List<Chapter>> getChapters() {
        return metadataSource.getChapters();
    }

    public final LiveData<Boolean> getFullscreen() {
        return fullscreenLive;
    }

    public final LiveData<Boolean> getCast() {
        return castLive;
    }

    public final LiveData<Boolean> getSeeking() {
        return seekingLive;
    }

    public final LiveData<Boolean> getControlsVisible() {
        return controlsVisibleLive;
    }

    public final void jumpToLiveEdge() {
        Boolean value = loadingLive.getValue();
        SeekRange range = mediaItemLive.getValue();
        if (value != null && value && range != null) {
            // Acts only while loadingLive is true, which updateTimeState sets only for DVR
            // durations (below -1). Nothing happens until mediaItemLive holds a range.
            playbackController.seek(range.liveEdge);
        }
    }

    /**
     * Copies the list so the caller's list is not modified. Percent start times become seconds of
     * the current duration: with duration 200, start "25%" becomes "50.0" and end "50%" becomes
     * "100.0". An end is converted only when its start has a percent sign. With no known duration,
     * every percent time becomes 0.
     */
    @Override
    public final void onCuesLoaded(List<Cue> list) {
        Double value = getDuration().getValue();
        double duration;
        if (value != null) {
            duration = value;
        } else {
            duration = 0.0;
        }
        MutableLiveData<List<Cue>> data = chaptersLive;
        List<Cue> cues = new ArrayList<>(list);
        // Cue times given in percent are converted to seconds of the current duration
        for (int index = 0; index < cues.size(); index++) {
            Cue cue = cues.get(index);
            if (cue.getStart().contains("%")) {
                double start = Double.parseDouble(cue.getStart().replace("%", "")) * duration / 100.0;
                String end = cue.getEnd();
                if (end != null && end.contains("%")) {
                    end = String.valueOf(Double.parseDouble(cue.getEnd().replace("%", "")) * duration / 100.0);
                }
                cues.set(index, new Cue(String.valueOf(start), end, cue.getText(), cue.getType()));
            }
        }
        data.setValue(cues);
    }

    @Override
    public final void a(AdBlockEvent adBlockEvent) {
        if (adBlockEvent.ad != null) {
            playlistEnabledLive.setValue(true);
        }
    }

    @Override
    public final void a(AdPodEvent adPodEvent) {
        if (adPodEvent.ad != null) {
            playlistEnabledLive.setValue(true);
        }
    }

    /**
     * Runs a script in the web player that passes its cues as JSON to the page's WebResultHandler
     * bridge.
     */
    @Override
    public final void onFirstFrame(FirstFrameEvent firstFrameEvent) {
        playerService.d.a("WebResultHandler.getCues(JSON.stringify(playerInstance.getCues()));", true, true);
    }

    /**
     * Controls show unless playerState.t is set or the menu is locked. onAdBreakEnd, onPause,
     * onPlay and handleSetupFailure use the same rule.
     */
    @Override
    public final void onPlaylistComplete(PlaylistCompleteEvent playlistCompleteEvent) {
        updateControls(!(playerState.t || locked));
    }

    /**
     * Stores the range that jumpToLiveEdge seeks into and that updateTimeState uses as its seek
     * threshold.
     */
    @Override
    public final void onSeekRange(SeekRangeEvent seekRangeEvent) {
        mediaItemLive.setValue(seekRangeEvent.range);
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        updateControls(!(playerState.t || locked));
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        awaitingPlayback = true;
    }

    /**
     * While awaitingPlayback is true, buffering hides the controls; otherwise buffering shows
     * them.
     */
    @Override
    public final void onBuffer(BufferEvent bufferEvent) {
        updateControls(!awaitingPlayback);
    }

    @Override
    public final void onBufferChange(BufferChangeEvent bufferChangeEvent) {
        if (bufferChangeEvent.getDuration() != -1.0) {
            int buffered = Double.valueOf(bufferChangeEvent.getBufferPercent() * bufferChangeEvent.getDuration() / 100.0).intValue();
            captionIndexLive.setValue(Math.abs(buffered));
        }
    }

    /**
     * Only visibility follows the track here; captionsEnabledLive is decided by onCaptionsList.
     */
    @Override
    public final void onCaptionsChanged(CaptionsChangedEvent captionsChangedEvent) {
        captionIndex = captionsChangedEvent.getCurrentTrack();
        captionsVisibleLive.setValue(captionIndex > 0);
    }

    /**
     * Captions count as available only with at least two entries. With fewer, captionsEnabledLive
     * becomes false and captionsVisibleLive keeps its previous value.
     */
    @Override
    public final void onCaptionsList(CaptionsListEvent captionsListEvent) {
        List<Caption> list = captionsListEvent.getCaptions();
        captionsListLive.setValue(list);
        captionIndex = captionsListEvent.getCurrentTrack();
        if (list.size() >= 2) {
            captionsEnabledLive.setValue(true);
            captionsVisibleLive.setValue(captionIndex > 0);
            return;
        }
        captionsEnabledLive.setValue(false);
    }

    /**
     * Unlike onSetupError, this also sets hasError before the shared handling.
     */
    @Override
    public final void onError(ErrorEvent errorEvent) {
        hasError = true;
        handleSetupFailure();
    }

    /**
     * controlbarLive follows fullscreen, so the next button can be enabled only in fullscreen with
     * a later playlist item.
     */
    @Override
    public final void onFullscreen(FullscreenEvent fullscreenEvent) {
        boolean fullscreen = fullscreenEvent.getFullscreen();
        controlbarLive.setValue(fullscreen);
        updateNextEnabled();
    }

    @Override
    public final void onMute(MuteEvent muteEvent) {
        mutedLive.setValue(muteEvent.getMute());
    }

    @Override
    public final void onPause(PauseEvent pauseEvent) {
        updateControls(!(playerState.t || locked));
        updateNextEnabled();
    }

    /**
     * The playback-active flag comes from the player service's j() result. The first play after a
     * ready event or ad break clears awaitingPlayback and re-evaluates control visibility.
     */
    @Override
    public final void onPlay(PlayEvent playEvent) {
        controlsController.setPlaybackActive(((com.longtailvideo.jwplayer.f.b.v_2) playerService.f.a()).j());
        updateNextEnabled();
        if (awaitingPlayback) {
            awaitingPlayback = false;
            updateControls(!(playerState.t || locked));
        }
    }

    @Override
    public final void onPlaybackRateChanged(PlaybackRateChangedEvent playbackRateChangedEvent) {
        playbackRateLive.setValue(playbackRateChangedEvent.getPlaybackRate());
    }

    @Override
    public final void onPlayerInitialized(Player2 player) {
        this.player = player;
    }

    /**
     * The size is kept for updateNextEnabled. Only a playlist of two or more items enables the
     * playlist control.
     */
    @Override
    public final void onPlaylist(PlaylistEvent playlistEvent) {
        playlistSize = playlistEvent.getPlaylist().size();
        if (playlistEvent.getPlaylist().size() > 1) {
            playlistEnabledLive.setValue(true);
            return;
        }
        playlistEnabledLive.setValue(false);
    }

    /**
     * Resets per-item state when an item loads. Duration and position reset only when the index
     * changes, so reloading the same item keeps them. The thumbnail track value is 101 by default
     * and becomes 103 if any caption track has kind THUMBNAILS. A null title or description is
     * published as an empty string.
     */
    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        chaptersLive.setValue(new ArrayList<>());
        if (playlistIndex != playlistItemEvent.getIndex()) {
            durationLive.setValue(0.0);
            positionLive.setValue(0.0);
        }
        playlistIndex = playlistItemEvent.getIndex();
        thumbnailTrackLive.setValue(101);
        List<Caption> tracks = playlistItemEvent.getPlaylistItem().o();
        if (tracks != null) {
            for (Caption caption : tracks) {
                if (caption.g().equals(CaptionKind.THUMBNAILS)) {
                    thumbnailTrackLive.setValue(103);
                }
            }
        }
        captionsListLive.setValue(null);
        captionsEnabledLive.setValue(false);
        controlsVisibleLive.setValue(false);
        hasError = false;
        adsActiveLive.setValue(false);
        playbackRateLive.setValue(playlistItemEvent.getPlayer().e());
        markThumbnailCaptions(playlistItemEvent.getPlaylistItem().o());
        String title = playlistItemEvent.getPlaylistItem().n();
        String titleText = title == null ? "" : title;
        String description = playlistItemEvent.getPlaylistItem().getDescription();
        String descriptionText = description != null ? description : "";
        titleLive.setValue(titleText);
        descriptionLive.setValue(descriptionText);
    }

    /**
     * Hides controls and marks playback as awaited, so buffering before the first play keeps
     * controls hidden.
     */
    @Override
    public final void onReady(ReadyEvent readyEvent) {
        awaitingPlayback = true;
        updateControls(false);
    }

    /**
     * The seeking flag is set only when the player service has no ad state or that state's a() is
     * false. onSeeked clears the flag under the same condition.
     */
    @Override
    public final void onSeek(SeekEvent seekEvent) {
        com.jwplayer.b.g_2 adState = playerService.i;
        if (adState == null || !adState.a()) {
            seekingLive.setValue(true);
        }
    }

    /**
     * The seeked event provides only a position, so the last known duration is reused, or 0 if
     * none is set yet. Controls are always shown afterwards.
     */
    @Override
    public final void onSeeked(SeekedEvent seekedEvent) {
        Double value = durationLive.getValue();
        double duration = value != null ? value : 0.0;
        updateTimeState(seekedEvent.getPosition(), duration);
        com.jwplayer.b.g_2 adState = playerService.i;
        if (adState == null || !adState.a()) {
            seekingLive.setValue(false);
        }
        updateControls(true);
    }

    @Override
    public final void onSetupError(SetupErrorEvent setupErrorEvent) {
        handleSetupFailure();
    }

    @Override
    public final void onTime(TimeEvent timeEvent) {
        updateTimeState(timeEvent.getPosition(), timeEvent.getDuration());
    }

    /**
     * Returns early when the lock does not change. If the service's j() is false, the state is not
     * ERROR, PAUSED, BUFFERING or COMPLETE, and playerState.y is false, controls are hidden. For
     * example, a PLAYING state with j() false hides them. Otherwise controls show unless
     * playerState.t is set or the new lock is on.
     */
    @Override
    public final void setLocked(boolean z) {
        if (locked == z) {
            return;
        }
        super.setLocked(z);
        PlayerState state = playerState.b;
        boolean show = false;
        boolean isError = state == PlayerState.ERROR;
        boolean isComplete = state == PlayerState.COMPLETE;
        if (!((com.longtailvideo.jwplayer.f.b.v_2) playerService.f.a()).j() && !isError) {
            com.longtailvideo.jwplayer.f.l_2 store = playerState;
            PlayerState current = store.b;
            if (current != PlayerState.PAUSED && current != PlayerState.BUFFERING && !store.y && !isComplete) {
                updateControls(show);
                return;
            }
        }
        if (!playerState.t && !locked) {
            show = true;
        }
        updateControls(show);
    }

    /**
     * Shared by onError and onSetupError. It shows the controls by the usual rule, marks playback
     * active and sets adsActiveLive to true.
     */
    private void handleSetupFailure() {
        updateControls(!(playerState.t || locked));
        controlsController.setPlaybackActive(true);
        adsActiveLive.setValue(true);
    }

    /**
     * Enabled only with a control bar and a later item: index 1 of 3 with controlbar true gives
     * true, while index 2 of 3 gives false. A null control bar value counts as false.
     */
    private void updateNextEnabled() {
        boolean hasNext = playlistIndex < playlistSize - 1;
        Boolean value = controlbarLive.getValue();
        boolean controlbar = value != null ? value : false;
        nextEnabledLive.setValue(controlbar && hasNext);
    }

    // A duration of -1 marks a live stream, below -1 a DVR stream
    private void updateTimeState(double position, double duration) {
        // A duration of exactly -1 gives LIVE with loading false.
        if (duration == -1D) {
            liveStreamLive.setValue(true);
            loadingLive.setValue(false);
            playerStateLive.setValue(StreamType.LIVE);
        } else if (duration < -1D) {
            loadingLive.setValue(true);
            liveStreamLive.setValue(false);
            playerStateLive.setValue(StreamType.DVR);
        } else {
            playerStateLive.setValue(StreamType.VOD);
            liveStreamLive.setValue(false);
            loadingLive.setValue(false);
        }
        durationLive.setValue(duration);
        SeekRange range = mediaItemLive.getValue();
        // Without a seek range, 30 is used as the threshold.
        long liveEdge = range != null ? range.liveEdge : 30L;
        // A negative DVR position is counted back from the window length: duration -120 and
        // position -30 give position 90.
        if (position < 0D) {
            position += Math.abs(duration);
        }
        positionLive.setValue(position);
        // Live streams can always seek. Otherwise seeking is enabled only once the position
        // reaches the threshold, so with the default 30, position 90 enables seeking and position
        // 10 does not.
        seekEnabledLive.setValue((duration == -1D || position >= (((double) liveEdge))));
    }

    /**
     * A null track list is ignored. Any THUMBNAILS track sets the track value to 103, the same
     * value onPlaylistItem sets.
     */
    private void markThumbnailCaptions(List<Caption> captions) {
        if (captions == null) {
            return;
        }
        for (Caption caption : captions) {
            if (caption.g() == CaptionKind.THUMBNAILS) {
                thumbnailTrackLive.setValue(103);
            }
        }
    }

    /**
     * Registered by attach on the main-thread path. Like setPlaying, it writes the session's
     * visibility into controlsVisibleLive.
     */
    private void setPendingPlaying(Boolean b) {
        controlsVisibleLive.setValue(b);
    }

}
