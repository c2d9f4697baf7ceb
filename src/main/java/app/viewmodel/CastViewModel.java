/*
 * Tracks Cast route discovery and session state for the cast menu and publishes them as LiveData:
 * routes, device name, connection state and availability. The session listener, route callback and
 * route selector are built only when the Chromecast feature check passes. The session listener is
 * registered in the constructor only if both a MediaRouter and a SessionManager were given.
 * setEnabled(true) starts route discovery and marks the cast items active. It also pauses local
 * playback while no device is connected, and setEnabled(false) resumes it when it was playing at
 * open. selectRoute and disconnect both end by disabling the menu. release() unregisters
 * everything and drops the references.
 */
package app.viewmodel;

import types.PlayerState;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import app.player.controls.CastDevice;
import app.player.controls.CastDeviceUtils;
import app.player.controls.ControlsController;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.events.dispatch.f_2;
import com.longtailvideo.jwplayer.events.dispatch.o_2;
import com.longtailvideo.jwplayer.player.b_2;
import com.longtailvideo.jwplayer.player.k_2;

import events.IdleEvent;
import events.PlayEvent;

import listeners.IdleListener;
import listeners.PlayListener;

import eventtypes.PlayType;

import java.util.ArrayList;
import java.util.List;

import playback.PlaybackController;

import features.CastAvailabilityChecker;
import features.CastFeature;

import state.CastConnectionState;

public final class CastViewModel extends ComponentBase implements IdleListener, PlayListener {
    @Nullable
    private SessionManager sessionManager;
    @Nullable
    private MediaRouter mediaRouter;
    private MediaRouteSelector routeSelector;
    private MediaRouter.Callback routeCallback;
    private SessionManagerListener<CastSession> sessionListener;
    private final PlaybackController playbackController;
    private o_2 playerEvents;
    /**
     * selectRoute writes into this object's field a whether playback was PLAYING when the menu was
     * last enabled.
     */
    private final b_2 resumeFlag;
    private k_2 playbackState;
    private List<CastDevice> mediaItems;
    private ControlsController controls;
    private final MutableLiveData<Boolean> castAvailableLive;
    private final MutableLiveData<List<MediaRouter.RouteInfo>> routesLive;
    private final MutableLiveData<String> deviceNameLive;
    private final MutableLiveData<CastConnectionState> connectionStateLive;
    /**
     * Holds the playback state taken when the menu is enabled. It decides whether closing the menu
     * calls play() and what selectRoute records.
     */
    private PlayerState currentState;

    public CastViewModel(@NonNull f_2 eventBus, @NonNull PlaybackController playbackActions,
                         @NonNull k_2 playerState, @NonNull List<CastDevice> mediaItemItems,
                         @NonNull ControlsController controlsManager, @Nullable MediaRouter router,
                         @Nullable SessionManager sessionManager, @NonNull o_2 eventManager,
                         b_2 resumeFlag)
    {
        super(eventBus);
        this.playbackController = playbackActions;
        this.playbackState = playerState;
        this.mediaItems = mediaItemItems;
        this.controls = controlsManager;
        this.mediaRouter = router;
        this.sessionManager = sessionManager;
        this.playerEvents = eventManager;
        this.resumeFlag = resumeFlag;
        // Cast listeners are only created when the Chromecast feature is available
        CastFeature feature = CastFeature.CHROMECAST;
        // The result is cached in the enum's field, so the checker is skipped once it returns
        // true. A false result is checked again on the next call.
        if (!feature.available) {
            feature.available = CastAvailabilityChecker.isAvailable(feature.dependency);
        }

        if (feature.available) {
            this.sessionListener = new SessionManagerListener<CastSession>() {
                @Override
                public final void onSessionEnded(CastSession session, int error) {
                    CastViewModel.this.connectionStateLive.setValue(CastConnectionState.DISCONNECTED);
                    CastViewModel.this.deviceNameLive.setValue(null);
                }

                @Override
                public final void onSessionEnding(CastSession session) {
                    // The device name stays set while the session ends, and onSessionEnded then
                    // clears it.
                    CastViewModel.this.deviceNameLive.setValue(session.getCastDevice().getFriendlyName());
                }

                @Override
                public final void onSessionResumeFailed(CastSession session, int error) {
                    // A failed resume, a failed start and a suspension all go through
                    // disconnect(), which unselects the route and resets the connection state.
                    CastViewModel.this.disconnect();
                }

                @Override
                public final void onSessionResumed(CastSession session, boolean wasSuspended) {
                    CastViewModel.this.connectionStateLive.setValue(CastConnectionState.CONNECTED);
                    CastViewModel.this.deviceNameLive.setValue(session.getCastDevice().getFriendlyName());
                    // CONNECTED is set before setEnabled(true), so the pause branch in setEnabled
                    // sees a connected device and leaves playback running.
                    CastViewModel.this.setEnabled(true);
                }

                @Override
                public final void onSessionResuming(CastSession session, String sessionId) {
                    CastViewModel.this.deviceNameLive.setValue(session.getCastDevice().getFriendlyName());
                    CastViewModel.this.connectionStateLive.setValue(CastConnectionState.CONNECTING);
                }

                @Override
                public final void onSessionStartFailed(CastSession session, int error) {
                    CastViewModel.this.disconnect();
                }

                @Override
                public final void onSessionStarted(CastSession session, String sessionId) {
                    CastViewModel.this.connectionStateLive.setValue(CastConnectionState.CONNECTED);
                    CastViewModel.this.deviceNameLive.setValue(session.getCastDevice().getFriendlyName());
                    CastViewModel.this.setEnabled(true);
                }

                @Override
                public final void onSessionStarting(CastSession session) {
                    CastViewModel.this.deviceNameLive.setValue(session.getCastDevice().getFriendlyName());
                    CastViewModel.this.connectionStateLive.setValue(CastConnectionState.CONNECTING);
                }

                @Override
                public final void onSessionSuspended(CastSession session, int reason) {
                    CastViewModel.this.disconnect();
                }
            };

            this.routeCallback = new MediaRouter.Callback() {
                @Override
                public final void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
                    // The callback changes the same list that routesLive was seeded with and then
                    // sets it again to notify observers.
                    List<MediaRouter.RouteInfo> routes = CastViewModel.this.routesLive.getValue();
                    routes.add(route);
                    CastViewModel.this.routesLive.setValue(routes);
                }

                @Override
                public final void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
                    List<MediaRouter.RouteInfo> routes = CastViewModel.this.routesLive.getValue();
                    // The list is published again only when the route was in it.
                    if (routes.contains(route)) {
                        routes.remove(route);
                        CastViewModel.this.routesLive.setValue(routes);
                    }
                }
            };

            // The selector limits discovery to routes that support the remote-playback control
            // category.
            this.routeSelector = (new MediaRouteSelector.Builder()).addControlCategory("android.media.intent.category.REMOTE_PLAYBACK").build();
        }

        this.castAvailableLive = new MutableLiveData<>();
        this.routesLive = new MutableLiveData<>();
        this.deviceNameLive = new MutableLiveData<>();
        this.connectionStateLive = new MutableLiveData<>();
        // The list is seeded empty so onRouteAdded can add to it without a null check.
        this.routesLive.setValue(new ArrayList<>());
        this.deviceNameLive.setValue(null);
        if (this.mediaRouter != null && this.sessionManager != null) {
            if (!feature.available) {
                feature.available = CastAvailabilityChecker.isAvailable(feature.dependency);
            }

            if (feature.available) {
                this.sessionManager.addSessionManagerListener(this.sessionListener, CastSession.class);
                // Pick up a session that is already connected
                CastSession activeSession = this.sessionManager.getCurrentCastSession();
                if (activeSession != null && activeSession.isConnected()) {
                    // A session that is already connected is passed through onSessionStarted. That
                    // sets CONNECTED and the device name and enables the menu, just as a new
                    // session would.
                    this.sessionListener.onSessionStarted(activeSession, activeSession.getSessionId());
                }
            }
        }
    }

    @Override
    public final void attach(PlayerConfig config) {
        super.attach(config);
        this.playerEvents.a(PlayType.IDLE, this);
        this.playerEvents.a(PlayType.PLAY, this);
    }

    @Override
    public final void detach() {
        super.detach();
        this.playerEvents.b(PlayType.IDLE, this);
        this.playerEvents.b(PlayType.PLAY, this);
    }

    @Override
    public final void setEnabled(Boolean enabled) {
        // Without both a router and a session manager, the menu can only be turned off: true is
        // treated like false.
        if (this.mediaRouter != null && this.sessionManager != null) {
            boolean active = false;
            if (enabled != null) {
                active = enabled;
            }

            if (active) {
                if (this.mediaRouter != null && this.sessionManager != null) {
                    // Flag 1 is MediaRouter's active-scan flag, so routes are scanned for only
                    // while the menu is enabled.
                    this.mediaRouter.addCallback(this.routeSelector, this.routeCallback, 1);
                }
            } else {
                this.mediaRouter.removeCallback(this.routeCallback);
            }

            super.setEnabled(active);
            CastDeviceUtils.setActive(this.mediaItems, active);
            CastConnectionState connectionState = this.connectionStateLive.getValue();
            if (active) {
                // The state is taken on every enable, so the state at the latest open decides the
                // resume on close.
                this.currentState = this.playbackState.a();
                // Playback pauses only when it is playing and no device is connected. PLAYING with
                // CONNECTING pauses, and PLAYING with CONNECTED keeps playing.
                if (this.playbackState.a() == PlayerState.PLAYING && connectionState != CastConnectionState.CONNECTED) {
                    this.playbackController.pause();
                }
            }

            // currentState is cleared, so play() runs once per open. Opening while PLAYING and
            // then closing calls play(), and a second close does nothing.
            if (!active && this.currentState == PlayerState.PLAYING) {
                this.currentState = null;
                this.playbackController.play();
            }

            this.controls.setMenuShowing(active);
        } else {
            super.setEnabled(false);
            CastDeviceUtils.setActive(this.mediaItems, false);
            this.controls.setMenuShowing(false);
        }
    }

    public final void selectRoute(MediaRouter.RouteInfo route) {
        if (this.mediaRouter != null && this.sessionManager != null) {
            // The flag is written before setEnabled(false) clears currentState.
            this.resumeFlag.a = this.currentState == PlayerState.PLAYING;

            this.mediaRouter.selectRoute(route);
            this.setEnabled(false);
        }

    }

    public final void disconnect() {
        if (this.mediaRouter != null && this.sessionManager != null) {
            // Reason 1 is MediaRouter's disconnected unselect reason. The state and name are reset
            // before the menu is disabled.
            this.mediaRouter.unselect(1);
            this.connectionStateLive.setValue(CastConnectionState.DISCONNECTED);
            this.deviceNameLive.setValue(null);
            this.setEnabled(false);
        }

    }

    public final LiveData<List<MediaRouter.RouteInfo>> getRoutes() {
        return this.routesLive;
    }

    public final LiveData<CastConnectionState> getConnectionState() {
        return this.connectionStateLive;
    }

    public final LiveData<String> getDeviceName() {
        return this.deviceNameLive;
    }

    public final LiveData<Boolean> isCastAvailable() {
        return this.castAvailableLive;
    }

    @Override
    public final void release() {
        super.release();
        this.playbackState = null;
        this.playerEvents = null;
        this.controls = null;
        // The list passed to the constructor is stored as is, so clear() empties the caller's list
        // as well.
        this.mediaItems.clear();
        this.mediaItems = null;
        // The callbacks are removed only under the same router and session-manager condition that
        // guards their registration.
        if (this.mediaRouter != null && this.sessionManager != null) {
            this.mediaRouter.removeCallback(this.routeCallback);
            this.sessionManager.removeSessionManagerListener(this.sessionListener, CastSession.class);
        }

        this.mediaRouter = null;
        this.sessionManager = null;
        this.routeSelector = null;
        this.routeCallback = null;
        this.sessionListener = null;
    }

    @Override
    public final void onIdle(IdleEvent event) {
    }

    @Override
    public final void onPlay(PlayEvent event) {
        if (this.mediaRouter != null && this.sessionManager != null) {
            // The availability flag is set to true on play when a router and a session manager
            // exist. No code here sets it to false.
            this.castAvailableLive.setValue(true);
        }
    }
}
