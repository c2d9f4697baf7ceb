/*
 * Keeps LiveData for whether the player's controls are visible, whether an ad break is running and
 * whether content is playing, all driven by player events. The constructor subscribes to
 * playlist-item, ad-break start and end, before-play and play events, and release drops them. An
 * ad break hides the controls and clears playing until it ends, when both return to true. Play and
 * playlist-item events set playing and before-play clears it, while setVisible lets callers change
 * visibility between events. triggerDisplayClick sends a click event into the JavaScript player
 * through the bridge.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import bridge.JsBridge;

import com.longtailvideo.jwplayer.events.dispatch.a_2;
import com.longtailvideo.jwplayer.events.dispatch.f_2;
import com.longtailvideo.jwplayer.events.dispatch.o_2;
import com.longtailvideo.jwplayer.events.dispatch.p_2;

import events.AdBreakEndEvent;
import events.AdBreakStartEvent;
import events.BeforePlayEvent;
import events.PlayEvent;
import events.PlaylistItemEvent;

import eventtypes.PlayType;
import eventtypes.PlaylistEventType;
import eventtypes.SetupEventType;

import listeners.AdBreakEndListener;
import listeners.AdBreakStartListener;
import listeners.BeforePlayListener;
import listeners.PlayListener;
import listeners.PlaylistItemListener;

public final class AdVisibilityViewModel extends ComponentBase implements AdBreakEndListener, AdBreakStartListener, BeforePlayListener, PlayListener, PlaylistItemListener
{
    /**
     * Not final, so release can clear it once its own unsubscribes are done; the other dispatchers
     * stay referenced.
     */
    private a_2 adEvents;
    private final p_2 playlistEvents;
    private final o_2 playEvents;
    /**
     * Records the last value passed to setVisible; ad events change visible without updating it.
     */
    private boolean controlsVisible2 = true;
    private final JsBridge jsBridge;
    private MutableLiveData<Boolean> adBreakActive;
    private MutableLiveData<Boolean> visible;
    /**
     * Public and mutable, so callers can also write it; the listeners below set it on every ad,
     * before-play, play and item event.
     */
    public MutableLiveData<Boolean> playing;

    /**
     * Starts visible, with enabled, playing and adBreakActive all false. Each a call here has a
     * matching b call in release. The PLAY one goes through playEvents, which holds the same
     * object as playbackEventDispatcher.
     */
    public AdVisibilityViewModel(f_2 controlBarDispatcher, JsBridge jsBridge, p_2 playlistEventDispatcher, a_2 adEventDispatcher, o_2 playbackEventDispatcher) {
        super(controlBarDispatcher);
        this.jsBridge = jsBridge;
        this.playlistEvents = playlistEventDispatcher;
        this.adEvents = adEventDispatcher;
        this.playEvents = playbackEventDispatcher;
        this.visible = new MutableLiveData();
        Boolean trueValue = Boolean.TRUE;
        this.visible.setValue(trueValue);
        Boolean falseValue = Boolean.FALSE;
        setEnabled(falseValue);
        this.playing = new MutableLiveData(falseValue);
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
        this.adBreakActive = mutableLiveData;
        mutableLiveData.setValue(falseValue);
        this.playlistEvents.a(PlaylistEventType.PLAYLIST_ITEM, this);
        this.adEvents.a(SetupEventType.AD_BREAK_START, this);
        this.adEvents.a(SetupEventType.AD_BREAK_END, this);
        this.adEvents.a(SetupEventType.BEFORE_PLAY, this);
        playbackEventDispatcher.a(PlayType.PLAY, this);
    }

    // Fires a "displayClick" event on the JavaScript player instance
    public final void triggerDisplayClick()
    {
        // The inner format gives "trigger('displayClick', {});" and the outer one prefixes it,
        // giving "playerInstance.trigger('displayClick', {});", the script handed to the bridge's
        // executor.
        jsBridge.executor.execute(String.format("playerInstance.%s", String.format("trigger('%s', %s);", "displayClick", "{}")), true, true);
    }

    public final LiveData<Boolean> getAdBreakActive()
    {
        return adBreakActive;
    }

    public final LiveData<Boolean> getVisible()
    {
        return visible;
    }

    public final void setVisible(boolean shown) {
        this.controlsVisible2 = shown;
        // MutableLiveData.setValue has to run on the main thread, so callers of setVisible must be
        // on it too.
        this.visible.setValue(shown);
    }

    @Override
    public final void release() {
        super.release();
        this.playlistEvents.b(PlaylistEventType.PLAYLIST_ITEM, this);
        this.adEvents.b(SetupEventType.AD_BREAK_START, this);
        this.adEvents.b(SetupEventType.AD_BREAK_END, this);
        this.adEvents.b(SetupEventType.BEFORE_PLAY, this);
        this.playEvents.b(PlayType.PLAY, this);
        // Cleared only after the three unsubscribes above have used it.
        this.adEvents = null;
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        // Visibility is forced back to true here even if setVisible(false) was called before the
        // break.
        this.visible.setValue(Boolean.TRUE);
        this.adBreakActive.setValue(Boolean.FALSE);
        this.playing.setValue(Boolean.TRUE);
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        this.visible.setValue(Boolean.FALSE);
        this.adBreakActive.setValue(Boolean.TRUE);
        this.playing.setValue(Boolean.FALSE);
    }

    @Override
    public final void onBeforePlay(BeforePlayEvent beforePlayEvent) {
        this.playing.setValue(Boolean.FALSE);
    }

    @Override
    public final void onPlay(PlayEvent playEvent) {
        this.playing.setValue(Boolean.TRUE);
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // A new item ends any ad-break state and reports playing at once, without waiting for the
        // play event.
        this.adBreakActive.setValue(Boolean.FALSE);
        this.playing.setValue(Boolean.TRUE);
    }
}
