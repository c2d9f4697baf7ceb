/*
 * Creates the player's on-screen control components and registers each as a ComponentBase, keyed
 * by ElementId, in one shared map. Construction always runs on the main thread, through a post to
 * the supplied Handler when the constructor is called from another thread. Several components
 * receive lists of other components they depend on. Small listener objects let one component reach
 * another by looking it up in the map when called, instead of holding a reference to it. After
 * construction, updateControlsVisibility enables toggleable controls based on the current menu
 * state, and applyPlayerConfig pushes a PlayerConfig on the main thread to every registered
 * component that is not excluded.
 */
package app.player.controls;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.framework.SessionManager;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.events.dispatch.l_2;
import com.longtailvideo.jwplayer.events.parse.h_2;
import com.longtailvideo.jwplayer.player.a0_2;
import com.longtailvideo.jwplayer.player.b_2;
import com.longtailvideo.jwplayer.n.d;
import com.longtailvideo.jwplayer.player.n_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ui.ElementId;
import ui.MenuState;
import ui.Player2;

import actions.ActionSink;

import events.AdConfig;
import events.AdEventSource;
import events.CaptionsController;
import events.PlaybackController;
import events.QualityController;
import events.SettingsEvents;

import chapters.ChapterItem;

import chaptermenu.ChaptersController;

import timers.AdTimer;

import settings.PlayerSettings;

import support.ControlsBus;
import support.ControlsExclusions;

import media.MediaModel;

import state.CastConnectionState;
import state.PlayerStateModel;

import captions.CaptionsRepo;

import app.viewmodel.AdVisibilityViewModel;
import app.viewmodel.AdViewModel;
import app.viewmodel.AdsViewModel;
import app.viewmodel.AudioTrackMenu;
import app.viewmodel.AutoHideViewModel;
import app.viewmodel.CastViewModel;
import app.viewmodel.CaptionsSubmenuViewModel;
import app.viewmodel.ComponentBase;
import app.viewmodel.ErrorViewModel;
import app.viewmodel.FullscreenControlsModel;
import app.viewmodel.NextUpController;
import app.viewmodel.NextUpViewModel;
import app.viewmodel.PlaybackRateMenu;
import app.viewmodel.PlayerControlsModel;
import app.viewmodel.PlayerStateViewModel;
import app.viewmodel.PlayerViewModel;
import app.viewmodel.OverlayViewModel;
import app.viewmodel.QualitySubmenuViewModel;
import app.viewmodel.ToggleableBaseMenu;

/**
 * Holds the registry of control components and every collaborator their constructors need. All
 * fields are assigned in the constructor, and the components themselves are built by
 * createControls.
 */
public final class ControlsManager {
    /**
     * Public registry from element id to component. It stays empty until createControls has run,
     * which happens later when the constructor ran off the main thread, so readers must tolerate
     * missing entries.
     */
    public HashMap<ElementId, ComponentBase> controls = new HashMap<>();

    private final PlayerSettings playerApi;
    private PlayerStateModel stateModel;
    private h_2 providerHolder;
    private h_2 providerHolderAlt;
    private a0_2 viewModel;
    private final PlaybackController eventBus;
    /**
     * Handler that defers createControls and runs listener callbacks and config application; it
     * must be bound to the main looper for those steps to reach the main thread.
     */
    Handler mainHandler;
    private ControlsController controlsHost;
    private List<Player2.EventSubscriber> controlList;
    private CaptionsRepo captionsRepo;
    private MediaRouter mediaRouter;
    private SessionManager castSessionManager;
    private l_2 layoutProvider;
    private MediaModel mediaModel;
    private n_2 playerView;
    private final QualityController playlistEvents;

    public final ActionSink actionSink;
    private final SettingsEvents settingsEvents;
    private final CaptionsController captionEvents;

    private final d displayState;
    private AdEventSource adEvents;
    private AdConfig adConfig;
    private final b_2 castCallbacks;

    /**
     * Stores every argument, then builds the controls either right away or through a post to
     * handler.
     */
    public ControlsManager(PlayerSettings playerApi, PlayerStateModel stateModel, h_2 eventDispatchers, h_2 provider, a0_2 player, PlaybackController eventBus,
                           Handler handler, ControlsController controlsHost, ArrayList<Player2.EventSubscriber> eventList, CaptionsRepo captionsRepo, MediaRouter router, SessionManager casting, l_2 seekPanel,
                           MediaModel model, n_2 playerView, QualityController playlistEvents, SettingsEvents settingsEvents, ActionSink actionSink, CaptionsController captionEvents,
                           d displayState, AdEventSource adEvents, AdConfig adConfig, b_2 castCallbacks) {
        this.playerApi = playerApi;
        this.stateModel = stateModel;
        this.providerHolder = eventDispatchers;
        this.providerHolderAlt = provider;
        this.viewModel = player;
        this.eventBus = eventBus;
        this.mainHandler = handler;

        this.controlsHost = controlsHost;
        this.controlList = eventList;
        this.captionsRepo = captionsRepo;
        this.mediaRouter = router;
        this.castSessionManager = casting;
        this.layoutProvider = seekPanel;
        this.mediaModel = model;
        this.playerView = playerView;
        this.playlistEvents = playlistEvents;

        this.settingsEvents = settingsEvents;
        this.actionSink = actionSink;
        this.captionEvents = captionEvents;
        this.displayState = displayState;

        this.adEvents = adEvents;
        this.adConfig = adConfig;
        this.castCallbacks = castCallbacks;

        // Build the controls on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread the map is fully populated before the constructor returns.
            createControls();
        } else {
            final ControlsManager self = this;
            // Off the main thread the constructor returns with an empty controls map, so anything
            // that reads controls before this posted task runs finds no components.
            handler.post(() -> self.createControls());
        }
    }

    /**
     * Creates each component and puts it in controls. Creation order matters only where a
     * component is passed directly to a later constructor, because the listeners below look
     * components up by key when they are invoked.
     */
    private void createControls() {
        ControlsBus animationDispatcher = new ControlsBus();
        // Registered under PLAYER_CONTROLS_CONTAINER and also passed directly to
        // PlayerControlsModel and PlayerViewModel below, so all three share this one instance.
        AdVisibilityViewModel adsContainer = new AdVisibilityViewModel(providerHolder.g, actionSink, providerHolder.b, providerHolder.a, providerHolder.c);
        controls.put(ElementId.PLAYER_CONTROLS_CONTAINER, adsContainer);

        // Kept in a local because it is also listed as a dependent of the PLAYLIST component
        // created near the end.
        NextUpViewModel nextUpModel = new NextUpViewModel(providerHolder.g, providerHolder.b, providerHolder.l, providerHolder.m, providerHolder.a, viewModel, playerView, displayState, eventBus, providerHolder.c);
        controls.put(ElementId.NEXT_UP, nextUpModel);

        controls.put(ElementId.SIDE_SEEK, new AutoHideViewModel(eventBus, controlsHost, providerHolder.g));
        controls.put(ElementId.LOGO_VIEW, new AdsViewModel(stateModel, controlsHost, controlsHost, providerHolder.g, providerHolder.a));
        controls.put(ElementId.ERROR, new ErrorViewModel(providerHolder.o, providerHolder.g, providerHolder.c, providerHolder.b));
        controls.put(ElementId.OVERLAY, new OverlayViewModel(viewModel, providerHolder.c, providerHolder.b, providerHolder.o, providerHolder.g, providerHolder.a, providerHolder.p, providerHolder.q));

        // Forwards cast queries and actions to the CASTING_MENU component, which is registered
        // only at the end of this method. Until then, or if it is missing, each getter returns a
        // new fixed LiveData (DISCONNECTED, empty name, not visible) that nothing else references.
        // An observer that read it early therefore keeps the fallback.
        CastingListener castingListener = new CastingListener() {
            @Override
            public final LiveData<CastConnectionState> getCastingState() {
                CastViewModel castView = (CastViewModel) controls.get(ElementId.CASTING_MENU);
                if (castView != null) {
                    return castView.getConnectionState();
                }
                return new MutableLiveData<>(CastConnectionState.DISCONNECTED);
            }
            @Override
            public final LiveData<String> getCastingDeviceName() {
                CastViewModel castView = (CastViewModel) controls.get(ElementId.CASTING_MENU);
                if (castView != null) {
                    return castView.getDeviceName();
                }
                return new MutableLiveData<>("");
            }
            @Override
            public final void onCastingClick() {
                CastViewModel castView = (CastViewModel) controls.get(ElementId.CASTING_MENU);
                if (castView != null) {
                    // Only disconnects, and does nothing when no cast component is registered.
                    castView.disconnect();
                }
            }
            @Override
            public final void onCastingDismissed() {
                ComponentBase castComponent = controls.get(ElementId.CASTING_MENU);
                // The component is looked up now, on the caller's thread, but enabled later on the
                // main thread; enable ignores a null lookup.
                mainHandler.post(() -> enable(castComponent));
            }
            @Override
            public final LiveData<Boolean> getCastingVisible() {
                CastViewModel castView = (CastViewModel) controls.get(ElementId.CASTING_MENU);
                if (castView != null) {
                    return castView.isCastAvailable();
                }
                return new MutableLiveData<>(Boolean.FALSE);
            }
        };

        // Built before the settings menu, playlist and casting components because each of them
        // lists it as a dependent.
        PlayerControlsModel playerControls = new PlayerControlsModel(stateModel, viewModel, eventBus, playerView, providerHolder.o, providerHolder.g, providerHolder.c, providerHolder.b, providerHolder.l, providerHolder.a, providerHolder.p, providerHolder.q, controlsHost, controlsHost, adsContainer, viewModel.a, castingListener);
        controls.put(ElementId.CENTER_CONTROLS, playerControls);
        ArrayList<ComponentBase> nextUpChildren = new ArrayList<>();
        nextUpChildren.add(nextUpModel);

        CaptionsSubmenuViewModel captionsSubmenu = new CaptionsSubmenuViewModel(providerHolder.f, providerHolder.b, providerHolder.g, controlsHost, captionEvents);
        controls.put(ElementId.SETTINGS_CAPTIONS_SUBMENU, captionsSubmenu);

        QualitySubmenuViewModel qualitySubmenu = new QualitySubmenuViewModel(playerApi, providerHolder.i, providerHolder.b, providerHolder.g, controlsHost, playlistEvents);
        controls.put(ElementId.SETTINGS_QUALITY_SUBMENU, qualitySubmenu);
        AudioTrackMenu audioTrackMenu = new AudioTrackMenu(providerHolder.d, providerHolder.b, providerHolder.g, controlsHost, settingsEvents);
        controls.put(ElementId.SETTINGS_AUDIOTRACKS_SUBMENU, audioTrackMenu);
        PlaybackRateMenu playbackRateMenu = new PlaybackRateMenu(viewModel, eventBus, providerHolder.c, providerHolder.b, providerHolder.l, providerHolder.g, controlsHost);
        controls.put(ElementId.SETTINGS_PLAYBACK_SUBMENU, playbackRateMenu);

        // Dependents handed to the settings menu; only PlayerControlsModel is listed.
        List<DependentControl> settingsChildren = new ArrayList<>();
        settingsChildren.add(playerControls);

        PlayerStateViewModel settingsMenuModel;
        // The settings menu receives the four submenu instances directly. The assignment inside
        // put keeps a local for PlayerViewModel, which takes the menu as an argument.
        controls.put(ElementId.SETTINGS_MENU, settingsMenuModel = new PlayerStateViewModel(providerHolder.g, providerHolder.b, providerHolder.p, qualitySubmenu, captionsSubmenu, audioTrackMenu, playbackRateMenu, mainHandler, eventBus, viewModel.a, settingsChildren, controlsHost));

        // Lets the control bar open or query the settings menu without holding it. Each action
        // looks the menu up when invoked and defers the state change to the main thread, while
        // isSettingsVisible reads the enabled value synchronously.
        SettingsMenuListener settingsListener = new SettingsMenuListener() {
            @Override
            public final void setSettingsVisible(boolean visible) {
                ComponentBase settingsComponent = controls.get(ElementId.SETTINGS_MENU);
                mainHandler.post(() -> setMenuEnabled(settingsComponent, visible));
            }

            @Override
            public final void onPlaybackClicked() {
                ComponentBase settingsComponent = controls.get(ElementId.SETTINGS_MENU);
                mainHandler.post(() -> showPlayback(settingsComponent));
            }

            @Override
            public final boolean isSettingsVisible() {
                ComponentBase settingsComponent = controls.get(ElementId.SETTINGS_MENU);
                if (settingsComponent != null) {
                    // getValue is null when the LiveData was never set, and that case is reported
                    // as not visible.
                    Boolean value = settingsComponent.getEnabled().getValue();
                    if (value != null) {
                        return value;
                    }
                }
                return false;
            }

            @Override
            public final void onCaptionsClicked() {
                ComponentBase settingsComponent = controls.get(ElementId.SETTINGS_MENU);
                mainHandler.post(() -> showCaptions(settingsComponent));
            }
        };

        // Given to PlayerViewModel; its boolean result is the playlist's new enabled state.
        PlaylistToggleListener playlistToggle = () -> togglePlaylist();

        // Registered under CHAPTERS only at the put after the chapters listener is defined.
        FullscreenControlsModel chaptersMenuModel = new FullscreenControlsModel(providerHolder.g, providerHolder.p, mediaModel, captionsRepo, eventBus);
        // Resolves the CHAPTERS component on each call and falls back to an empty title, a hidden
        // state or an unset chapter list when it is missing. The containsKey check followed by get
        // yields the same null as get alone for a missing key.
        ChaptersListener chaptersListener = new ChaptersListener() {
            @Override
            public final LiveData<String> getChapterTitle() {
                ComponentBase chaptersMenu = controls.containsKey(ElementId.CHAPTERS) ? controls.get(ElementId.CHAPTERS) : null;
                if (chaptersMenu != null) {
                    return ((ChaptersController) chaptersMenu).getTitle();
                }
                return new MutableLiveData<>("");
            }
            @Override
            public final LiveData<Boolean> getChaptersVisible() {
                ComponentBase chaptersMenu = controls.containsKey(ElementId.CHAPTERS) ? controls.get(ElementId.CHAPTERS) : null;
                if (chaptersMenu != null) {
                    return ((ChaptersController) chaptersMenu).getVisible();
                }
                return new MutableLiveData<>(Boolean.FALSE);
            }

            @Override
            public final void onChapterClick() {
                ComponentBase chaptersMenu = controls.containsKey(ElementId.CHAPTERS) ? controls.get(ElementId.CHAPTERS) : null;
                if (chaptersMenu != null) {
                    ((ChaptersController) chaptersMenu).onClick();
                }
            }
            @Override
            public final LiveData<List<ChapterItem>> getChapters() {
                ComponentBase chaptersMenu = controls.containsKey(ElementId.CHAPTERS) ? controls.get(ElementId.CHAPTERS) : null;
                if (chaptersMenu != null) {
                    return ((ChaptersController) chaptersMenu).getChapters();
                }
                // Unlike the other fallbacks, this LiveData holds no value, so observers see null
                // rather than an empty list.
                return new MutableLiveData<>();
            }
        };
        controls.put(ElementId.CHAPTERS, chaptersMenuModel);
        // The control bar model. It receives the settings menu, the playlist toggle, the settings
        // and chapters listeners, and the animation dispatcher created at the start of this
        // method.
        PlayerViewModel playerSettingsModel = new PlayerViewModel(mainHandler, stateModel, viewModel, eventBus, playerView,
                displayState, providerHolder.o, providerHolder.c, providerHolder.b, providerHolder.n,
                providerHolder.p, providerHolder.l, providerHolder.f, providerHolder.e,
                providerHolder.g, actionSink, providerHolder.a,
                playlistToggle, settingsListener, settingsMenuModel, controlsHost, controlsHost, captionsRepo, adsContainer, layoutProvider, chaptersListener,
                captionEvents, animationDispatcher);

        // controlList is the caller's list stored by reference, so the caller's own list gains
        // this subscriber.
        controlList.add(playerSettingsModel);
        controls.put(ElementId.CONTROLBAR, playerSettingsModel);

        // Playlist dependents, in this order: control bar, center controls, next-up model.
        List<DependentControl> playlistChildren = new ArrayList<>();
        playlistChildren.add(playerSettingsModel);
        playlistChildren.add(playerControls);
        playlistChildren.add(nextUpModel);
        controls.put(ElementId.PLAYLIST, new NextUpController(playerApi, providerHolder.g, providerHolder.b, providerHolder.m, providerHolder.c, providerHolder.p, viewModel, playerView, viewModel.a, playlistChildren, displayState, eventBus));

        // Casting dependents: control bar and center controls.
        List<DependentControl> controlBarList = new ArrayList<>();
        controlBarList.add(playerSettingsModel);

        controlBarList.add(playerControls);
        controls.put(ElementId.CASTING_MENU, new CastViewModel(providerHolder.g, eventBus, viewModel.a, controlBarList, controlsHost, mediaRouter, castSessionManager, providerHolder.c, castCallbacks));
        // Gets a new AdTimer each time createControls runs.
        controls.put(ElementId.ADS_CONTROL, new AdViewModel(playerApi, providerHolder.g, providerHolder.a, providerHolder.p, providerHolder.g, adEvents, adConfig, viewModel, controlsHost, new AdTimer()));
    }

    /**
     * Flips the PLAYLIST component's enabled state and drives its countdown to match: enabling
     * starts the countdown with the "interaction" reason, and disabling pauses it for
     * "interaction". Returns the new state. It returns false and changes nothing when the
     * component is missing or its enabled value was never set. Example: enabled true becomes
     * false, pauseFor is called, and false is returned.
     */
    private boolean togglePlaylist() {
        ComponentBase nextUpComponent = controls.get(ElementId.PLAYLIST);
        if (nextUpComponent != null) {
            Boolean enabled = nextUpComponent.getEnabled().getValue();
            if (enabled != null) {
                boolean newState = !enabled;
                nextUpComponent.setEnabled(newState);
                
                // Relies on PLAYLIST holding the NextUpController registered in createControls.
                NextUpController nextUp = (NextUpController) nextUpComponent;
                if (newState) {
                    nextUp.startCountdown("interaction", "interaction");
                } else {
                    nextUp.pauseFor("interaction");
                }
                return newState;
            }
        }
        return false;
    }

    /**
     * Does nothing while the state model is suppressed. Otherwise show is true only for PLAYING,
     * PAUSED or LOADING. Each ToggleableBaseMenu component is then enabled, but PlayerViewModel
     * instances are skipped when show is false. No component is disabled here.
     */
    public final void updateControlsVisibility() {
        if (stateModel.suppressed) {
            return;
        }

        boolean show = false;
        // A state that was never set matches none of the three, so show stays false.
        MenuState state = stateModel.state.getValue();
        if (state == MenuState.PLAYING || state == MenuState.PAUSED || state == MenuState.LOADING) {
            show = true;
        }
        
        // HashMap iteration order is unspecified, so components are enabled in no fixed order.
        for (ElementId controlKey : controls.keySet()) {
            ComponentBase component = controls.get(controlKey);
            if ((component instanceof PlayerViewModel) && !show) {
                continue;
            }
            if (component instanceof ToggleableBaseMenu) {
                ((ToggleableBaseMenu) component).setEnabled(true);
            }
        }

        // Example: PAUSED enables the toggleable controls but does not call show on the host; only
        // PLAYING does.
        if (state == MenuState.PLAYING) {
            controlsHost.show();
        }
    }

    /**
     * Clears the host's hidden and transitioning flags on the calling thread, then attaches config
     * to the components, right away on the main thread or through mainHandler otherwise.
     */
    public final void applyPlayerConfig(PlayerConfig config) {
        ControlsController host = controlsHost;
        host.hidden = false;
        host.transitioning = false;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            applyConfig(config);
        } else {
            final ControlsManager self = this;
            // mainHandler is the same handler the constructor posted to, so this runs after any
            // pending createControls task. On the main-thread path, by contrast, a still-pending
            // createControls means nothing is attached.
            mainHandler.post(() -> self.applyConfigOnMainThread(config));
        }
    }

    /**
     * Walks ElementId.values() in declaration order rather than the map. It skips ids listed in
     * ControlsExclusions.excluded and ids with no registered component.
     */
    private void applyConfig(PlayerConfig config) {
        for (ElementId element : ElementId.values()) {
            if (!ControlsExclusions.excluded.contains(element)) {
                ComponentBase component = controls.get(element);
                if (component != null) {
                    component.attach(config);
                }
            }
        }
    }

    /**
     * Used by the posted lambda and behaves exactly like applyConfig.
     */
    private void applyConfigOnMainThread(PlayerConfig config) {
        applyConfig(config);
    }

    /**
     * Implemented inside createControls and handed to PlayerViewModel so it can drive the
     * SETTINGS_MENU component.
     */
    public interface SettingsMenuListener {
        void setSettingsVisible(boolean visible);
        boolean isSettingsVisible();
        void onPlaybackClicked();
        void onCaptionsClicked();
    }

    /**
     * Implemented by togglePlaylist; returns the playlist's new enabled state.
     */
    public interface PlaylistToggleListener {
        boolean onPlaylistToggle();
    }

    /**
     * Implemented inside createControls over the CHAPTERS entry, with fallback values when that
     * entry is missing.
     */
    public interface ChaptersListener {
        LiveData<String> getChapterTitle();
        LiveData<Boolean> getChaptersVisible();
        LiveData<List<ChapterItem>> getChapters();
        void onChapterClick();
    }

    /**
     * Implemented inside createControls over the CASTING_MENU entry and handed to
     * PlayerControlsModel.
     */
    public interface CastingListener {
        LiveData<CastConnectionState> getCastingState();
        LiveData<String> getCastingDeviceName();
        LiveData<Boolean> getCastingVisible();
        void onCastingClick();
        void onCastingDismissed();
    }

    /**
     * Accepts null because the lookup that produced the component may have found nothing.
     */
    private static void setMenuEnabled(ComponentBase component, boolean enabled) {
        if (component != null) {
            component.setEnabled(enabled);
        }
    }

    /**
     * Opens the settings menu and selects the playback submenu. The cast expects the
     * PlayerStateViewModel registered under SETTINGS_MENU.
     */
    private static void showPlayback(ComponentBase component) {
        if (component != null) {
            component.setEnabled(true);
            ((PlayerStateViewModel) component).setSelectedTrack(ElementId.SETTINGS_PLAYBACK_SUBMENU);
        }
    }

    /**
     * Works like showPlayback but selects the captions submenu.
     */
    private static void showCaptions(ComponentBase component) {
        if (component != null) {
            component.setEnabled(true);
            ((PlayerStateViewModel) component).setSelectedTrack(ElementId.SETTINGS_CAPTIONS_SUBMENU);
        }
    }

    /**
     * Enable that accepts null, used after the cast dialog is dismissed.
     */
    private static void enable(ComponentBase component) {
        if (component != null) {
            component.setEnabled(true);
        }
    }
}
