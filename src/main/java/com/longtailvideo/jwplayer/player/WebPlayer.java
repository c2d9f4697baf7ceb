/*
 * Owns setup of the WebView-based player and its reaction to Android lifecycle, cast, ready,
 * provider and buffering events. setup rebuilds the config, resets state and announces SETUP on
 * the ready dispatcher, then either parks the setup script or runs it at once. onReady marks the
 * script executor ready, replays queued scripts and records screen and network details in
 * analytics. Pause and stop share stopPlayback, which saves the state and pauses the WebView and
 * playback unless picture-in-picture applies. onResume restarts playback only when it was PLAYING
 * before the stop and no cast is connected.
 */
package com.longtailvideo.jwplayer.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;

import com.jwplayer.cast.CastSession;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.ui.views.ControlsContainerView;
import com.longtailvideo.jwplayer.analytics.Analytics;
import com.longtailvideo.jwplayer.analytics.AnalyticsConfig;
import com.longtailvideo.jwplayer.analytics.SessionTracker;
import com.longtailvideo.jwplayer.analytics.Telemetry;
import com.longtailvideo.jwplayer.captions.CaptionsController;
import com.longtailvideo.jwplayer.webbridge.ErrorBridge;
import com.longtailvideo.jwplayer.events.dispatch.CastDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.EventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.FullscreenEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.ReadyDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.SeekEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.ViewableEventDispatcher;
import com.longtailvideo.jwplayer.core.provider.MediaProvider;
import com.longtailvideo.jwplayer.core.script.ScriptSource;
import com.longtailvideo.jwplayer.pip.PipController;
import com.longtailvideo.jwplayer.requirements.checks.Requirement;
import com.longtailvideo.jwplayer.requirements.checks.RequirementChecker;

import device.DeviceInfo;

import eventhost.EventHost;
import eventhost.StateObserver;

import eventtypes.CastEventType;
import eventtypes.FullscreenEventType;
import eventtypes.PlayType;
import eventtypes.ReadyEventType;

import fullscreen.FullscreenController;

import java.util.List;

import lifecycle.LifecycleEvent;
import lifecycle.LifecycleObserver;
import lifecycle.ResumeObserver;
import lifecycle.StateListener;
import lifecycle.StopObserver;

import listeners.CastListener;
import listeners.ReadyListener;

import metacues.CueItem;

import playback.PlaybackController;

import playerapi.PlayerState;

import playerevents.BufferEvent;
import playerevents.BufferReason;
import playerevents.CastEvent;
import playerevents.FullscreenEvent;
import playerevents.ReadyEvent;

import providers.PlayerProvider;

import resources.ResourceLoader;

import settings.PlayerSettings;

import setup.SetupEvent;

import support.ConfigTransformer;
import support.PipObserver;

import uistate.UiState;

import utils.ActivityHelper;
import utils.CastAvailabilityChecker;
import utils.CastFeature;
import utils.CastRegistry;
import utils.ConfigBuilder;

/**
 * Drives the web-based player and relays lifecycle, cast and ready events to it.
 */

public final class WebPlayer implements LifecycleObserver, ResumeObserver, StopObserver,
        StateListener, CastListener, ReadyListener, StateObserver, PlayerHost {

    public final PlayerStateStore stateStore;
    public final JsExecutor jsExecutor;
    public final FullscreenController fullscreenController;
    public final PlayerProvider provider;
    public final WebScriptExecutor scriptExecutor;
    public ScriptSource scriptSource;
    public PipController pipController;
    public EventHost eventHost;
    /**
     * While true, pauseIfNotInPiP leaves playback alone and onResume does not resume; onCast
     * clears it on a disconnect.
     */
    public boolean castConnected;
    public CastSession castSession;

    private final FullscreenEventDispatcher fullscreenDispatcher;
    private final FullscreenEventDispatcher fullscreenDispatcherAlt;
    private final ViewableEventDispatcher viewableDispatcher;
    private final ReadyDispatcher readyDispatcher;
    private final PlaylistEventDispatcher playlistDispatcher;
    private final MediaProvider mediaProvider;
    private final SeekEventDispatcher seekDispatcher;
    private Telemetry telemetry;
    private final WebView webView;
    private final JWPlayerView playerView;
    private final Context context;
    private final LifecycleEventDispatcher lifecycle;
    private final PlaybackEventDispatcher playbackDispatcher;
    private final PlaybackController playbackController;
    private final Handler mainHandler;
    private final ErrorBridge errorBridge;
    private final DeviceInfo deviceInfo;
    private final PlayerJsApi playerJsApi;
    private final PlayerInfo playerInfo;
    private final ResourceLoader resourceLoader;
    private final CastRegistry castRegistry;
    private final PlayerSettings settings;
    private final AnalyticsConfig analyticsConfig;
    private final PipObserver pipObserver;

    private SessionTracker sessionTracker;
    private UiState uiState;
    /**
     * When true, the next onProviderLoaded sends the current provider id to the web player and
     * clears it; setup also clears it.
     */
    private boolean providerChangePending;
    private ControlsContainerView controlsContainer;
    private CaptionsController captionsController;
    /**
     * State saved by stopPlayback for onResume; reset to IDLE after each resume.
     */
    private PlayerState stateBeforeStop = PlayerState.IDLE;
    private final Analytics analytics;
    private boolean setupComplete;
    /**
     * Set by stopPlayback and cleared by onResume; onCast acts only while it is set.
     */
    private boolean stopRequested = false;

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    public WebPlayer(Context context,
                     LifecycleEventDispatcher lifecycleDispatcher,
                     Handler mainHandler,
                     WebView webView,
                     JWPlayerView view,
                     PlayerConfig config,
                     ErrorBridge errorBridge,
                     PlaybackEventDispatcher playbackDispatcher,
                     PlaylistEventDispatcher playlistEventDispatcher,
                     SeekEventDispatcher seekEventDispatcher,
                     ViewableEventDispatcher viewableEventDispatcher,
                     ReadyDispatcher readyDispatcher,
                     CastDispatcher castDispatcher,
                     FullscreenEventDispatcher fullscreenDispatcher,
                     FullscreenEventDispatcher fullscreenDispatcherAlt,
                     PlayerStateStore stateStore,
                     FullscreenController fullscreenController,
                     UiState uiState,
                     AnalyticsConfig analyticsConfig,
                     ScriptSource scriptSource,
                     Analytics analytics,
                     Telemetry telemetry,
                     DeviceInfo deviceInfo,
                     PlayerSettings playerSettings,
                     WebScriptExecutor scriptExecutor,
                     JsEventBridge jsEventBridge,
                     PlayerJsApi playerJsApi,
                     PlayerInfo playerInfo,
                     ResourceLoader resourceLoader,
                     EventHost eventHost,
                     ControlsContainerView controlsContainer,
                     CaptionsController captionsController,
                     CastSession castSession,
                     PlayerProvider provider,
                     MediaProvider mediaProvider,
                     PlaybackController playbackController,
                     CastRegistry castRegistry
    ) {
        this.context = context;
        this.lifecycle = lifecycleDispatcher;
        this.mainHandler = mainHandler;
        this.webView = webView;
        this.playerView = view;
        this.errorBridge = errorBridge;
        this.playbackDispatcher = playbackDispatcher;
        this.playlistDispatcher = playlistEventDispatcher;
        this.seekDispatcher = seekEventDispatcher;
        this.viewableDispatcher = viewableEventDispatcher;
        this.readyDispatcher = readyDispatcher;
        this.fullscreenDispatcher = fullscreenDispatcher;
        this.fullscreenDispatcherAlt = fullscreenDispatcherAlt;
        this.stateStore = stateStore;
        this.fullscreenController = fullscreenController;
        this.uiState = uiState;
        this.analyticsConfig = analyticsConfig;
        this.analytics = analytics;
        this.telemetry = telemetry;
        this.deviceInfo = deviceInfo;
        this.settings = playerSettings;
        this.scriptSource = scriptSource;
        this.scriptExecutor = scriptExecutor;
        this.jsExecutor = jsEventBridge;
        this.playerJsApi = playerJsApi;
        this.playerInfo = playerInfo;
        this.resourceLoader = resourceLoader;
        this.eventHost = eventHost;
        this.controlsContainer = controlsContainer;
        this.captionsController = captionsController;
        this.castSession = castSession;
        this.provider = provider;
        this.mediaProvider = mediaProvider;
        this.playbackController = playbackController;
        this.castRegistry = castRegistry;

        // Both ON_PAUSE and ON_STOP lead to stopPlayback, so one background transition can run it
        // twice.
        lifecycle.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycle.addObserver(LifecycleEvent.ON_RESUME, this);
        lifecycle.addObserver(LifecycleEvent.ON_STOP, this);
        lifecycle.addObserver(LifecycleEvent.ON_DESTROY, this);
        castDispatcher.addListener(CastEventType.CAST, this);
        readyDispatcher.addListener(ReadyEventType.READY, this);
        // onDestroy removes this entry again.
        eventHost.listeners.add(this);

        PlaylistEventDispatcher playlistDispatcher = playlistEventDispatcher;
        this.pipObserver = new PipObserver(lifecycle, playlistDispatcher);

        // Setup runs here only when the config has a playlist; otherwise setup must be called
        // later.
        if (config.getPlaylist() != null) {
            setup(config);
        }
    }

    /**
     * With no pipController nothing is paused. Otherwise playback pauses unless casting, or unless
     * the activity exists, the SDK is O or newer, PiP is enabled and the activity is in PiP mode.
     */
    private void pauseIfNotInPiP() {
        if (!castConnected && pipController != null &&
                (pipController.activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
                        !pipController.isPipEnabled() ||
                        !pipController.activity.isInPictureInPictureMode())) {
            playbackController.pause();
        }
    }

    /**
     * These wrappers let onResume, stopPlayback and onDestroy post WebView calls to mainHandler as
     * method references.
     */
    private void resumeWebView() {
        webView.onResume();
    }

    private void pauseWebView() {
        webView.onPause();
    }

    private void destroyWebView() {
        webView.destroy();
    }

    public final void setup(PlayerConfig newConfig) {
        PlayerConfig.Builder builder = new PlayerConfig.Builder(newConfig);
        // With an active cast session, the session's live cast state overrides the one in the
        // given config.
        if (castSession != null && castSession.isActive()) {
            builder.castState(castSession.state.get());
        }
        final PlayerConfig config = builder.build();
        final Requirement[] requirements = RequirementChecker.requirementsFor(config);
        // Marking the executor not ready sends scripts that ask to wait for readiness into the
        // queue until onReady replays them.
        scriptExecutor.ready = false;
        setupComplete = false;
        providerChangePending = false;

        // getConfig returns this rebuilt config from now on.
        stateStore.config = config;

        // The current provider must be a MediaProvider, as this cast fails for any other type; it
        // is stopped before any state is reset.
        MediaProvider currentProvider = (MediaProvider) provider.getCurrent();
        currentProvider.stop();

        // Playlist state and the chosen caption track are cleared so nothing from the previous
        // playlist carries over.
        stateStore.resetForPlaylist();
        captionsController.selectedTrack = null;

        if (config.getCaptionsConfig() != null) {
            captionsController.loadCaptions(config.getCaptionsConfig());
        }

        // Availability of optional modules is looked up once and then cached
        CastFeature imaFeature = CastFeature.IMA;
        if (!imaFeature.available) {
            imaFeature.available = CastAvailabilityChecker.isAvailable(imaFeature.dependency);
        }
        boolean imaEnabled = imaFeature.available;
        CastFeature chromecastFeature = CastFeature.CHROMECAST;
        if (!chromecastFeature.available) {
            chromecastFeature.available = CastAvailabilityChecker.isAvailable(chromecastFeature.dependency);
        }
        boolean chromecastEnabled = chromecastFeature.available;
        // With IMA available the config is transformed first, and both the SETUP event and the
        // setup script use the transformed version.
        PlayerConfig javaScriptConfig = imaEnabled ? ConfigTransformer.transform(config) : config;
        // ConfigBuilder serializes the config together with the analytics, device and settings
        // data and the two feature flags into the argument of playerInstance.setup.
        String setupScript = "playerInstance.setup(" + ConfigBuilder.build(javaScriptConfig, analyticsConfig, deviceInfo, settings, resourceLoader, imaEnabled, chromecastEnabled) + ");";
        String vpaidAdSkipWorkaround = "vpaidAdSkipWorkaround.registerCallback();";

        String wrappedCode = setupScript + vpaidAdSkipWorkaround;

        // SETUP is dispatched before the script is handed to executeScript, so SETUP listeners
        // reset first.
        readyDispatcher.dispatch(ReadyEventType.SETUP, new SetupEvent(this.playerView.getPlayer(), javaScriptConfig));

        // The requirements derived from the final config travel with the script and are checked
        // before it runs.
        executeScript(wrappedCode, requirements);
    }

    @Override
    public final void onResume() {

        if (webView != null) {
            // Resuming the WebView is posted to mainHandler rather than done here.
            this.mainHandler.post(this::resumeWebView);
        }
        // For example, pausing while PLAYING and then resuming restarts playback, while pausing
        // while PAUSED does not.
        if (this.stopRequested && this.stateBeforeStop == PlayerState.PLAYING && !this.castConnected) {
            playbackController.resume();
        }

        // Clearing both means a second resume without an intervening stop does nothing.
        stopRequested = false;
        stateBeforeStop = PlayerState.IDLE;
    }

    @Override
    public final void onStop() {
        stopPlayback();
    }

    @Override
    public final void onPause() {
        stopPlayback();
    }

    @Override
    public final JsExecutor getJsExecutor() {
        return jsExecutor;
    }

    @Override
    public final PlayerConfig getConfig() {
        return this.stateStore.config;
    }

    @Override
    public final void onCast(CastEvent castEvent) {
        // A disconnect arriving between a stop and a resume reruns stopPlayback with castConnected
        // cleared. This lets the local player be paused, which was skipped while casting.
        if (this.stopRequested && !castEvent.isConnected()) {
            this.castConnected = false;
            stopPlayback();
        }
    }

    @Override
    public final void onReady(ReadyEvent readyEvent) {
        // ready is set before the queue is drained, so the replayed scripts and any new ones run
        // directly instead of being queued again.
        this.scriptExecutor.ready = true;
        this.controlsContainer.setVisibility(View.VISIBLE);
        WebScriptExecutor edgeExecutor = this.scriptExecutor;
        PendingScriptQueue scriptQueue = edgeExecutor.queue;
        // Queued scripts run in arrival order with queueUntilReady true.
        for (PendingScript activeEdge : scriptQueue.items) {
            scriptQueue.host.execute(activeEdge.script, activeEdge.flag, true, activeEdge.requirements);
        }
        // The queue is emptied after the loop, so no script is replayed on a later ready event.
        scriptQueue.items.clear();

        if (this.context instanceof Activity) {
            this.analytics.setScreenInfo(ActivityHelper.describe(ActivityHelper.describe((Activity) this.context)));
        }
        // The session tracker is created on the first ready event only; later ones reuse it.
        if (this.sessionTracker == null) {
            this.sessionTracker = new SessionTracker(this.context, this.lifecycle, this.analytics);
        }

        int networkType;

        // Local code: no active network gives 0, Wi-Fi 3, the three mobile types 2, and any other
        // type 1.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager)this.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            networkType = 0;
        } else {
            switch (activeNetworkInfo.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    networkType = 3;
                    break;
                case ConnectivityManager.TYPE_MOBILE:
                case ConnectivityManager.TYPE_MOBILE_DUN:
                case ConnectivityManager.TYPE_MOBILE_HIPRI:
                    networkType = 2;
                    break;
                default:
                    networkType = 1;
                    break;
            }
        }

        // The local code is remapped before it reaches analytics: 1 becomes 0, 2 becomes 3, 3
        // becomes 2, and 0 falls to the default of 1. For example, Wi-Fi gives 3, so
        // setNetworkType(2) is called.
        switch (networkType) {
            case 1:
                this.analytics.setNetworkType(0);
                break;
            case 2:
                this.analytics.setNetworkType(3);
                break;
            case 3:
                this.analytics.setNetworkType(2);
                break;
            default:
                this.analytics.setNetworkType(1);
                break;
        }
        // Telemetry is optional; when present, one message goes out per ready event.
        if (this.telemetry != null) {
            this.telemetry.sender.send("se");
        }
    }

    private void stopPlayback() {
        // This flag tells onResume and onCast that a stop has happened.
        this.stopRequested = true;
        // While in picture-in-picture playback goes on, so the state is not saved and the web view is not paused
        boolean inPictureInPicture = this.pipController != null
                && this.pipController.activity != null
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && this.pipController.isPipEnabled()
                && this.pipController.activity.isInPictureInPictureMode();
        if (!inPictureInPicture && this.stateBeforeStop != PlayerState.PLAYING) {
            // Only outside picture-in-picture is the state kept for onResume to restore. A PLAYING
            // state saved by an earlier stop (onPause before onStop) is kept.
            this.stateBeforeStop = this.stateStore.state;
        }
        // Without a pipController the WebView is not paused. Otherwise the PiP check is repeated
        // and the pause is posted to mainHandler only outside PiP.
        if (this.webView != null && this.pipController != null) {
            boolean inPictureInPicture1 = this.pipController.activity != null
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && this.pipController.isPipEnabled()
                    && this.pipController.activity.isInPictureInPictureMode();
            if (!inPictureInPicture1) {
                this.mainHandler.post(this::pauseWebView);
            }
        }

        // The stored mute flag is removed from the page's localStorage on every stop, and the
        // result is ignored.
        String storageScript = "localStorage.removeItem('jwplayer.mute');";
        this.webView.evaluateJavascript(storageScript, null);
        // Playback is paused last, through pauseIfNotInPiP, which also skips the pause while
        // casting.
        pauseIfNotInPiP();
    }

    @Override
    public final void onProviderLoaded() {
        // Acts once per pending change: the provider id goes to jsExecutor and the flag is
        // cleared, so later loads do nothing until it is set again.
        if (providerChangePending) {
            String providerId = this.provider.getCurrent().getProviderId();

            jsExecutor.execute(providerId);
            providerChangePending = false;
        }
    }

    @Override
    public final void onBuffering() {
        // Reports buffering on the playback dispatcher with state IDLE and reason LOADING.
        BufferEvent bufferEvent = new BufferEvent(this.playerView.getPlayer(), PlayerState.IDLE, BufferReason.LOADING);
        playbackDispatcher.dispatch(PlayType.BUFFER, bufferEvent);
    }

    private void executeScript(String script, Requirement... requirements) {
        WebScriptExecutor executor = scriptExecutor;
        // WebScriptExecutor.execute reads pendingCallbacks, so while it is null the script is
        // stored as the queue's single active script, replacing any earlier one. Otherwise it runs
        // at once with queueUntilReady false, bypassing the ready gate.
        if (executor.pendingCallbacks == null) {
            executor.queue.active = new PendingScript(script, true, requirements);
        } else {
            executor.execute(script, true, false, requirements);
        }
    }

    @Override
    public final void onMetaCues(List<CueItem> cues) {
        // An empty list never reaches setCues.
        if (cues.isEmpty())
            return;

        jsExecutor.getPromises().setCues(cues);
    }

    /**
     * Sets fullscreen mode and notifies the web player of it.
     *
     * @param state true if player should go fullscreen, else false
     */
    public final void setFullscreen(boolean state) {
        this.fullscreenController.setFullscreen(state);
        // The native FULLSCREEN events go to both dispatchers only while the player is in ERROR;
        // the web player is notified in every case.
        if (this.playerView.getPlayer().getState() == PlayerState.ERROR) {
            EventDispatcher dispatcher = this.fullscreenDispatcher;
            dispatcher.dispatch(FullscreenEventType.FULLSCREEN, new FullscreenEvent(this.playerView.getPlayer(), state));
            EventDispatcher dispatcher2 = this.fullscreenDispatcherAlt;
            dispatcher2.dispatch(FullscreenEventType.FULLSCREEN, new FullscreenEvent(this.playerView.getPlayer(), state));
        }

        this.jsExecutor.getPromises().notifyEvent("fullscreen", state);
    }

    @Override
    public final void onDestroy() {

        // Unregistering and destroying happen only when a WebView exists, and the destroy is
        // posted to mainHandler.
        if (this.webView != null) {
            this.eventHost.listeners.remove(this);
            this.mainHandler.post(this::destroyWebView);
        }
    }
}
