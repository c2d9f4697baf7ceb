/*
 * Turns player events into LiveData flags that drive the playback controls: buffering, playing,
 * paused, idle, loader, spinner, cast, fullscreen, rotate and seek. attach seeds the flags and
 * subscribes this object to 16 event types across eight dispatchers, detach removes the same 16,
 * and release nulls most dispatcher references, so the order is attach, detach, release. Private
 * flags carry state between events: resumePending and interactionPending are armed by resetState
 * and consumed by later play or user activity, and isLive and inLiveRewind suppress repeated time
 * events. Most handlers end by recomputing the enabled state from the shared l_2 state and the
 * lock.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.events.dispatch.a_2;
import com.longtailvideo.jwplayer.events.dispatch.e_2;
import com.longtailvideo.jwplayer.events.dispatch.f_2;
import com.longtailvideo.jwplayer.events.dispatch.k_2;
import com.longtailvideo.jwplayer.events.dispatch.o_2;
import com.longtailvideo.jwplayer.events.dispatch.p_2;
import com.longtailvideo.jwplayer.events.dispatch.s_2;
import com.longtailvideo.jwplayer.events.dispatch.t_2;
import com.longtailvideo.jwplayer.player.a0_2;
import com.longtailvideo.jwplayer.provider.v_2;
import com.longtailvideo.jwplayer.player.l_2;
import com.longtailvideo.jwplayer.m.b_2.b_3;
import com.longtailvideo.jwplayer.player.n_2;

import app.player.controls.ControlsController;
import controls.ControlsPresenter;
import app.player.controls.SettingsController;

import events.AdBreakEndEvent;
import events.AdBreakStartEvent;
import events.BufferEvent;
import events.CastEvent;
import events.ErrorEvent;
import events.FullscreenEvent;
import events.PauseEvent;
import events.PlayEvent;
import events.PlaylistCompleteEvent;
import events.PlaylistEvent;
import events.PlaylistItemEvent;
import events.ReadyEvent;
import events.SeekEvent;
import events.SeekedEvent;
import events.SetupErrorEvent;
import events.TimeEvent;

import eventtypes.AdEventType;
import eventtypes.DisplayEventType;
import eventtypes.FullscreenEventType;
import eventtypes.PlayType;
import eventtypes.PlaylistEventType;
import eventtypes.ReadyEventType;
import eventtypes.SeekEventType;

import listeners.AdBreakEndListener;
import listeners.AdBreakStartListener;
import listeners.BufferListener;
import listeners.CastListener;
import listeners.ErrorListener;
import listeners.FullscreenListener;
import listeners.PauseListener;
import listeners.PlayListener;
import listeners.PlaylistCompleteListener;
import listeners.PlaylistItemListener;
import listeners.PlaylistListener;
import listeners.ReadyListener;
import listeners.SeekListener;
import listeners.SeekedListener;
import listeners.SetupErrorListener;
import listeners.TimeListener;

import state.PlayerStateModel;

import playback.PlayReason;
import playback.PlayerState;

import player.PlaybackController;

public final class PlayerControlsModel extends ToggleableBaseMenu
        implements AdBreakEndListener, AdBreakStartListener, BufferListener,
        CastListener, ErrorListener, FullscreenListener, PauseListener, PlayListener,
        PlaylistCompleteListener, PlaylistListener, PlaylistItemListener, ReadyListener, SeekListener,
        SeekedListener, SetupErrorListener, TimeListener {

    public ControlsPresenter.CastingListener listener;
    public n_2 player3;
    public a0_2 playerContext;
    public final PlaybackController eventSender;

    /**
     * Each dispatcher is given this object in attach and again in detach.
     */
    private o_2 playbackEvents;
    private p_2 playlistEvents;
    private t_2 timeEvents;
    private k_2 setupEvents;
    private a_2 adEvents;
    private AdVisibilityViewModel viewEvents;
    private s_2 fullscreenEvents;
    private e_2 castEvents;

    /**
     * The constructor creates these empty, so observers see null until attach seeds them;
     * isSeekEnabled is the only one attach leaves unset.
     */
    public MutableLiveData<Boolean> isBuffering;
	public MutableLiveData<Boolean> isPlaying;
	public MutableLiveData<Boolean> isLiveControls;
	public MutableLiveData<Boolean> isLoaderVisible;
	public MutableLiveData<Boolean> isSpinnerVisible;
	public MutableLiveData<Boolean> isPaused;
	public MutableLiveData<Boolean> isIdle;
	public MutableLiveData<String> title;
    public MutableLiveData<String> description;
	public MutableLiveData<Boolean> isCastAvailable;
	public MutableLiveData<Boolean> showRotateControl;
	public MutableLiveData<Boolean> showFullscreenControl;
	public MutableLiveData<Boolean> isFullscreen;
	public MutableLiveData<Boolean> fullscreenState;
	public MutableLiveData<Boolean> isSeekEnabled;

	/**
	 * Set by onError and onSetupError and cleared only by resetState; while set, onFullscreen
	 * hides the fullscreen and rotate controls.
	 */
	private boolean hasError = false;
	/**
	 * Armed by resetState and onAdBreakEnd; the next onPlay consumes it once to re-enable controls
	 * and show the overlay.
	 */
	private boolean resumePending = false;
	/**
	 * Armed by resetState; cleared by onPlay, onPlaylistComplete or the first qualifying
	 * handleUserActivity, which then requests play.
	 */
	private boolean interactionPending = false;
	private PlayerConfig playerConfig;
	/**
	 * isLive and inLiveRewind are kept by onTime; isLive also keeps onPause and onPlay from
	 * showing the loader and spinner.
	 */
	private boolean isLive = false;
	private boolean inLiveRewind = false;
	public int playlistIndex = 0;
	/**
	 * Written by onPlaylist; a size above 1 turns isLiveControls on in onPause, onPlay and onCast.
	 */
	public int playlistSize = 0;
	private boolean casting;
	/**
	 * Mirrored into isSeekEnabled by onPlay.
	 */
	private boolean userActive;
	public boolean adsEnabled;
	public b_3 sessionTracker;
	private final l_2 state;

	public PlayerControlsModel(@NonNull PlayerStateModel stateModel, @NonNull a0_2 webPlayer,
							   @NonNull PlaybackController eventSender,
							   @NonNull n_2 player3,
							   @NonNull k_2 setupEvents,
							   @NonNull f_2 controlBarEvents,
							   @NonNull o_2 playbackEventDispatcher,
							   @NonNull p_2 playlistEvents,
							   @NonNull t_2 timeEvents,
							   @NonNull a_2 adEvents,
							   @NonNull s_2 fullscreenEvents,
							   @NonNull e_2 castEvents,
							   @NonNull ControlsController controller,
							   @NonNull SettingsController settingsController,
							   @NonNull AdVisibilityViewModel viewEvents,
							   l_2 state,
							   @NonNull ControlsPresenter.CastingListener listener) {
		super(controlBarEvents, settingsController, stateModel, controller);
		this.state = state;

		isBuffering = new MutableLiveData<>();
		isPlaying = new MutableLiveData<>();
		isLiveControls = new MutableLiveData<>();
		isLoaderVisible = new MutableLiveData<>();
		isSpinnerVisible = new MutableLiveData<>();
		isPaused = new MutableLiveData<>();
		isIdle = new MutableLiveData<>();
		fullscreenState = new MutableLiveData<>();
		title = new MutableLiveData<>();
		showFullscreenControl = new MutableLiveData<>();
		description = new MutableLiveData<>();
		showRotateControl = new MutableLiveData<>();
		isSeekEnabled = new MutableLiveData<>();
		isFullscreen = new MutableLiveData<>();
		isCastAvailable = new MutableLiveData<>();

		this.listener = listener;
		this.playerContext = webPlayer;
		this.eventSender = eventSender;
		this.player3 = player3;
		this.playbackEvents = playbackEventDispatcher;
		this.playlistEvents = playlistEvents;
		this.timeEvents = timeEvents;
		this.setupEvents = setupEvents;
		this.adEvents = adEvents;
		this.viewEvents = viewEvents;
		this.fullscreenEvents = fullscreenEvents;
		this.castEvents = castEvents;
	}

    @Override
	public final void attach(PlayerConfig playerConfig) {
        super.attach(playerConfig);

        // Kept for onFullscreen, onPlay and onPlaylistComplete, which read it on every call.
        this.playerConfig = playerConfig;

		isBuffering.setValue(false);
        isPlaying.setValue(false);
        isLiveControls.setValue(false);
        isLoaderVisible.setValue(false);
        isPaused.setValue(false);
        isSpinnerVisible.setValue(false);
        isIdle.setValue(false);
        fullscreenState.setValue(false);
        isFullscreen.setValue(false);
        // Cast starts available; ad breaks, play, errors and playlist completion turn it off.
        isCastAvailable.setValue(true);

        // Each registration has a matching removal in detach; a new event type needs both.
        setupEvents.a(ReadyEventType.READY, this);
        setupEvents.a(ReadyEventType.SETUP_ERROR, this);
        playbackEvents.a(PlayType.ERROR, this);
        playbackEvents.a(PlayType.PLAY, this);
        playbackEvents.a(PlayType.PAUSE, this);
        playbackEvents.a(PlayType.BUFFER, this);
        playlistEvents.a(PlaylistEventType.PLAYLIST_COMPLETE, this);
        playlistEvents.a(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEvents.a(PlaylistEventType.PLAYLIST, this);
        timeEvents.a(SeekEventType.SEEKED, this);
        timeEvents.a(SeekEventType.SEEK, this);
        timeEvents.a(SeekEventType.TIME, this);
        adEvents.a(AdEventType.AD_BREAK_START, this);
        adEvents.a(AdEventType.AD_BREAK_END, this);
        fullscreenEvents.a(FullscreenEventType.FULLSCREEN, this);
        castEvents.a(DisplayEventType.CAST, this);
        title.setValue("");
        description.setValue("");
        // Seeds both controls from the config before any fullscreen event; resetState later sets
        // them false until onFullscreen, onPlay or onPlaylistComplete recomputes them.
        showFullscreenControl.setValue(playerConfig.e());
        showRotateControl.setValue(playerConfig.d());
        casting = false;
        adsEnabled = playerConfig.q().n();
    }

    @Override
    public final void detach() {
        super.detach();

        setupEvents.b(ReadyEventType.SETUP_ERROR, this);
        setupEvents.b(ReadyEventType.READY, this);
        playbackEvents.b(PlayType.PLAY, this);
        playbackEvents.b(PlayType.PAUSE, this);
        playbackEvents.b(PlayType.ERROR, this);
        playbackEvents.b(PlayType.BUFFER, this);
        playlistEvents.b(PlaylistEventType.PLAYLIST_COMPLETE, this);
        playlistEvents.b(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEvents.b(PlaylistEventType.PLAYLIST, this);
        timeEvents.b(SeekEventType.SEEK, this);
        timeEvents.b(SeekEventType.SEEKED, this);
        timeEvents.b(SeekEventType.TIME, this);
        adEvents.b(AdEventType.AD_BREAK_START, this);
        adEvents.b(AdEventType.AD_BREAK_END, this);
        fullscreenEvents.b(FullscreenEventType.FULLSCREEN, this);
        castEvents.b(DisplayEventType.CAST, this);

		// Cleared only after every removal above; a handler that reads playerConfig would throw
		// NullPointerException if it still ran after this.
		playerConfig = null;
    }

    @Override
	public final void setLocked(boolean value) {
		// An unchanged value returns early, so the enabled state is not recomputed.
		if (locked == value) {
			return;
		}
        super.setLocked(value);
		// Runs after super has stored the new lock, so shouldShowControls sees it: locking always
		// yields false here.
		setEnabled(shouldShowControls());
    }

    /**
	 * Called when the user interacts with the UI. Nothing changes after an error, on completion,
	 * or while the controller hides the controls or ignores interaction.
	 */
	public final void handleUserActivity(boolean visible) {
		PlayerState state2 = state.b;
		if (state2 != PlayerState.ERROR && state2 != PlayerState.COMPLETE
			&& !controller2.hideControls && !controller2.ignoreInteraction) {
			setEnabled(visible);
			if (visible) { showOverlay(); }

			// The first qualifying activity after a ready event also starts playback, e.g. a tap
			// with visible false still disables the controls and then requests play.
			if (interactionPending) {
				interactionPending = false;
				eventSender.play(PlayReason.INTERACTION);
				showOverlay();
			}
		}
	}

	public final void setUserActive(boolean active) {
		userActive = active;
		PlayerState state2 = state.b;
		// Seeking is allowed only while the user is active and the state is neither ERROR nor
		// IDLE; e.g. active with PAUSED gives true, active with IDLE gives false.
		isSeekEnabled.setValue(active && state2 != PlayerState.ERROR && state2 != PlayerState.IDLE);
	}

	private boolean shouldShowControls() {
		PlayerState state2 = state.b;
		// True for BUFFERING, ERROR, PAUSED or COMPLETE, or when state.y is set, and only if
		// state.t is false and the controls are not locked; e.g. PAUSED and unlocked gives true,
		// while PLAYING gives false unless state.y is set.
		return (state2 == PlayerState.BUFFERING || state2 == PlayerState.ERROR || state.y
				|| state2 == PlayerState.PAUSED || state2 == PlayerState.COMPLETE) &&
				!state.t && !locked;
	}

	@Override
	public final void release() {
		super.release();

		playerContext = null;
		player3 = null;
		playbackEvents = null;
		playlistEvents = null;
		timeEvents = null;
		setupEvents = null;
		adEvents = null;
		fullscreenEvents = null;
		listener = null;
	}

	/**
	 * Same request as the pending-interaction path in handleUserActivity, but unconditional, and
	 * it leaves interactionPending as it is.
	 */
	public final void notifyInteraction() {
		eventSender.play(PlayReason.INTERACTION);
		showOverlay();
	}


	/**
	 * Run on every ready event: it clears the error, lock and cast flags, arms both pending flags,
	 * hides fullscreen and rotate controls, and marks the player as buffering.
	 */
	public final void resetState() {
		hasError = false;
		locked = false;
		interactionPending = true;
		casting = false;
		resumePending = true;
		isBuffering.setValue(true);
        isPlaying.setValue(false);
        isPaused.setValue(false);
        isIdle.setValue(false);
        isLiveControls.setValue(false);
        isLoaderVisible.setValue(false);
        isSpinnerVisible.setValue(false);
        isCastAvailable.setValue(true);
        showFullscreenControl.setValue(false);
        showRotateControl.setValue(false);
        isSeekEnabled.setValue(false);
        // Forces the controls on regardless of shouldShowControls.
        setEnabled(true);
    }

    /**
     * Shared by both error handlers: it recomputes the enabled state, then turns every playback
     * flag off, cast included.
     */
    private void resetControls() {
		setEnabled(shouldShowControls());

        isLiveControls.setValue(false);
        isLoaderVisible.setValue(false);
        isSpinnerVisible.setValue(false);
        isPaused.setValue(false);
        isIdle.setValue(false);
        isBuffering.setValue(false);
        isPlaying.setValue(false);
        isSeekEnabled.setValue(false);
        isCastAvailable.setValue(false);
    }

	@Override
	public final void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
		// Pairs with onAdBreakStart, which disabled the controls; the next onPlay re-enables them.
		resumePending = true;
        isCastAvailable.setValue(true);
    }

	@Override
	public final void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        isCastAvailable.setValue(false);
		setEnabled(false);
	}

	@Override
	public final void onBuffer(BufferEvent bufferEvent) {
		// Enabled unless state.t or the lock says otherwise; isIdle is the only flag left true.
		setEnabled(!state.t && !locked);

        isPaused.setValue(false);
        isBuffering.setValue(false);
        isPlaying.setValue(false);
        isIdle.setValue(true);
    }

	@Override
	public final void onCast(CastEvent castEvent) {
		// isPaused is read before it is overwritten below, so the loader and spinner follow the
		// previous value; e.g. a prior true hides both.
		Boolean activePlay = isPaused.getValue();
		boolean paused = activePlay != null && activePlay;
		isLiveControls.setValue(playlistSize > 1);
		isLoaderVisible.setValue(!paused);
		isSpinnerVisible.setValue(!paused);
        isPaused.setValue(false);
        isBuffering.setValue(false);
        isPlaying.setValue(false);
        isIdle.setValue(true);

        casting = castEvent.isActive();
		// When casting ends, the flags just set are overridden: buffering on, idle off.
		if (!casting) {
			isBuffering.setValue(true);
			isPlaying.setValue(false);
            isIdle.setValue(false);
        }
        setEnabled(shouldShowControls());
    }

	@Override
	public final void onError(ErrorEvent errorEvent) {
		hasError = true;
		resetControls();
	}

	@Override
	public final void onFullscreen(FullscreenEvent event) {
        isFullscreen.setValue(event.getFullscreen());
		fullscreenState.setValue(event.getFullscreen());
        // Both controls need the config flag, fullscreen and no recorded error; e.g. an error
        // before entering fullscreen keeps both hidden.
        showFullscreenControl.setValue(playerConfig.e() && event.getFullscreen() && !hasError);
        showRotateControl.setValue(playerConfig.d() && event.getFullscreen() && !hasError);
    }

	@Override
	public final void onPause(PauseEvent pauseEvent) {
		setEnabled(!state.t && !locked);
        isBuffering.setValue(true);
        isPlaying.setValue(false);
        isIdle.setValue(false);
        isPaused.setValue(false);
        isLiveControls.setValue(playlistSize > 1);
		// Live streams, as tracked by onTime, never show the loader or spinner here.
		if (!isLive) {
            isLoaderVisible.setValue(true);
            isSpinnerVisible.setValue(true);
        }
    }

	@Override
	public final void onPlay(PlayEvent playEvent) {
		interactionPending = false;
        isCastAvailable.setValue(false);
        isBuffering.setValue(false);
        isPlaying.setValue(true);
		if (!isLive) {
            isLoaderVisible.setValue(true);
            isSpinnerVisible.setValue(true);
        }
        isIdle.setValue(false);
        isPaused.setValue(false);
        isLiveControls.setValue(playlistSize > 1);
        // A null isFullscreen counts as not fullscreen; both controls also require the j() result
        // on the provider to be false.
        showFullscreenControl.setValue(playerConfig.e() && isFullscreen.getValue() != null
                && isFullscreen.getValue() && !((v_2) playerContext.f.a()).j());
        showRotateControl.setValue(playerConfig.d() && isFullscreen.getValue() != null
                && isFullscreen.getValue() && !((v_2) playerContext.f.a()).j());
        // Copies userActive directly, without the state checks that setUserActive applies.
        isSeekEnabled.setValue(userActive);

		// One-shot: only the first play after a ready event or ad break re-enables the controls
		// and shows the overlay.
		if (resumePending) {
			resumePending = false;
			setEnabled(!state.t && !locked);
			showOverlay();
		}
	}

	@Override
	public final void onPlaylist(PlaylistEvent event) {
		// Only the size is kept, for the isLiveControls checks.
		playlistSize = event.getPlaylist().size();
	}

	@Override
	public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
		String title = playlistItemEvent.getPlaylistItem().n();
		String description = playlistItemEvent.getPlaylistItem().getDescription();
        // Null title or description becomes an empty string, so observers never see null once an
        // item has loaded.
        this.title.setValue(title != null ? title : "");
        this.description.setValue(description != null ? description : "");
		playlistIndex = playlistItemEvent.getIndex();
		// Writes the field directly, bypassing setLocked, so the enabled state is not recomputed
		// here.
		locked = false;
	}

	@Override
	public final void onReady(ReadyEvent setupEvent) {
		resetState();
	}

	@Override
	public final void onSeek(SeekEvent seekEvent) {
		// Controls are disabled for the seek unless playerContext.i is present and its a() returns
		// true; onSeeked re-enables them under the same condition.
		if (playerContext.i == null || !playerContext.i.a()) {
            setEnabled(false);
        }
    }

	@Override
	public final void onSeeked(SeekedEvent seekedEvent) {
		if (playerContext.i == null || !playerContext.i.a()) {
            setEnabled(true);
        }
    }

	@Override
	public final void onSetupError(SetupErrorEvent setupErrorEvent) {
		hasError = true;
		resetControls();
	}

	/**
	 * A value of -1 hides the loader and spinner, a value below -1 shows them.
	 * Repeated events of the same kind are ignored.
	 */
	@Override
	public final void onTime(TimeEvent time) {
		// E.g. durations -1, -1, 30: the first sets isLive and hides the loader, the second
		// returns here, and 30 clears both flags without touching the loader.
		if (time.getDuration() == -1 && isLive || time.getDuration() < -1 && inLiveRewind) {
			return;
		}

		if (time.getDuration() < -1) {
			// E.g. -5 then -1: the first shows the loader; the second resets inLiveRewind, sets
			// isLive and hides it.
			inLiveRewind = true;
            isLoaderVisible.setValue(true);
            isSpinnerVisible.setValue(true);
        } else {
            inLiveRewind = false;
        }

		if (time.getDuration() == -1) {
			isLive = true;
            isLoaderVisible.setValue(false);
            isSpinnerVisible.setValue(false);
            return;
        }

		isLive = false;
	}

	@Override
	public final void onPlaylistComplete(PlaylistCompleteEvent event) {
		interactionPending = false;
		setEnabled(!state.t && !locked);
        // Completion leaves isPaused as the only true state flag and turns cast off.
        isPaused.setValue(true);
        isBuffering.setValue(false);
        isPlaying.setValue(false);
        isLiveControls.setValue(false);
        isLoaderVisible.setValue(false);
        isSpinnerVisible.setValue(false);
        isIdle.setValue(false);
        // Unlike onFullscreen, hasError is not checked, so these can reappear after an error in
        // fullscreen.
        showFullscreenControl.setValue(playerConfig.e() && isFullscreen.getValue() != null && isFullscreen.getValue());
        showRotateControl.setValue(playerConfig.d() && isFullscreen.getValue() != null && isFullscreen.getValue());
        isCastAvailable.setValue(false);
    }
}
