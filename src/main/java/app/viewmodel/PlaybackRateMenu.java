/*
 * Maintains the playback-rate submenu. Its options come from the configured rates, its selection
 * from the player model's current rate, and its visibility from whether there is more than one
 * rate and the UI config allows the menu. attach registers for rate changes, playlist items and
 * time updates, then loads the rates, and each new playlist item reloads them from the player's
 * current config. Time updates re-evaluate visibility, and a user choice is parsed back to a float
 * and sent to the playback controller.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.player.WebPlayer;
import com.longtailvideo.jwplayer.events.dispatch.ControlBarDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.SeekEventDispatcher;

import app.player.controls.SettingsController;

import events.PlaybackRateChangedEvent;
import events.PlaylistItemEvent;
import events.TimeEvent;

import eventtypes.MediaSeekEventType;
import eventtypes.PlayType;
import eventtypes.PlaylistEventType;

import listeners.PlaybackRateChangedListener;
import listeners.PlaylistItemListener;
import listeners.TimeListener;

import playback.PlaybackControl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ui.ElementId;

/**
 * View model for the playback rate settings submenu.
 */
public final class PlaybackRateMenu extends OptionListViewModel<String> implements PlaybackRateChangedListener, PlaylistItemListener, TimeListener {
    @NonNull
    private final PlaybackControl rateController;
    /**
     * Set in loadRates; later visibility updates reuse it without rereading the config.
     */
    private boolean hasMultipleRates;
    @Nullable
    private PlaybackEventDispatcher rateEvents;
    @Nullable
    private SeekEventDispatcher timeEvents;
    @Nullable
    private PlaylistEventDispatcher playlistEvents;
    @Nullable
    private WebPlayer playerState;

    private MutableLiveData<Boolean> visible;
    /**
     * Last reported position, used to skip repeated time events that carry the same value.
     */
    private double lastTime = 0;


    public PlaybackRateMenu(@NonNull WebPlayer playerState,
                            @NonNull PlaybackControl playbackRateController,
                            @NonNull PlaybackEventDispatcher rateEvents,
                            @NonNull PlaylistEventDispatcher playlistEvents,
                            @NonNull SeekEventDispatcher timeEvents,
                            @NonNull ControlBarDispatcher player,
                            @NonNull SettingsController settingsController) {
        super(player, ElementId.SETTINGS_PLAYBACK_SUBMENU, settingsController);
        this.hasMultipleRates = false;
        this.visible = new MutableLiveData<>();
        this.playerState = playerState;
        this.rateController = playbackRateController;
        this.rateEvents = rateEvents;
        this.playlistEvents = playlistEvents;
        this.timeEvents = timeEvents;
    }

    private void loadRates(PlayerConfig config) {
        List<String> rates = new ArrayList<>();
        // Sorts the array the config returns, then reads it again to build the strings. Each
        // string comes from String.valueOf of a double, so 1 becomes "1.0" and 1.5 becomes "1.5".
        // The player's current rate is converted with String.valueOf for the selection.
        Arrays.sort(config.getPlaybackRates());
        for (double rate : config.getPlaybackRates()) {
            rates.add(String.valueOf(rate));
        }
        items.setValue(rates);
        selectedItem.setValue(String.valueOf(playerState.model.playbackRate));
        // Both conditions are needed: a single rate, or a UI config that hides the menu, keeps it
        // invisible.
        hasMultipleRates = (rates.size() > 1 &&
                config.getUiConfig()
                        .isPlaybackRatesMenuDisplayed());
        visible.setValue(hasMultipleRates);
    }

    @Override
    public void attach(PlayerConfig config) {
        super.attach(config);
        // Hidden first; loadRates then shows it if the rates allow.
        visible.setValue(false);
        rateEvents.addListener(PlayType.PLAYBACK_RATE_CHANGED, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        timeEvents.addListener(MediaSeekEventType.TIME, this);
        loadRates(config);
    }

    @Override
    public void detach() {
        super.detach();
        rateEvents.removeListener(PlayType.PLAYBACK_RATE_CHANGED, this);
        timeEvents.removeListener(MediaSeekEventType.TIME, this);
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }

    /**
     * A null rate leaves the controller untouched. Otherwise the string is parsed as a float, so
     * "1.5" sets a rate of 1.5.
     */
    public void selectRate(String rate) {
        super.select(rate);
        if (rate != null) {
            rateController.setPlaybackRate(Float.parseFloat(rate));
            selectedItem.setValue(rate);
        }
    }

    @Override
    public void release() {
        super.release();
        this.playlistEvents = null;
        this.timeEvents = null;
        this.rateEvents = null;
        this.playerState = null;
    }

    @NonNull
    @Override
    public LiveData<Boolean> getVisible() {
        return visible;
    }

    @Override
    public void onPlaybackRateChanged(PlaybackRateChangedEvent event) {
        // The event's rate is converted to text for the selection, and visibility is restored from
        // the last loaded rates.
        selectedItem.setValue(String.valueOf(event.getPlaybackRate()));
        visible.setValue(hasMultipleRates);
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent event) {
        // Hidden during the item switch, then reloaded from the player model's current config,
        // which can show it again.
        visible.setValue(false);
        loadRates(playerState.model.config);
    }

    @Override
    public void onTime(TimeEvent event) {
        double currentTime = event.getPosition();
        // Equal consecutive positions are skipped, so a position of 12.0 reported twice updates
        // visibility only once. A position of -1 hides the menu.
        if (currentTime == this.lastTime) return;
        this.lastTime = currentTime;
        visible.setValue(currentTime != -1 && hasMultipleRates);
    }
}
