/*
 * Drives the next-up overlay that offers related items when the playlist finishes. Playlist,
 * viewability, fullscreen, play and related-feed events feed a set of LiveData values that the
 * view observes. From the related config's completion mode, onPlaylistComplete chooses whether to
 * show the overlay, run a one-second countdown on the main-thread handler, or advance straight to
 * the first related item. Enabling the view pauses playback and records the prior state so that
 * disabling can resume it, and cast devices are toggled alongside. attach registers the listeners
 * that detach removes, and release detaches before dropping references.
 */
package app.viewmodel;

import ui.PlayerState;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.data.json.serializers.PlaylistSerializer;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.RelatedConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.player.PlayerModel;
import com.longtailvideo.jwplayer.player.WebPlayer;
import com.longtailvideo.jwplayer.events.dispatch.ControlBarDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.FullscreenEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.ViewableEventDispatcher;
import com.longtailvideo.jwplayer.player.PlayerController;
import com.longtailvideo.jwplayer.related.FeedReport;
import com.longtailvideo.jwplayer.related.RelatedModel;

import app.player.controls.CastDevice;
import app.player.controls.CastDeviceUtils;

import settings.PlayerSettings;

import events.FullscreenEvent;
import events.PlayEvent;
import events.PlaylistCompleteEvent;
import events.PlaylistEvent;
import events.PlaylistItemEvent;
import events.ViewableEvent;

import eventtypes.FullscreenEventType;
import eventtypes.PlayType;
import eventtypes.PlaylistEventType;
import eventtypes.ViewableEventType;

import listeners.FullscreenListener;
import listeners.PlayListener;
import listeners.PlaylistItemListener;
import listeners.PlaylistListener;
import listeners.PlaylistCompleteListener;
import listeners.ViewableListener;

import playback.PlaybackControl;

import serialization.SerializerProvider;

import feed.RelatedConfigEvent;
import feed.RelatedItemsEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class NextUpController extends ComponentBase implements FullscreenListener, PlayListener, PlaylistCompleteListener, PlaylistItemListener, PlaylistListener, ViewableListener, RelatedModel.Listener {

    /**
     * Index published when the config carries no playlist.
     */
    private final int noIndex = -1;
    /**
     * Seconds removed from secondsLeft on each one-second tick.
     */
    private final int stepSeconds = 1;
    //On Shown fields
    private int startIndex = 0;
    /**
     * Seconds still to count down; also passed to playItemAt and notifyShown.
     */
    private int secondsLeft = 0;
    /**
     * Last viewability reported by VIEWABLE events, forwarded in feed notifications.
     */
    private boolean viewable = false;
    /**
     * Whether the completion mode advances automatically. Null until a playlist completes with
     * related items available.
     */
    private Boolean autoAdvanceEnabled = null;
    /**
     * The task that displays the countdown. Runs itself recursively every one second until the timer runs out.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Each run with time left shows the current value and then decrements it. A start of 3
            // shows 3, 2 and 1 over three runs, and the fourth run, about three seconds in,
            // advances.
            if (secondsLeft > 0) {
                // If time remains, re-format the string and show it again
                updateTitle();
                secondsLeft = secondsLeft - stepSeconds;
                // Re-run in one second
                handler.postDelayed(this, 1000);
            } else {
                // Otherwise, report the advance, play and stop the countdown
                reportAutoAdvance(0);
                // Related item 0 is the target. playIndexDirect plays it from the related list
                // while the overlay is visible, and otherwise loads playlist index 0.
                playIndexDirect(0);
                stopCountdown();
            }
        }
    };
    /**
     * Items reported as shown to the related model; reset to an empty list on each attach.
     */
    private List<PlaylistItem> shownItems = new ArrayList<>();
    private MutableLiveData<List<PlaylistItem>> playlistLive = new MutableLiveData<>();
    private MutableLiveData<List<PlaylistItem>> relatedItems = new MutableLiveData<>();
    private MutableLiveData<Integer> indexLive = new MutableLiveData<>();
    private int initialSeconds = 0;
    private MutableLiveData<Boolean> visibleLive = new MutableLiveData<>();
    private MutableLiveData<Boolean> fullscreenLive = new MutableLiveData<>();
    private MutableLiveData<Boolean> countdownActiveLive = new MutableLiveData<>();
    private MutableLiveData<String> titleLive = new MutableLiveData<>();
    private MutableLiveData<String> subtitleLive = new MutableLiveData<>();
    private MutableLiveData<Boolean> autoAdvanceLive = new MutableLiveData<>(false);
    @Nullable
    private PlayerSettings metadata;
    private PlaylistEventDispatcher playlistEvents;
    private ViewableEventDispatcher viewableEvents;
    private PlaybackEventDispatcher playbackEvents;
    private FullscreenEventDispatcher fullscreenEvents;
    private WebPlayer player2;
    private PlayerController playbackController;
    /**
     * Source of the current playback state.
     */
    private PlayerModel stateProvider;
    /**
     * Stores the last playback state so that playback can be paused and then resume the correct state.
     */
    private PlayerState currentState;
    private String title;
    private String countdownFormat;
    private List<CastDevice> castDevices;
    private RelatedModel relatedModel;
    /**
     * Bound to the main looper, so countdown ticks and the LiveData setValue calls they make run
     * on the main thread.
     */
    private Handler handler;
    @NonNull
    private final PlaybackControl playbackControl;

    public NextUpController(@NonNull PlayerSettings metadata,
                            @NonNull ControlBarDispatcher player,
                            @NonNull PlaylistEventDispatcher playlistEvents,
                            @NonNull ViewableEventDispatcher viewableEvents,
                            @NonNull PlaybackEventDispatcher playbackEvents,
                            @NonNull FullscreenEventDispatcher fullscreenEvents,
                            @NonNull WebPlayer player2,
                            @NonNull PlayerController playbackController,
                            @NonNull PlayerModel stateProvider,
                            @NonNull List<CastDevice> castDevices,
                            @NonNull RelatedModel relatedModel,
                            @NonNull PlaybackControl playbackControl) {
        super(player);
        this.metadata = metadata;
        this.playlistEvents = playlistEvents;
        this.viewableEvents = viewableEvents;
        this.playbackEvents = playbackEvents;
        this.fullscreenEvents = fullscreenEvents;
        this.player2 = player2;
        this.playbackController = playbackController;
        this.stateProvider = stateProvider;
        this.castDevices = castDevices;
        this.relatedModel = relatedModel;
        this.handler = new Handler(Looper.getMainLooper());
        this.playbackControl = playbackControl;
    }


    /**
     * Requires a non-null related list with an entry at targetIndex. It tells the feed which
     * related item was picked, then hides the view, which can resume playback through setEnabled.
     * Finally it plays the related item, passing along the remaining countdown seconds.
     */
    private void playItem(int targetIndex) {
        List<PlaylistItem> items = relatedItems.getValue();
        PlaylistItem target = items.get(targetIndex);
        notifyOverlay(target);
        // Play the target (hiding the overlay)
        pauseFor("play");
        playbackControl.playItemAt(target, targetIndex, secondsLeft);
    }

    /**
     * Builds the feedAutoAdvance payload from the related model's current feed state, with ui set
     * to "nextup" for index 0 and "overlay" otherwise. A JSONException is printed, and the report
     * is still sent with whatever fields were added before it.
     */
    private void reportAutoAdvance(int targetIndex) {
        String ui = targetIndex == 0 ? "nextup" : "overlay";
        RelatedModel relatedModel = this.relatedModel;
        FeedReport report = relatedModel.reporter;
        String mode = relatedModel.mode;
        List<PlaylistItem> itemsShown = relatedModel.items;
        PlaylistItem target = relatedModel.target;
        JSONObject feedData = relatedModel.feedData;
        String responseId = relatedModel.feedId;
        String shownId = relatedModel.feedShownId;
        JSONObject details = new JSONObject();
        PlaylistSerializer serializer = SerializerProvider.get();
        try {
            details.put("mode", mode);
            details.put("feedData", feedData);
            details.put("feedShownId", shownId);
            details.put("itemsShown", serializer.serializeList(itemsShown));
            details.put("ui", ui);
            if (target != null) {
                details.put("target", serializer.serializeItem(target));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        report.sink.report("feedAutoAdvance", FeedReport.wrap(details, responseId));
    }

    @Override
    public void attach(PlayerConfig config) {
        // super.attach calls setEnabled(false), which dispatches to this class's override. On a
        // first attach playlistLive has no value yet, so that call takes the disabled branch
        // without touching playback.
        super.attach(config);
        this.title = metadata.getTitle();
        this.countdownFormat = metadata.getCountdownFormat();
        // IDLE means a later disable will not resume playback until an enable has recorded a real
        // state.
        currentState = PlayerState.IDLE;
        visibleLive.setValue(false);
        countdownActiveLive.setValue(false);
        relatedModel.listeners.add(this);
        // Add listeners
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST, this);
        viewableEvents.addListener(ViewableEventType.VIEWABLE, this);
        fullscreenEvents.addListener(FullscreenEventType.FULLSCREEN, this);
        playbackEvents.addListener(PlayType.PLAY, this);
        // Update the values with the initial values
        List<PlaylistItem> config_p = config.getPlaylist();
        // With no configured playlist, the index is published as noIndex (-1) and playlistLive as
        // null, which keeps setEnabled in its disabled-only branch.
        int currentIndex = noIndex;
        if (config_p != null && config_p.size() > 0) {
            playlistLive.setValue(config_p);
            currentIndex = config.getPlaylistIndex();
        } else {
            playlistLive.setValue(null);
        }
        indexLive.setValue(currentIndex);
        shownItems = new ArrayList<>();
        subtitleLive.setValue("");
        autoAdvanceLive.setValue(false);
    }

    @Override
    public void detach() {
        super.detach();
        relatedModel.listeners.remove(this);
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST, this);
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        viewableEvents.removeListener(ViewableEventType.VIEWABLE, this);
        fullscreenEvents.removeListener(FullscreenEventType.FULLSCREEN, this);
        playbackEvents.removeListener(PlayType.PLAY, this);
        // Empties the held list in place rather than posting a new value, so observers are not
        // notified of the change.
        if (relatedItems.getValue() != null) {
            relatedItems.getValue().clear();
        }
    }

    /**
     * Enabling has side effects only when a playlist is present. Cast devices are enabled together
     * with the view unless the completion mode auto-advances; for example, with autoAdvanceEnabled
     * true, enabling leaves them disabled. Enabling records the current state and pauses playback.
     * Disabling resumes only when the recorded state was PLAYING and the player is not playing
     * now, so a view opened while paused stays paused after it closes.
     */
    @Override
    public void setEnabled(Boolean enabled) {
        // Without a playlist the view always stays disabled
        if (playlistLive.getValue() != null) {
            boolean isEnabled = enabled != null ? enabled : false;
            super.setEnabled(isEnabled);
            boolean applyOptions = isEnabled;
            if (autoAdvanceEnabled != null) {
                applyOptions = (!autoAdvanceEnabled) && isEnabled;
            }
            CastDeviceUtils.setEnabled(this.castDevices, applyOptions);
            // Remember the playback state when enabling to know whether to resume when disabling
            if (isEnabled) {
                this.currentState = stateProvider.getState();
                // Pause the playback
                playbackControl.pause();
            } else if ((this.currentState == PlayerState.PLAYING) && ((stateProvider.getState()) != PlayerState.PLAYING)) {
                // Resume
                playbackControl.resume();
            }
        } else {
            super.setEnabled(false);
            CastDeviceUtils.setEnabled(this.castDevices, false);
        }
    }

    /**
     * Does nothing when the view is already disabled, so the hidden notification is sent once per
     * shown period; reason is passed to the related model as the cause.
     */
    public void pauseFor(String reason) {
        // If enabled, disable and report the view as hidden
        if (this.getEnabled().getValue()) {
            this.setEnabled(false);
            this.relatedModel.notifyVisibility(false, reason);
        }
    }

    /**
     * Shows the NextUp view and reports it as shown.
     */
    public void startCountdown(String reason, String uiState) {
        // Enabling pauses playback and sets cast devices as setEnabled describes. The timer itself
        // is started separately by startCountdownTick.
        if (!getEnabled().getValue()) {
            setEnabled(true);
        }
        relatedModel.notifyVisibility(true, reason);
        relatedModel.notifyShown(uiState, "overlay", startIndex, shownItems, viewable, secondsLeft);
    }

    @Override
    public void onRelatedConfig(RelatedConfigEvent e) {
        RelatedConfig relatedConfig = e.config;
        this.subtitleLive.setValue(relatedConfig.getHeading());
    }

    /**
     * Updates the title to display the current countdown value.
     */
    private void updateTitle() {
        // With seconds left, the format string receives the count as its single argument; at zero
        // or below, the unformatted string is shown.
        String title = countdownFormat;
        int seconds = secondsLeft;
        if (seconds > 0) {
            title = String.format(countdownFormat, seconds);
        }
        titleLive.setValue(title);
    }

    /**
     * Stops the countdown to advance, eliminating the countdown timer and re-displaying the original title.
     */
    public void stopCountdown() {
        countdownActiveLive.setValue(false);
        handler.removeCallbacks(countdownTask);
        // The original title is restored only once the related config has arrived.
        if (relatedModel.config != null) {
            titleLive.setValue(title);
        }
    }

    @Override
    public void onRelatedItems(RelatedItemsEvent event) {
        // Only replaces the list; unlike onRelatedItemsLoaded, it changes neither visibility nor
        // index.
        List<PlaylistItem> items = event.items;
        this.relatedItems.setValue(items);
    }

    /**
     * Hides the view after a user interaction.
     */
    public void onInteraction() {
        pauseFor("interaction");
    }


    @Override
    public void release() {
        // super.release calls detach, which still needs the dispatchers and relatedModel, so those
        // references are cleared only afterwards. The pending tick is removed last so that no
        // countdown runs after release.
        super.release();
        this.playlistEvents = null;
        this.viewableEvents = null;
        this.playbackEvents = null;
        this.fullscreenEvents = null;
        this.player2 = null;
        this.relatedModel = null;
        this.playbackController = null;
        this.stateProvider = null;
        this.metadata = null;
        this.handler.removeCallbacks(countdownTask);
    }

    /**
     * Leaves fullscreen, and does nothing once release has cleared the player.
     */
    public void hideOverlay() {
        if (player2 != null) {
            player2.setFullscreen(false);
        }
    }

    /**
     * Provides the time, in seconds, that the countdown starts with.
     */
    public Integer getInitialSeconds() {
        return initialSeconds;
    }

    /**
     * Provides the time, in seconds, left on the countdown.
     */
    public Integer getSecondsLeft() {
        return secondsLeft;
    }

    /**
     * Provides the currently selected item index.
     */
    @NonNull
    public LiveData<Integer> getIndexLive() {
        return indexLive;
    }

    @NonNull
    public LiveData<Boolean> getVisibleLive() {
        return visibleLive;
    }

    @NonNull
    public LiveData<String> getTitleLive() {
        return titleLive;
    }

    @NonNull
    public LiveData<String> getSubtitleLive() {
        return subtitleLive;
    }

    @NonNull
    public LiveData<List<PlaylistItem>> getPlaylistLive() {
        return playlistLive;
    }

    @NonNull
    public LiveData<List<PlaylistItem>> getRelatedItemsLive() {
        return relatedItems;
    }

    @NonNull
    public LiveData<Boolean> getAutoAdvanceLive() {
        return autoAdvanceLive;
    }

    @NonNull
    public LiveData<Boolean> getCountdownActiveLive() {
        return countdownActiveLive;
    }

    @NonNull
    public LiveData<Boolean> getFullscreenLive() {
        return fullscreenLive;
    }

    @Override
    public void onFullscreen(FullscreenEvent event) {
        fullscreenLive.setValue(event.getFullscreen());
    }

    @Override
    public void onPlay(PlayEvent event) {
        // A play event counts as an interaction and hides the view.
        this.onInteraction();
    }

    @Override
    public void onPlaylist(PlaylistEvent event) {
        // A new playlist hides the overlay and clears the related heading before the items are
        // published.
        visibleLive.setValue(false);
        subtitleLive.setValue("");
        playlistLive.setValue(event.getPlaylist());
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent event) {
        // Stop the countdown and hide
        indexLive.setValue(event.getIndex());
        // Disabling here can resume playback that the overlay paused; after that, the countdown
        // and its title are reset.
        setEnabled(false);
        titleLive.setValue(title);
        stopCountdown();
    }

    @Override
    public void onViewable(ViewableEvent event) {
        viewable = event.getViewable();
    }

    public void notifyOverlay(PlaylistItem target) {
        relatedModel.notifyItem("overlay", startIndex, shownItems, target, viewable);
    }

    public void playIndex(int targetIndex) {
        List<PlaylistItem> items = relatedItems.getValue();
        // A missing list, or a target past its end, is ignored. If the overlay is not showing, the
        // related model is told about its items before the selection is reported.
        if ((items != null) && (targetIndex < items.size())) {
            boolean visible = visibleLive.getValue();
            if (!visible) {
                relatedModel.notifyItems(relatedModel.items);
            }
            playItem(targetIndex);
        }
    }

    public void playIndexDirect(int index) {
        // While the overlay is hidden, the index refers to the main playlist and is loaded through
        // the playlist controller. While it is visible, the index refers to the related list.
        boolean visible = visibleLive.getValue();
        if (!visible) {
            playbackController.loadIndex(index);
            pauseFor("play");
        } else {
            playItem(index);
        }
    }

    public void startCountdownTick() {
        // The active flag is true only for a positive starting time. Removing queued callbacks
        // keeps a single tick chain, and the first tick runs synchronously.
        countdownActiveLive.setValue(initialSeconds > 0);
        updateTitle();
        // Cancel the last one to start fresh and then run
        handler.removeCallbacks(countdownTask);
        countdownTask.run();
    }

    @Override
    public void onPlaylistComplete(PlaylistCompleteEvent event) {
        RelatedConfig config = this.relatedModel.config;
        List<PlaylistItem> related_items = relatedItems.getValue();
        // Nothing happens unless both the related config and at least one related item are
        // present.
        boolean inputConfig = ((related_items != null) && (relatedItems.getValue().size() > 0));
        if ((config != null) && inputConfig) {
            // Show the NextUp view starting at the first related item
            visibleLive.setValue(true);
            indexLive.setValue(0);
            String mode = config.getOnComplete();
            // The modes map as follows: "autoplay" auto-advances and shows the overlay with a
            // timer, "show" only shows the overlay, "none" auto-advances without it, and any other
            // mode does neither.
            boolean isAutoAdvance = mode.equals("autoplay") || mode.equals("none");
            autoAdvanceLive.setValue(isAutoAdvance);
            autoAdvanceEnabled = mode.equals("autoplay") || mode.equals("show");
            if (isAutoAdvance) {
                if (!this.relatedModel.suppressed) {
                    // Count down first when a timer is set, otherwise advance immediately
                    if (config.getAutoplayTimer() > 0) {
                        // With "none", autoAdvanceEnabled is false, so initialSeconds and
                        // secondsLeft become 0 and the first tick advances at once. With
                        // "autoplay" and a 5-second timer, the ticks show 5 down to 1 and advance
                        // on the sixth run.
                        initialSeconds = autoAdvanceEnabled ? config.getAutoplayTimer() : 0;
                        secondsLeft = initialSeconds;
                        startCountdownTick();
                    } else {
                        // With no timer, the overlay is skipped and item 0 plays immediately.
                        autoAdvanceEnabled = false;
                        reportAutoAdvance(0);
                        // Play related item at index 0
                        playIndexDirect(0);
                    }
                }
            }
            // Reached for "show", and for "autoplay" when a timer is set or auto-advance is
            // suppressed; enabling the view here pauses playback.
            if (autoAdvanceEnabled) {
                startCountdown("complete", "complete");
            }
        }
    }

    @Override
    public void onRelatedItemsLoaded(RelatedItemsEvent event) {
        // Loaded items force the overlay visible in auto-advance presentation. A null item list
        // leaves the previous items and index in place. initialSeconds is refreshed from the
        // config's timer without starting a countdown.
        visibleLive.setValue(true);
        autoAdvanceLive.setValue(true);
        List<PlaylistItem> items_l = event.items;
        if (items_l != null) {
            this.relatedItems.setValue(items_l);
            indexLive.setValue(0);
        }
        RelatedConfig config = this.relatedModel.config;
        if (config != null) {
            this.initialSeconds = config.getAutoplayTimer();
        }
    }
}
