/*
 * Wires one player instance to the dispatchers, controllers and services passed into its
 * constructor and exposes the public player API over them. The constructor stores every
 * dependency, registers the instance for resume, pause and destroy lifecycle events, queues the
 * task runner's start on the handler and notifies a shared listener set. addListener routes each
 * public event type to the dispatcher or collection that owns it. setConfig checks the media ID,
 * stores the config on the model and pushes it to the controls configuration and the ad handler,
 * and getConfig, stop and destroy read or reset that same model and its controls. destroy marks
 * the instance so that later setConfig calls are ignored, undoes the subscriptions made by attach
 * and tears down the controls and the analytics binder.
 */
package ui.player;

import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import ads.AdType;

import api.ElementId;
import api.Player2;
import api.PlayerState;
import api.PlaylistSource;
import api.StateMachine;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.view.JWPlayerView;
import com.longtailvideo.jwplayer.c.l_2;
import com.longtailvideo.jwplayer.events.dispatch.m_2;
import com.longtailvideo.jwplayer.events.dispatch.p_2;
import com.longtailvideo.jwplayer.events.dispatch.q_2;
import com.longtailvideo.jwplayer.events.dispatch.r_2;
import com.longtailvideo.jwplayer.events.dispatch.s_2;
import com.longtailvideo.jwplayer.events.dispatch.t_2;
import com.longtailvideo.jwplayer.events.dispatch.u_2;
import com.longtailvideo.jwplayer.events.dispatch.v_2;
import com.longtailvideo.jwplayer.player.a0_2;
import com.longtailvideo.jwplayer.player.n_2;
import com.longtailvideo.jwplayer.player.o_2;

import controls.ConfigurationController;
import app.player.controls.ControlsController;
import app.player.controls.ControlsManager;

import events.ApiEventType;
import events.ApiListener;

import java.util.concurrent.CopyOnWriteArraySet;

import lifecycle.LifecycleEvent;
import lifecycle.LifecycleObserver;
import lifecycle.ListenerHost;
import lifecycle.PlaybackLifecycle;

import listeners.CueListener;
import listeners.EventMessageListener;
import listeners.TimedMetadataListener;

import app.constants.CueScheduler;

import observers.Observer;

import services.CaptionsController;
import services.JavascriptBridge;
import services.PlaybackController;
import services.QualityController;
import services.RelatedHandler;
import services.ScriptEngine;
import services.ServiceI;
import services.WebViewBridge;

import types.BufferEventType;
import types.CaptionEventType;
import types.ConnectionEventType;
import types.DisplayEventType;
import types.ErrorEventType;
import types.FullscreenEventType;
import types.MetadataEventType;
import types.PlayType;
import types.PlaybackEventType;
import types.PlaylistEventType;
import types.PlaylistItemEventType;
import types.QualityEventType;
import types.ReadyEventType;
import types.SeekEventType;
import types.SetupEventType;
import types.VolumeEventType;
import types.ViewableEventType;

import app.viewmodel.ComponentBase;
import app.viewmodel.PlayerControlsModel;
import app.viewmodel.PlayerViewModel;
import app.viewmodel.OverlayViewModel;

/**
 * Controls a player: applies its configuration, routes API listeners to the
 * matching event dispatchers and reacts to lifecycle events.
 */
public final class PlayerController implements LifecycleObserver, ListenerHost, PlaybackLifecycle, Player2 {

    /**
     * Its engine runs the fixed script strings that pauseAd sends.
     */
    private final JavascriptBridge jsBridge;
    private JWPlayerView playerView;
    /**
     * Receives each config applied by setConfig, and isAdActive reads its g flag.
     */
    private a0_2 adHandler;
    private final RelatedHandler relatedHandler;
    // Holds the listeners for external metadata
    private CueScheduler metadataHandler;
    // Holds the listeners for in-playlist timed metadata
    private com.longtailvideo.jwplayer.d.a.c inPlaylistMetadata;
    private Observer observer;
    private com.longtailvideo.jwplayer.f.n_2 renderer;
    // Holds the listeners for event message metadata
    private com.longtailvideo.jwplayer.d.a.a_2 eventMessageMetadata;
    private StateMachine stateMachine;
    private PlaylistSource playlistSource;
    private final ScriptEngine scriptEngine;
    private final QualityController displayEvents;
    private final WebViewBridge webViewBridge;
    private final CaptionsController sessionTracker;
    /**
     * Released in stop before the controls are reset, but not on the IMA DAI path, which returns
     * earlier.
     */
    private final PlaybackController focusManager;
    private com.longtailvideo.jwplayer.f.a.d.e_2 logger;

    private n_2 mediaState;
    private final ServiceI taskRunner;
    private com.longtailvideo.jwplayer.f.l_2 model;
    /**
     * Set only by destroy and read only by setConfig, which then returns without changing
     * anything; the other methods do not check it.
     */
    private boolean destroyed;
    private WebView webView;
    /**
     * Used to defer work: the task runner's start in the constructor and the ad reset in postReset
     * both run later on this handler's thread, not inside the method that posts them.
     */
    private final Handler handler;
    private com.longtailvideo.jwplayer.player.i_2 playerEvents;
    /**
     * Added to playerEvents.b by attach and removed by destroy, together with viewableEvents,
     * which has the same type.
     */
    private u_2 playerListener;
    private com.longtailvideo.jwplayer.f.a.a.o_2 playbackEvents;
    private com.longtailvideo.jwplayer.f.a.a.a_2 adEvents;
    private com.longtailvideo.jwplayer.f.a.a.b_2 audioEvents;
    private com.longtailvideo.jwplayer.f.a.a.c bufferEvents;
    private com.longtailvideo.jwplayer.f.a.a.d captionEvents;
    private com.longtailvideo.jwplayer.f.a.a.f_2 controlsEvents;
    private m_2 metaEvents;
    private p_2 playlistEvents;
    private q_2 levelEvents;
    private r_2 relatedEvents;
    private com.longtailvideo.jwplayer.f.a.a.n_2 pipEvents;
    private t_2 seekEvents;
    private u_2 viewableEvents;
    private v_2 volumeEvents;
    private com.longtailvideo.jwplayer.f.a.a.k_2 readyEvents;
    private s_2 fullscreenEvents;
    private com.longtailvideo.jwplayer.f.a.a.e_2 castEvents;
    /**
     * stop looks up the overlay, control bar and center controls here, while destroy releases the
     * controls held by configController.controlsManager.
     */
    private ControlsManager componentRegistry;
    private ControlsController componentFactory;
    private ConfigurationController configController;
    private com.longtailvideo.jwplayer.m.a_2 adsManager;
    private o_2 adapter;
    /**
     * destroy unhooks this binder and sets its a, b and c fields to null.
     */
    private com.longtailvideo.jwplayer.d.a.b_2 analytics;
    /**
     * Copy-on-write set: each add copies the backing array and ignores an element already present
     * by equals, and every loop walks a snapshot, so a listener added during attach,
     * notifyListeners or onPlayerReady is not called in that pass and no
     * ConcurrentModificationException is thrown.
     */
    private CopyOnWriteArraySet<l_2> listeners = new CopyOnWriteArraySet<>();
    private boolean enabled = true;
    private com.longtailvideo.jwplayer.c.c listener;

    /**
     * Does no work on the player beyond storing its arguments and wiring registration. The o_2
     * argument is kept in the adapter field.
     */
    public PlayerController(LifecycleEventDispatcher dispatcher,
                            Handler handler,
                            JWPlayerView playerView,
                            WebView webView,
                            a0_2 adHandler,
                            ServiceI taskRunner,
                            com.longtailvideo.jwplayer.f.l_2 model,
                            Observer observer,
                            CueScheduler metadataHandler,
                            com.longtailvideo.jwplayer.d.a.c inPlaylistMetadata,
                            com.longtailvideo.jwplayer.f.n_2 renderer,
                            com.longtailvideo.jwplayer.d.a.a_2 eventMessageMetadata,
                            StateMachine stateMachine,
                            PlaylistSource playlistSource,
                            com.longtailvideo.jwplayer.c.c listener,
                            com.longtailvideo.jwplayer.player.i_2 playerEvents,
                            com.longtailvideo.jwplayer.f.a.d.e_2 logger,
                            u_2 playerListener,
                            com.longtailvideo.jwplayer.f.a.a.o_2 playbackEvents,
                            com.longtailvideo.jwplayer.f.a.a.a_2 adEvents,
                            com.longtailvideo.jwplayer.f.a.a.b_2 audioEvents,
                            com.longtailvideo.jwplayer.f.a.a.c bufferEvents,
                            com.longtailvideo.jwplayer.f.a.a.d captionEvents,
                            com.longtailvideo.jwplayer.f.a.a.f_2 controlsEvents,
                            m_2 metaEvents,
                            p_2 playlistEvents,
                            q_2 levelEvents,
                            r_2 relatedEvents,
                            com.longtailvideo.jwplayer.f.a.a.n_2 pipEvents,
                            t_2 seekEvents,
                            u_2 viewableEvents,
                            v_2 volumeEvents,
                            com.longtailvideo.jwplayer.f.a.a.k_2 readyEvents,
                            s_2 fullscreenEvents,
                            com.longtailvideo.jwplayer.f.a.a.e_2 castEvents,
                            ControlsManager componentRegistry,
                            ControlsController componentFactory,
                            ConfigurationController configController,
                            com.longtailvideo.jwplayer.m.a_2 adsManager,
                            com.longtailvideo.jwplayer.d.a.b_2 analytics,
                            n_2 mediaState,
                            JavascriptBridge jsBridge,
                            ScriptEngine scriptEngine,
                            QualityController displayEvents,
                            WebViewBridge webViewBridge,
                            CaptionsController sessionTracker,
                            o_2 taboolaScripts,
                            RelatedHandler relatedHandler,
                            PlaybackController focusManager) {

        // Consume Dependencies

        this.handler = handler;
        this.playerView = playerView;
        this.webView = webView;
        this.adHandler = adHandler;
        this.taskRunner = taskRunner;
        this.model = model;
        this.observer = observer;
        this.metadataHandler = metadataHandler;
        this.inPlaylistMetadata = inPlaylistMetadata;
        this.renderer = renderer;
        this.eventMessageMetadata = eventMessageMetadata;
        this.stateMachine = stateMachine;
        this.playlistSource = playlistSource;
        this.listener = listener;
        this.playerEvents = playerEvents;
        this.logger =logger;
        this.playerListener = playerListener;
        this.playbackEvents = playbackEvents;
        this.adEvents = adEvents;
        this.audioEvents = audioEvents;
        this.bufferEvents = bufferEvents;
        this.captionEvents = captionEvents;
        this.controlsEvents = controlsEvents;
        this.metaEvents = metaEvents;
        this.playlistEvents = playlistEvents;
        this.levelEvents = levelEvents;
        this.relatedEvents = relatedEvents;
        this.pipEvents = pipEvents;
        this.seekEvents = seekEvents;
        this.viewableEvents = viewableEvents;
        this.volumeEvents = volumeEvents;
        this.readyEvents = readyEvents;
        this.fullscreenEvents = fullscreenEvents;
        this.castEvents = castEvents;
        this.componentRegistry = componentRegistry;
        this.componentFactory = componentFactory;
        this.configController = configController;
        this.adsManager = adsManager;
        this.analytics = analytics;
        this.mediaState = mediaState;
        this.jsBridge = jsBridge;
        this.scriptEngine = scriptEngine;
        this.displayEvents = displayEvents;
        this.webViewBridge = webViewBridge;
        this.sessionTracker = sessionTracker;
        this.focusManager = focusManager;
        this.adapter = taboolaScripts;
        this.relatedHandler = relatedHandler;

        // Add lifecycle listeners

        dispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        // Registration is per event, so this observer is added once for each of resume, pause and
        // destroy and receives no other lifecycle events.
        dispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        dispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);

        // Start the task runner on the handler's thread

        handler.post(taskRunner::start);

        // The set is empty before this line, so the notifyListeners call below reaches exactly
        // this one listener; reversing the two lines would notify nobody.
        listeners.add(listener);
        notifyListeners();
    }

    /**
     * Subscribes playerListener and viewableEvents to playerEvents.b, then calls e() on every
     * listener in the set. destroy removes the two subscriptions but leaves the listener set as it
     * is.
     */
    @Override
    public final void attach() {
        playerEvents.b.add(playerListener);
        playerEvents.b.add(viewableEvents);

        for (l_2 l : listeners) {
            l.e();
        }
    }

    /**
     * Rebuilds the config, then hands it on in a fixed order: the model first, for getConfig, then
     * the controls manager and configuration holder, and the ad handler last. Calls made after
     * destroy return before anything changes.
     */
    @Override
    public final void setConfig(@NonNull PlayerConfig config) {
        if (destroyed) {
            return;
        }
        // All edits go through this builder, and config is replaced by the builder's output
        // afterwards.
        PlayerConfig.c builder = new PlayerConfig.c(config);
        String mediaID = config.l();
        // Null or empty IDs skip the check, so no ID is set or cleared here. Example: "abc12345"
        // is kept; "abc-1234" fails the character pattern and "abc1234" has only 7 characters, so
        // both are cleared and logged.
        if (!TextUtils.isEmpty(mediaID)) {
            // Only keep the media id if it is made of 8 alphanumeric characters
            if (mediaID != null && mediaID.matches("^[a-zA-Z0-9]*$") && mediaID.length() == 8) {
                builder.B(mediaID);
            } else {
                String warning = mediaID + " is an invalid ID string. JW Platform requires IDs to be 8-character alphanumerics only.";
                // Clearing the ID keeps an invalid value out of the model; the problem is logged,
                // not thrown, so the rest of the config is still applied.
                builder.B(null);
                logger.a(warning);
            }
        }
        // From here on config refers to the rebuilt object, not to the caller's argument.
        config = builder.f();

        config = new PlayerConfig.c(config).f();

        // Stored before the controllers below run, so getConfig already returns the new config
        // while they work.
        model.a = config;
        configController.controlsManager.applyPlayerConfig(config);
        // Both assignments come before apply(), so apply works from the new settings.
        configController.configHolder.config = config.q().h();
        configController.apply();
        adHandler.a(config);
    }

    /**
     * Tears down in this order: mark destroyed, queue the ad reset, drop the two player-event
     * subscriptions, release and remove every control, then unhook analytics.
     */
    @Override
    public final void destroy() {
        destroyed = true;
        // Only queues the reset; adsManager.a(null, null) runs later on the handler thread, after
        // destroy has returned.
        postReset();
        playerEvents.b.remove(playerListener);
        playerEvents.b.remove(viewableEvents);

        // Destroy removes all controls
        ControlsManager manager = configController.controlsManager;
        // Each control is released before the map is cleared, so none is removed without its
        // release call.
        for (ComponentBase control : manager.controls.values()) {
            control.release();
        }
        manager.controls.clear();

        // Remove analytic listeners

        com.longtailvideo.jwplayer.d.a.b_2 binder = analytics;
        // The null AnalyticsListener is passed only when c is set; the unbinding below runs either
        // way.
        if (binder.c != null) {
            binder.c.c_().a((AnalyticsListener) null);
        }
        // The binder passes itself to a's method before its references are nulled; because a is
        // null afterwards, this block is meant to run once per binder.
        binder.a.a(binder);
        binder.a = null;
        binder.c = null;
        binder.b = null;
    }

    /**
     * Sends script text to the web engine instead of calling a native player. The boolean only
     * chooses between two fixed strings, so the argument never becomes part of the script.
     */
    @Override
    public final void pauseAd(boolean pause) {
        if (pause) {
            jsBridge.engine.execute("playerInstance.pauseAd(true);", true, true);
        } else {
            jsBridge.engine.execute("playerInstance.pauseAd(false);", true, true);
        }
    }

    @Override
    public final double getPlaybackRate() {
        return model.u;
    }

    public final boolean isAdActive() {
        return adHandler.g;
    }

    /**
     * Passes null for both arguments of the ads manager; it is called only from the runnable that
     * postReset queues.
     */
    private void resetAds() {
        adsManager.a(null, null);
    }

    /**
     * Returns true as soon as the reset is queued, before it has run, so the result does not
     * report how the reset went.
     */
    public final boolean postReset() {
        handler.post(() -> resetAds());
        return true;
    }

    @Override
    public final PlayerState getState() {
        return model.b;
    }

    /**
     * Returns the config last stored by setConfig, or whatever model.a held before the first call;
     * stop builds on this value.
     */
    public final PlayerConfig getConfig() {
        return model.a;
    }

    /**
     * Returns the same value onPlayerReady checks before it notifies listeners.
     */
    public final boolean isAdsEnabled() {
        return adsManager.c();
    }

    /**
     * Two outcomes: under IMA DAI the config is rebuilt and reapplied and nothing else happens;
     * otherwise focus is released and the three known controls are reset.
     */
    @Override
    public final void stop() {
        // Prevent stop on IMA DAI
        if (model.z == AdType.IMA_DAI) {
            // Starts from the current config and changes only the value set from model.d_3.
            // Because it goes through setConfig, the media ID check and the destroyed guard apply
            // here too, so after destroy this branch changes nothing.
            PlayerConfig config = new PlayerConfig.c(getConfig())
                    .D(model.d_3)
                    .f();
            setConfig(config);
            return;
        }
        focusManager.releaseFocus();

        // Reset overlay, control bar and center controls
        ControlsManager registry = componentRegistry;
        // Each lookup returns null when that element is not registered, hence the checks; a
        // registered control of another type would fail the cast with ClassCastException.
        OverlayViewModel overlay = (OverlayViewModel) registry.controls.get(ElementId.OVERLAY);
        if (overlay != null) {
            overlay.setEnabled(true);
        }
        PlayerViewModel controlBar = (PlayerViewModel) registry.controls.get(ElementId.CONTROLBAR);
        if (controlBar != null) {
            // The control bar is hidden but flagged as waiting for playback, while the overlay
            // above is enabled again.
            controlBar.awaitingPlayback = true;
            controlBar.setEnabled(false);
        }
        PlayerControlsModel centerControls = (PlayerControlsModel) registry.controls.get(ElementId.CENTER_CONTROLS);
        if (centerControls != null) {
            centerControls.resetState();
        }
    }

    /**
     * Calls c() on every listener in a snapshot of the set; only the constructor calls this
     * method.
     */
    private void notifyListeners() {
        for (l_2 l : listeners) {
            l.c();
        }
    }

    /**
     * Maps each public event type to the dispatcher that owns it and the internal type that
     * dispatcher expects, and returns the dispatcher's result. Several types share one dispatcher;
     * for example PLAY, PAUSE, ERROR, COMPLETE and FIRST_FRAME all go to playbackEvents with the
     * matching PlayType.
     */
    @Override
    public final boolean addListener(@NonNull ApiEventType eventTypes, @NonNull ApiListener listener) {
        boolean added = false;
        // Internal type names do not follow the public ones: BUFFER_CHANGE uses ErrorEventType,
        // AUDIO_TRACKS uses BufferEventType and CONTROLS uses PlaybackEventType, so a new case
        // must copy its pairing exactly.
        switch (eventTypes) {
            case AUDIO_TRACKS:
                added = audioEvents.a(BufferEventType.AUDIO_TRACKS, listener);
                break;
            case CAPTIONS_CHANGED:
                added = captionEvents.a(CaptionEventType.CAPTIONS_CHANGED, listener);
                break;
            case CAPTIONS_LIST:
                added = captionEvents.a(CaptionEventType.CAPTIONS_LIST, listener);
                break;
            case CAPTION_TEXT:
                added = captionEvents.a(CaptionEventType.CAPTION_TEXT, listener);
                break;
            case AUDIO_TRACK_CHANGED:
                added = this.audioEvents.a(BufferEventType.AUDIO_TRACK_CHANGED, listener);
                break;
            case BUFFER_CHANGE:
                added = this.bufferEvents.a(ErrorEventType.BUFFER_CHANGE, listener);
                break;
            case CONTROLBAR_VISIBILITY:
                added = this.controlsEvents.a(PlaybackEventType.CONTROLBAR_VISIBILITY, listener);
                break;
            case CONTROLS:
                added = this.controlsEvents.a(PlaybackEventType.CONTROLS, listener);
                break;
            case META:
                added = this.metaEvents.a(MetadataEventType.META, listener);
                break;
            case METADATA_CUE_PARSED:
                added = this.metaEvents.a(MetadataEventType.METADATA_CUE_PARSED, listener);
                break;
            case PLAYLIST:
                added = this.playlistEvents.a(PlaylistEventType.PLAYLIST, listener);
                break;
            case PLAYLIST_COMPLETE:
                added = this.playlistEvents.a(PlaylistEventType.PLAYLIST_COMPLETE, listener);
                break;
            case PLAYLIST_ITEM:
                added = this.playlistEvents.a(PlaylistEventType.PLAYLIST_ITEM, listener);
                break;
            case IN_PLAYLIST_TIMED_METADATA: {
                // The three metadata cases return at once and skip the dispatchers. The listener
                // goes straight into a collection after a cast to its specific interface, so any
                // other ApiListener implementation throws ClassCastException.
                com.longtailvideo.jwplayer.d.a.c registry = this.inPlaylistMetadata;
                return registry.a.add((TimedMetadataListener) listener);
            }
            case EVENT_MESSAGE_METADATA: {
                com.longtailvideo.jwplayer.d.a.a_2 dispatcher = this.eventMessageMetadata;
                return dispatcher.a.add((EventMessageListener) listener);
            }
            case EXTERNAL_METADATA: {
                CueScheduler scheduler = this.metadataHandler;
                // The listener must be a CueListener, and the result is whatever this collection's
                // add reports.
                return scheduler.listeners.add((CueListener) listener);
            }
            case RELATED_CLOSE:
                added = this.relatedEvents.a(PlaylistItemEventType.CLOSE, listener);
                break;
            case RELATED_OPEN:
                added = this.relatedEvents.a(PlaylistItemEventType.OPEN, listener);
                break;
            case RELATED_PLAY:
                added = this.relatedEvents.a(PlaylistItemEventType.PLAY, listener);
                break;
            case ERROR:
                added = this.playbackEvents.a(PlayType.ERROR, listener);
                break;
            case IDLE:
                added = this.playbackEvents.a(PlayType.IDLE, listener);
                break;
            case BUFFER:
                added = this.playbackEvents.a(PlayType.BUFFER, listener);
                break;
            case PAUSE:
                added = this.playbackEvents.a(PlayType.PAUSE, listener);
                break;
            case PLAY:
                added = this.playbackEvents.a(PlayType.PLAY, listener);
                break;
            case WARNING:
                added = this.playbackEvents.a(PlayType.WARNING, listener);
                break;
            case PIP_CLOSE:
                added = this.pipEvents.a(ConnectionEventType.CLOSE, listener);
                break;
            case PIP_OPEN:
                added = this.pipEvents.a(ConnectionEventType.OPEN, listener);
                break;
            case READY:
                added = this.readyEvents.a(ReadyEventType.READY, listener);
                break;
            case SETUP_ERROR:
                added = this.readyEvents.a(ReadyEventType.SETUP_ERROR, listener);
                break;
            case FULLSCREEN:
                added = this.fullscreenEvents.a(FullscreenEventType.FULLSCREEN, listener);
                break;
            case COMPLETE:
                added = this.playbackEvents.a(PlayType.COMPLETE, listener);
                break;
            case FIRST_FRAME:
                added = this.playbackEvents.a(PlayType.FIRST_FRAME, listener);
                break;
            case PLAYBACK_RATE_CHANGED:
                added = this.playbackEvents.a(PlayType.PLAYBACK_RATE_CHANGED, listener);
                break;
            case CAST:
                added = this.castEvents.a(DisplayEventType.CAST, listener);
                break;
            case SEEK:
                added = this.seekEvents.a(SeekEventType.SEEK, listener);
                break;
            case SEEKED:
                added = this.seekEvents.a(SeekEventType.SEEKED, listener);
                break;
            case TIME:
                added = this.seekEvents.a(SeekEventType.TIME, listener);
                break;
            case VISUAL_QUALITY:
                added = this.levelEvents.a(QualityEventType.VISUAL_QUALITY, listener);
                break;
            case DISPLAY_CLICK:
                added = this.controlsEvents.a(PlaybackEventType.DISPLAY_CLICK, listener);
                break;
            case LEVELS:
                added = this.levelEvents.a(QualityEventType.LEVELS, listener);
                break;
            case LEVELS_CHANGED:
                added = this.levelEvents.a(QualityEventType.LEVELS_CHANGED, listener);
                break;
            case  VIEWABLE:
                added = this.viewableEvents.a(ViewableEventType.VIEWABLE, listener);
                break;
            case VOLUME:
                added = this.volumeEvents.a(VolumeEventType.VOLUME, listener);
                break;
            case MUTE:
                added = this.volumeEvents.a(VolumeEventType.MUTE, listener);
                break;

            // Ad events
            case AD_SKIPPED:
                added = this.adEvents.a(SetupEventType.AD_SKIPPED, listener);
                break;
            case AD_SCHEDULE:
                added = this.adEvents.a(SetupEventType.AD_SCHEDULE, listener);
                break;
            case AD_IMPRESSION:
                added = this.adEvents.a(SetupEventType.AD_IMPRESSION, listener);
                break;
            case AD_COMPLETE:
                added = this.adEvents.a(SetupEventType.AD_COMPLETE, listener);
                break;
            case AD_CLICK:
                added = this.adEvents.a(SetupEventType.AD_CLICK, listener);
                break;
            case AD_COMPANIONS:
                added = this.adEvents.a(SetupEventType.AD_COMPANIONS, listener);
                break;
            case AD_ERROR:
                added = this.adEvents.a(SetupEventType.AD_ERROR, listener);
                break;
            case AD_LOADED_XML:
                added = this.adEvents.a(SetupEventType.AD_LOADED_XML, listener);
                break;
            case AD_LOADED:
                added = this.adEvents.a(SetupEventType.AD_LOADED, listener);
                break;
            case AD_PAUSE:
                added = this.adEvents.a(SetupEventType.AD_PAUSE, listener);
                break;
            case AD_PLAY:
                added = this.adEvents.a(SetupEventType.AD_PLAY, listener);
                break;
            case AD_REQUEST:
                added = this.adEvents.a(SetupEventType.AD_REQUEST, listener);
                break;
            case AD_STARTED:
                added = this.adEvents.a(SetupEventType.AD_STARTED, listener);
                break;
            case AD_TIME:
                added = this.adEvents.a(SetupEventType.AD_TIME, listener);
                break;
            case BEFORE_COMPLETE:
                added = this.adEvents.a(SetupEventType.BEFORE_COMPLETE, listener);
                break;
            case BEFORE_PLAY:
                added = this.adEvents.a(SetupEventType.BEFORE_PLAY, listener);
                break;
            case AD_BREAK_END:
                added = this.adEvents.a(SetupEventType.AD_BREAK_END, listener);
                break;
            case AD_BREAK_IGNORED:
                added = this.adEvents.a(SetupEventType.AD_BREAK_IGNORED, listener);
                break;
            case AD_BREAK_START:
                added = this.adEvents.a(SetupEventType.AD_BREAK_START, listener);
                break;
            case AD_META:
                added = this.adEvents.a(SetupEventType.AD_META, listener);
                break;
            case AD_WARNING:
                added = this.adEvents.a(SetupEventType.AD_WARNING, listener);
                break;
            case AD_VIEWABLE_IMPRESSION:
                added = this.adEvents.a(SetupEventType.AD_VIEWABLE_IMPRESSION, listener);
                break;
            // Types with no case land here: added stays false and nothing is registered.
            default:
        }

        // Only the dispatcher cases reach this return; the three metadata cases above returned
        // their own result.
        return added;
    }

    /**
     * Calls d() on each listener in the set. The gate reads the same value that isAdsEnabled
     * returns, so when that value is true this call reaches no listener.
     */
    @Override
    public final void onPlayerReady() {
        // Listeners are only notified while the ads manager reports false
        if (!adsManager.c()) {
            for (l_2 l : listeners) {
                l.d();
            }
        }
    }
}
