/*
 * Keeps the fullscreen UI state for a player view as LiveData. fullscreenValue mirrors each
 * incoming FullscreenEvent, while fullscreenEnabled combines the enabled flag with control
 * visibility. enterFullscreen and exitFullscreen change that enabled flag and pause or resume
 * playback through the PlaybackController. Title, controls visibility and playlist are read
 * straight from the shared UiState, and thumbnails and item selection go by entry id. release
 * nulls fullscreenEvents, which detach still calls, so detach must run before release.
 */
package app.viewmodel;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.events.dispatch.f_2;
import com.longtailvideo.jwplayer.events.dispatch.s_2;

import events.FullscreenEvent;

import eventtypes.FullscreenEventType;

import images.ImageLoader;

import java.util.List;

import listeners.FullscreenListener;

import player.PlaybackController;

import playlist.PlaylistEntry;

import providers.PlaylistItemProvider;

import ui.UiState;

public final class FullscreenControlsModel extends ComponentBase implements FullscreenListener, PlaylistItemProvider {
	private final PlaybackController eventSender;

	/**
	 * Starts false and is written only by onFullscreen; callers read it through
	 * getFullscreenState.
	 */
	private MutableLiveData<Boolean> fullscreenValue;
	/**
	 * Rewritten by both setControlsVisible and setEnabled, so it always reflects whichever of the
	 * two ran last.
	 */
	public MutableLiveData<Boolean> fullscreenEnabled;
	private s_2 fullscreenEvents;
	private UiState uiState;
	private ImageLoader imageLoader;

	public FullscreenControlsModel(@NonNull f_2 dispatcher,
								   s_2 fullscreenEvents,
								   UiState uiState, ImageLoader imageLoader,
								   PlaybackController eventSender) {
		super(dispatcher);
		fullscreenValue = new MutableLiveData<>(false);
		fullscreenEnabled = new MutableLiveData<>(false);
		this.fullscreenEvents = fullscreenEvents;
		this.uiState = uiState;
		this.imageLoader = imageLoader;
		this.eventSender = eventSender;
	}

	@Override
	public final void attach(PlayerConfig playerConfig) {
		super.attach(playerConfig);

		// detach passes the same event type and listener to b, so these two calls must stay
		// paired.
		fullscreenEvents.a(FullscreenEventType.FULLSCREEN, this);
	}

	@Override
	public final void detach() {
		super.detach();

		fullscreenEvents.b(FullscreenEventType.FULLSCREEN, this);
	}

	@Override
	public final void enterFullscreen() {
		// The enabled state is changed before playback is paused, so observers of
		// fullscreenEnabled update even if the pause call throws.
		setEnabled(true);
		eventSender.pause();
	}

	public final void exitFullscreen() {
		setEnabled(false);
		eventSender.resume();
	}

	@Override
	public final LiveData<String> getTitle() {
		return uiState.title;
	}

	@Override
	public final LiveData<Boolean> getControlsVisible() {
		return uiState.controlsVisible;
	}

	@Override
	public final void setControlsVisible(Boolean controlsVisible) {
		// A null stored enabled value counts as false.
		Boolean enabledState = getEnabled().getValue();
		boolean enabled = enabledState != null && enabledState;
		// Only an explicit false hides it; null or true falls back to the enabled state, e.g.
		// controlsVisible null with enabled true gives true.
		if (controlsVisible != null && !controlsVisible) {
			fullscreenEnabled.setValue(false);
		} else {
			fullscreenEnabled.setValue(enabled);
		}
		super.setControlsVisible(controlsVisible);
	}

	@Override
	public final void setEnabled(Boolean enabled) {
		boolean enabledState = enabled != null && enabled;
		Boolean visibleState = visibility.getValue();
		// A null visibility counts as visible, e.g. visibility null with enabled true gives true,
		// and visibility false forces false whatever enabled is.
		if (visibleState != null && !visibleState) {
			fullscreenEnabled.setValue(false);
		} else {
			fullscreenEnabled.setValue(enabledState);
		}
		super.setEnabled(enabled);
	}

	@Override
	public final LiveData<List<PlaylistEntry>> getPlaylist() {
		return uiState.playlist;
	}

	public final Bitmap loadThumbnail(PlaylistEntry item) {
		// The item must be non-null, and after release imageLoader is null, so this throws
		// NullPointerException.
		return imageLoader.load(item.getId());
	}

	public final void seekTo(PlaylistEntry item) {
		eventSender.select(item.getId());
	}

	@Override
	public final void release() {
		super.release();

		fullscreenEvents = null;
		imageLoader = null;
	}

	/**
	 * Handle fullscreen state changes.
	 */
	@Override
	public final void onFullscreen(FullscreenEvent setFullscreenEvent) {
		// The event's value is stored as is, with no check against the current value.
		fullscreenValue.setValue(setFullscreenEvent.getFullscreen());
	}

	public final LiveData<Boolean> getFullscreenState() {
		return fullscreenValue;
	}
}
