/*
 * Holds the message and code of the latest setup or playback error for an error display, and
 * enables the component while one is showing. attach subscribes to setup-error, playback-error and
 * playlist-item events and resets the pair to an empty message and code -1. Either kind of error
 * fills the pair and enables the component, and a new playlist item disables it and resets the
 * pair. detach removes the three subscriptions and release drops the dispatchers.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.events.dispatch.f_2;
import com.longtailvideo.jwplayer.events.dispatch.k_2;
import com.longtailvideo.jwplayer.events.dispatch.o_2;
import com.longtailvideo.jwplayer.events.dispatch.p_2;

import events.ErrorEvent;
import events.PlaylistItemEvent;
import events.SetupErrorEvent;

import eventtypes.PlayType;
import eventtypes.PlaylistEventType;
import eventtypes.ReadyEventType;

import listeners.ErrorListener;
import listeners.PlaylistItemListener;
import listeners.SetupErrorListener;

public final class ErrorViewModel extends ComponentBase implements ErrorListener, PlaylistItemListener, SetupErrorListener
{
    /**
     * Holds the playback dispatcher from the constructor; the PlayType.ERROR subscription goes
     * through it.
     */
    private o_2 overlayEvents;
    private p_2 playlistEvents;
    private k_2 setupEvents;
    private MutableLiveData<Integer> errorCodeData;
    private MutableLiveData<String> messageData;

    public ErrorViewModel(@NonNull k_2 readyDispatcher, @NonNull f_2 controlBarDispatcher, @NonNull o_2 playbackEventDispatcher, @NonNull p_2 playlistEventDispatcher) {
        super(controlBarDispatcher);
        this.overlayEvents = playbackEventDispatcher;
        this.playlistEvents = playlistEventDispatcher;
        this.setupEvents = readyDispatcher;
        this.messageData = new MutableLiveData<>();
        this.errorCodeData = new MutableLiveData<>();
    }

    @Override
    public final void attach(PlayerConfig playerConfig) {
        super.attach(playerConfig);
        this.setupEvents.a(ReadyEventType.SETUP_ERROR, this);
        this.overlayEvents.a(PlayType.ERROR, this);
        this.playlistEvents.a(PlaylistEventType.PLAYLIST_ITEM, this);
        // An empty message with code -1 stands for no error; onPlaylistItem restores the same
        // pair.
        this.messageData.setValue("");
        this.errorCodeData.setValue(-1);
    }

    /**
     * Must run before release, because release nulls the three dispatchers used here.
     */
    @Override
    public final void detach() {
        super.detach();
        this.setupEvents.b(ReadyEventType.SETUP_ERROR, this);
        this.overlayEvents.b(PlayType.ERROR, this);
        this.playlistEvents.b(PlaylistEventType.PLAYLIST_ITEM, this);
    }

    @NonNull
    public final LiveData<Integer> getErrorCode() {
        return this.errorCodeData;
    }

    @NonNull
    public final LiveData<String> getMessage() {
        return this.messageData;
    }

    @Override
    public final void release() {
        super.release();
        this.overlayEvents = null;
        this.playlistEvents = null;
        this.setupEvents = null;
    }

    @Override
    public final void onError(ErrorEvent errorEvent) {
        // Both values are set before enabling, so anything reacting to the enabled change already
        // sees this error.
        this.messageData.setValue(errorEvent.getMessage());
        this.errorCodeData.setValue(errorEvent.getErrorCode());
        setEnabled(Boolean.TRUE);
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // Disabled first, so the display is off before the old message and code are cleared.
        setEnabled(Boolean.FALSE);
        this.messageData.setValue("");
        this.errorCodeData.setValue(-1);
    }

    @Override
    public final void onSetupError(SetupErrorEvent setupErrorEvent) {
        this.messageData.setValue(setupErrorEvent.getMessage());
        // Setup errors read getCode where playback errors read getErrorCode; both end up in the
        // same LiveData.
        this.errorCodeData.setValue(setupErrorEvent.getCode());
        setEnabled(Boolean.TRUE);
    }
}
