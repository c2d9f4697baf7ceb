/*
 * Combines four submenu models, typed QualitySubmenuViewModel, CaptionsSubmenuViewModel,
 * AudioTrackMenu and PlaybackRateMenu, into one settings-menu state and ties that state to
 * playback. attach subscribes to playlist-item and fullscreen events, resets the LiveData,
 * snapshots the player state and posts observeStates, which attaches eight forever-observers to
 * each submenu's visibility and selection; detach undoes all of that. A visibility change rebuilds
 * the visibility map and anyVisible, and closes the menu when no submenu is open. A selection
 * stores the quality or label where relevant, shows the overlay and closes the menu. The
 * overridden setEnabled acts only on real changes, inhibiting the cast device list, pausing or
 * resuming playback and informing the ControlsController.
 */
package app.viewmodel;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.player.controls.CastDevice;
import app.player.controls.CastDeviceUtils;
import app.player.controls.ControlsController;
import app.player.controls.MenuTypeProvider;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.longtailvideo.jwplayer.events.dispatch.f_2;
import com.longtailvideo.jwplayer.events.dispatch.p_2;
import com.longtailvideo.jwplayer.events.dispatch.s_2;
import com.longtailvideo.jwplayer.player.k_2;

import events.FullscreenEvent;
import events.PlaylistItemEvent;

import eventtypes.FullscreenEventType;
import eventtypes.PlaylistEventType;

import listeners.FullscreenListener;
import listeners.PlaylistItemListener;

import playback.PlaybackController;

import player.ElementId;
import player.PlayerState;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class PlayerStateViewModel extends ComponentBase implements FullscreenListener, PlaylistItemListener
{
    /**
     * Read through a(), whose result is compared with PlayerState.PLAYING when the menu opens and
     * closes.
     */
    private k_2 playerStateSource;

    private p_2 events;
    private s_2 fullscreenEvents;
    private MutableLiveData<HashMap<ElementId, Boolean>> visibilityMap;
    private MutableLiveData<Boolean> anyVisible;
    private MutableLiveData<Boolean> fullscreen;

    private MutableLiveData<Boolean> overlayVisible;
    private final PlaybackController stateController;
    private List<CastDevice> players;
    private ControlsController sessionController;
    private Handler handler;
    /**
     * Held in a field so detach removes the same Runnable that attach posted; a fresh method
     * reference would not match in removeCallbacks.
     */
    private final Runnable observeStatesTask = this::observeStates;
    /**
     * The field names do not match the types: contentState is the quality submenu, qualityState
     * the audio-track one, adsState the captions one and visibilityState the playback-rate one.
     */
    private QualitySubmenuViewModel contentState;
    private CaptionsSubmenuViewModel adsState;
    private AudioTrackMenu qualityState;
    private PlaybackRateMenu visibilityState;
    private MutableLiveData<QualityLevel> qualityLevel;

    /**
     * Last inhibit value handed to CastDeviceUtils, so it is called only when that value changes.
     */
    boolean wasAutoPlaying = false;
    private MutableLiveData<String> labelText;

    /**
     * The eight observers stay null until the posted observeStates runs; detach passes them to
     * removeObserver.
     */
    private Observer viewStateObserver;

    private Observer qualityObserver;
    private Observer trackObserver;
    private Observer titleObserver;
    private Observer flagObserver;
    private Observer sourceStateObserver;
    private Observer playlistStateObserver;
    private Observer seekStateObserver;
    private MutableLiveData<ElementId> selectedTrack;
    /**
     * Player state captured when the menu opens, before any pause, and used on close to decide
     * whether to resume.
     */
    private PlayerState playerState;

    public PlayerStateViewModel(@NonNull f_2 controlBarDispatcher, @NonNull p_2 playlistEventDispatcher, @NonNull s_2 fullscreenEventDispatcher, @NonNull QualitySubmenuViewModel contentState, @NonNull CaptionsSubmenuViewModel adsState, @NonNull AudioTrackMenu qualityState, @NonNull PlaybackRateMenu visibilityState, @NonNull Handler handler, @NonNull PlaybackController playbackController, @NonNull k_2 playerModel, @NonNull List<CastDevice> list, @NonNull ControlsController controller) {
        super(controlBarDispatcher);
        this.events = playlistEventDispatcher;
        this.fullscreenEvents = fullscreenEventDispatcher;
        this.playerStateSource = playerModel;
        this.stateController = playbackController;
        this.players = list;
        this.sessionController = controller;
        this.handler = handler;
        this.contentState = contentState;
        this.adsState = adsState;
        this.qualityState = qualityState;
        this.visibilityState = visibilityState;
        this.visibilityMap = new MutableLiveData<>();
        this.anyVisible = new MutableLiveData<>();
        this.fullscreen = new MutableLiveData<>();
        this.overlayVisible = new MutableLiveData<>();
        this.qualityLevel = new MutableLiveData<>();
        this.labelText = new MutableLiveData<>();
        this.selectedTrack = new MutableLiveData<>();
    }

    private void updateVisibility() {
        HashMap<ElementId, Boolean> visibility = new HashMap<>();
        ElementId elementId = null;
        // Checked in the order quality, audio track, captions, playback rate; a submenu whose
        // visibility is still null is left out of the map. For example, the values false, true,
        // null and false give a map of three entries and anyVisible true.
        for (MenuTypeProvider menuType : Arrays.asList(this.contentState, this.qualityState, this.adsState, this.visibilityState)) {
            Boolean visible = (Boolean) menuType.getMenuVisible().getValue();
            if (visible != null) {
                visibility.put(menuType.getElementId(), visible);
                if (elementId == null && visible.booleanValue()) {
                    elementId = menuType.getElementId();
                }
            }
        }
        boolean anyShown = elementId != null;
        this.anyVisible.setValue(anyShown);
        this.visibilityMap.setValue(visibility);
        // Closing the last submenu closes the whole menu; opening is not done here.
        if (!anyShown) {
            setEnabled(Boolean.FALSE);
        }
    }

    private void onViewHidden(Object obj) {
        // Each selection handler shows the overlay and closes the menu; this one serves the
        // captions submenu.
        this.overlayVisible.setValue(true);
        setEnabled(Boolean.FALSE);
    }

    private void onLabelChanged(Object obj) {
        // Serves the playback-rate submenu, whose selection is cast to a String label.
        this.labelText.setValue((String) obj);
        this.overlayVisible.setValue(true);
        setEnabled(Boolean.FALSE);
    }

    private void onTrackChanged(Object obj) {
        // Serves the audio-track submenu; the selected value itself is not stored.
        this.overlayVisible.setValue(true);
        setEnabled(Boolean.FALSE);
    }

    private void onQualityChanged(Object value) {
        // Serves the quality submenu; its selection is cast to a QualityLevel.
        this.qualityLevel.setValue((QualityLevel) value);
        this.overlayVisible.setValue(true);
        setEnabled(Boolean.FALSE);
    }

    private void observeStates() {
        this.sourceStateObserver = this::onContentStateChanged;
        this.playlistStateObserver = this::onQualityStateChanged;
        this.seekStateObserver = this::onCaptionStateChanged;
        this.viewStateObserver = this::onAdStateChanged;
        this.qualityObserver = this::onQualityChanged;
        this.trackObserver = this::onTrackChanged;
        this.titleObserver = this::onLabelChanged;
        this.flagObserver = this::onViewHidden;
        // observeForever ignores lifecycles, so detach must remove each of these; it also delivers
        // any value already held, so the handlers above can run during this method.
        this.contentState.getMenuVisible().observeForever(this.sourceStateObserver);
        this.qualityState.getMenuVisible().observeForever(this.playlistStateObserver);
        this.visibilityState.getMenuVisible().observeForever(this.seekStateObserver);
        this.adsState.getMenuVisible().observeForever(this.viewStateObserver);
        this.contentState.getSelection().observeForever(this.qualityObserver);
        this.qualityState.getSelection().observeForever(this.trackObserver);
        this.visibilityState.getSelection().observeForever(this.titleObserver);
        this.adsState.getSelection().observeForever(this.flagObserver);
    }

    private void onAdStateChanged(Object obj) {
        updateVisibility();
    }

    private void onCaptionStateChanged(Object obj) {
        updateVisibility();
    }

    private void onQualityStateChanged(Object obj) {
        updateVisibility();
    }

    private void onContentStateChanged(Object obj) {
        updateVisibility();
    }

    @Override
    public final void attach(PlayerConfig playerConfig) {
        super.attach(playerConfig);
        this.events.a(PlaylistEventType.PLAYLIST_ITEM, this);
        this.fullscreenEvents.a(FullscreenEventType.FULLSCREEN, this);
        // selectedTrack and visibilityMap keep their previous values across attach.
        this.anyVisible.setValue(false);
        this.fullscreen.setValue(false);
        this.overlayVisible.setValue(false);
        this.qualityLevel.setValue(null);
        this.labelText.setValue("");
        // Snapshot taken at attach, so a close that comes before any open still has a state to
        // compare.
        this.playerState = this.playerStateSource.a();
        // Observer registration is deferred to the handler instead of running inside attach.
        this.handler.post(this.observeStatesTask);
    }

    @Override
    public final void detach() {
        super.detach();
        this.events.b(PlaylistEventType.PLAYLIST_ITEM, this);
        this.fullscreenEvents.b(FullscreenEventType.FULLSCREEN, this);
        // Cancels the posted registration if it has not run yet, before the observers are removed.
        this.handler.removeCallbacks(this.observeStatesTask);
        this.contentState.getMenuVisible().removeObserver(this.sourceStateObserver);
        this.qualityState.getMenuVisible().removeObserver(this.playlistStateObserver);
        this.visibilityState.getMenuVisible().removeObserver(this.seekStateObserver);
        this.adsState.getMenuVisible().removeObserver(this.viewStateObserver);
        this.contentState.getSelection().removeObserver(this.qualityObserver);
        this.qualityState.getSelection().removeObserver(this.trackObserver);
        this.visibilityState.getSelection().removeObserver(this.titleObserver);
        this.adsState.getSelection().removeObserver(this.flagObserver);
    }

    // Pauses playback while a menu is open outside fullscreen and resumes it once the menu closes
    @Override
    public final void setEnabled(Boolean enabled) {
        Boolean current = getEnabled().getValue();
        boolean isFullscreen = false;
        // Null on either side counts as false, and nothing happens unless the value actually
        // changes.
        boolean wasEnabled = current != null ? current.booleanValue() : false;
        boolean nowEnabled = enabled != null ? enabled.booleanValue() : false;
        if (wasEnabled != nowEnabled) {
            super.setEnabled(nowEnabled);
            Boolean fullscreenValue = this.getFullscreen().getValue();
            boolean inFullscreen = fullscreenValue != null ? fullscreenValue.booleanValue() : false;
            // Example: opening the menu outside fullscreen while PLAYING gives inhibit true,
            // stores PLAYING, pauses and marks the controls menu visible; closing it later gives
            // inhibit false and, since the stored state is PLAYING, calls play.
            boolean inhibit = nowEnabled && !inFullscreen;
            if (inhibit != this.wasAutoPlaying) {
                CastDeviceUtils.setInhibited(this.players, inhibit);
            }
            Boolean latestFullscreen = this.getFullscreen().getValue();
            if (latestFullscreen != null) {
                isFullscreen = latestFullscreen;
            }
            if (nowEnabled) {
                this.playerState = this.playerStateSource.a();
            }
            // In fullscreen neither branch runs, so opening or closing the menu leaves playback as
            // it is.
            if (nowEnabled && this.playerStateSource.a() == PlayerState.PLAYING && !isFullscreen) {
                this.stateController.pause();
            }
            // Uses the state stored when the menu opened, not the current one, so playback resumes
            // only if it was playing then.
            if (!nowEnabled && this.playerState == PlayerState.PLAYING && !isFullscreen) {
                this.stateController.play();
            }
            this.sessionController.setMenuVisible(nowEnabled);
            // Stored last, so the comparison above sees the previous value.
            this.wasAutoPlaying = inhibit;
        }
    }

    @Override
    public final void release() {
        super.release();
        this.events = null;
        this.fullscreenEvents = null;
        // detach still needs events and fullscreenEvents, so it must run before release clears
        // them.
        this.playerStateSource = null;
    }

    public final LiveData<String> getLabel() {
        return this.labelText;
    }

    public final LiveData<QualityLevel> getQuality() {
        return this.qualityLevel;
    }

    public final LiveData<Boolean> getAnyVisible() {
        return this.anyVisible;
    }

    public final LiveData<ElementId> getSelectedTrack() {
        return this.selectedTrack;
    }

    public final LiveData<HashMap<ElementId, Boolean>> getVisibilityMap() {
        return this.visibilityMap;
    }

    public final LiveData<Boolean> getFullscreen() {
        return this.fullscreen;
    }

    public final void setSelectedTrack(ElementId elementId) {
        this.selectedTrack.setValue(elementId);
    }

    @Override
    public final void onFullscreen(FullscreenEvent fullscreenEvent) {
        // The menu is closed while the stored fullscreen value is still the old one, so after a
        // real fullscreen exit setEnabled neither pauses nor resumes.
        if (!fullscreenEvent.getFullscreen()) {
            setEnabled(Boolean.FALSE);
        }
        this.fullscreen.setValue(fullscreenEvent.getFullscreen());
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // A new item closes the menu, which can resume playback as set out in setEnabled.
        setEnabled(Boolean.FALSE);
    }

    public final void setOverlayVisible(boolean visible) {
        this.overlayVisible.setValue(visible);
    }

    public final LiveData<Boolean> getOverlayVisible() {
        return this.overlayVisible;
    }
}
