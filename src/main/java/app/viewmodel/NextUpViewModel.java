/*
 * Decides when to show a prompt for the item after the current one, and starts that item on
 * request. The next item comes from the player playlist, or from a custom list once a(NextUpList)
 * supplies one. Position and duration arrive with each time event and feed updateNextUp, which
 * compares the position with a configured offset and flips enabled on the way into and out of that
 * window. Ad breaks, seeks, errors, stop and setInhibited hide the prompt, and playNext hands the
 * item to the PlaybackController or to the playlist controller and reports it to analytics. attach
 * subscribes and detach unsubscribes, and release clears the dependencies, so it must follow
 * detach.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.player.controls.CastDevice;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.events.dispatch.a_2;
import com.longtailvideo.jwplayer.events.dispatch.f_2;
import com.longtailvideo.jwplayer.events.dispatch.o_2;
import com.longtailvideo.jwplayer.events.dispatch.p_2;
import com.longtailvideo.jwplayer.events.dispatch.t_2;
import com.longtailvideo.jwplayer.events.dispatch.u_2;
import com.longtailvideo.jwplayer.player.a0_2;
import com.longtailvideo.jwplayer.player.n_2;

import events.AdBreakEndEvent;
import events.AdBreakStartEvent;
import events.ErrorEvent;
import events.PlaylistEvent;
import events.PlaylistItemEvent;
import events.SeekEvent;
import events.TimeEvent;
import events.ViewableEvent;

import eventtypes.PlayType;
import eventtypes.PlaylistEventType;
import eventtypes.SeekEventType;
import eventtypes.SetupEventType;
import eventtypes.ViewableEventType;

import listeners.AdBreakEndListener;
import listeners.AdBreakStartListener;
import listeners.ErrorListener;
import listeners.PlaylistItemListener;
import listeners.PlaylistListener;
import listeners.SeekListener;
import listeners.TimeListener;
import listeners.ViewableListener;

import nextup.NextUpItem;
import nextup.NextUpList;

import playback.PlaybackController;

import java.util.ArrayList;
import java.util.List;

public final class NextUpViewModel extends ComponentBase implements AdBreakEndListener, AdBreakStartListener, ErrorListener, PlaylistItemListener, TimeListener, SeekListener, ViewableListener, PlaylistListener, CastDevice, com.longtailvideo.jwplayer.n.d.b_2
{
    private t_2 seekEvents;

    /**
     * Null when there is nothing after the current item; updateNextUp then does nothing.
     */
    @Nullable
    private PlaylistItem nextItem;
    private a_2 adEvents;
    /**
     * Set by stop(); while true, time events no longer change the prompt.
     */
    private boolean stopped;
    private boolean viewable;
    private u_2 viewableEvents;
    private boolean inhibited;
    private p_2 playlistEvents;
    private boolean useCustomList;
    private boolean inAdBreak;
    /**
     * -1 until the first time event; setInhibited and onAdBreakEnd re-run updateNextUp with this
     * last value.
     */
    private double position;
    private o_2 errorEvents;
    private com.longtailvideo.jwplayer.n.d analytics;
    private PlaybackController nextUpDisplay;
    private a0_2 playerConfig;
    private n_2 playlistController;
    private List<PlaylistItem> playlist;
    /**
     * A negative duration, as before any time event, makes updateNextUp treat the offset as not
     * reached.
     */
    private double duration;

    private List<PlaylistItem> upNextList;

    /**
     * Index of the next item, one past the index of the playing one, used in the player playlist
     * and the custom list alike.
     */
    private int currentIndex;
    private int offset;
    /**
     * When nonzero, a percentage of the duration that replaces offset on every update.
     */
    private int offsetPercent;
    /**
     * Whole seconds left, truncated, passed to analytics and to playNextItem.
     */
    private int timeRemaining;
    private MutableLiveData<String> titleData;
    private MutableLiveData<String> descriptionData;
    private MutableLiveData<Integer> remainingSeconds;

    public NextUpViewModel(@NonNull f_2 controlBarDispatcher, @NonNull p_2 playlistEventDispatcher, @NonNull t_2 seekEventDispatcher, @NonNull u_2 viewableEventDispatcher, a_2 adEventDispatcher, @NonNull a0_2 playerConfig, @NonNull n_2 playlistController, @NonNull com.longtailvideo.jwplayer.n.d analytics, @NonNull PlaybackController nextUpDisplay, @NonNull o_2 errorEvents) {
        super(controlBarDispatcher);
        this.upNextList = new ArrayList<>();
        this.inhibited = false;
        this.stopped = false;
        this.duration = -1.0d;
        this.position = -1.0d;
        this.viewable = false;
        this.useCustomList = false;
        this.playlistEvents = playlistEventDispatcher;
        this.seekEvents = seekEventDispatcher;
        this.viewableEvents = viewableEventDispatcher;
        this.adEvents = adEventDispatcher;
        this.playerConfig = playerConfig;
        this.playlistController = playlistController;
        this.analytics = analytics;
        this.nextUpDisplay = nextUpDisplay;
        this.titleData = new MutableLiveData<>();
        this.descriptionData = new MutableLiveData<>();
        this.remainingSeconds = new MutableLiveData<>();
        this.errorEvents = errorEvents;
    }

    private void updateNextUp(double time) {
        if (this.nextItem == null || this.stopped) {
            return;
        }
        boolean show = false;
        boolean reached;
        if (!(this.duration < 0.0d)) {
            if (this.offsetPercent != 0) {
                // Integer math on the truncated duration: a duration of 600.7 and 10 percent give
                // 600 * 10 / 100 = 60 seconds.
                this.offset = ((int) this.duration) * this.offsetPercent / 100;
            }
            // With a duration of 120, offset 30 is reached at 30 s and offset -10 at 110 s, and
            // offset 0 waits for the end at 120 s.
            int offsetSeconds = this.offset;
            // A positive offset counts from the start, otherwise from the end of the item
            reached = offsetSeconds > 0 ? time >= ((double) offsetSeconds) : time >= ((double) offsetSeconds) + this.duration;
        } else {
            reached = false;
        }
        // Truncated toward zero: duration 120 and position 110.4 leave (int) 9.6 = 9.
        this.timeRemaining = (int) (this.duration - time);
        // Acts only when the reached state differs from the current enabled state, so repeated
        // ticks inside or outside the window do not set it again; while inhibited nothing changes.
        if (!this.inhibited && reached != getEnabled().getValue().booleanValue()) {
            // Reaching the window still leaves the prompt off when no whole second remains or an
            // ad break is running.
            if (reached && this.timeRemaining != 0 && !this.inAdBreak) {
                show = true;
            }
            setEnabled(show);
            // Analytics is reported here only for custom lists.
            if (reached && this.useCustomList) {
                this.analytics.a("time", "nextup", this.currentIndex, getNextUpWindow(), this.viewable, this.timeRemaining);
            }
        }
    }

    private List<PlaylistItem> getNextUpWindow() {
        if (this.useCustomList) {
            // A one-element view of the list at currentIndex, so index 3 gives the sub-list [3,
            // 4); currentIndex must be below the list size.
            return this.upNextList.subList(this.currentIndex, this.currentIndex + 1);
        }
        return this.playlist.subList(this.currentIndex, this.currentIndex + 1);
    }

    private void updateMetadata(PlaylistItem playlistItem) {
        // A null item sets both title and description to null.
        this.titleData.setValue(playlistItem == null ? null : playlistItem.i());
        this.descriptionData.setValue(playlistItem != null ? playlistItem.n() : null);
    }

    @Override
    public final void attach(PlayerConfig config) {
        super.attach(config);
        this.useCustomList = false;
        com.longtailvideo.jwplayer.n.d tracker = this.analytics;
        // This flag and the registration below are redone at every attach; detach removes the
        // registration.
        tracker.j = false;
        tracker.i.add(this);
        this.offset = config.i();
        this.offsetPercent = config.j();
        // The time event is not subscribed here but on each playlist item, while detach removes it
        // along with the rest.
        this.playlistEvents.a(PlaylistEventType.PLAYLIST, this);
        this.playlistEvents.a(PlaylistEventType.PLAYLIST_ITEM, this);
        this.errorEvents.a(PlayType.ERROR, this);
        this.seekEvents.a(SeekEventType.SEEK, this);
        this.viewableEvents.a(ViewableEventType.VIEWABLE, this);
        this.adEvents.a(SetupEventType.AD_BREAK_START, this);
        this.adEvents.a(SetupEventType.AD_BREAK_END, this);
    }

    @Override
    public final void detach() {
        super.detach();
        this.analytics.i.remove(this);
        this.playlistEvents.b(PlaylistEventType.PLAYLIST, this);
        this.playlistEvents.b(PlaylistEventType.PLAYLIST_ITEM, this);
        this.seekEvents.b(SeekEventType.SEEK, this);
        this.seekEvents.b(SeekEventType.TIME, this);
        this.viewableEvents.b(ViewableEventType.VIEWABLE, this);
        this.errorEvents.b(PlayType.ERROR, this);
        this.adEvents.b(SetupEventType.AD_BREAK_START, this);
        this.adEvents.b(SetupEventType.AD_BREAK_END, this);
    }

    public final void stop() {
        // Hides the prompt now; the flag keeps later time events from showing it again.
        setEnabled(Boolean.FALSE);
        this.stopped = true;
    }

    public final LiveData<Integer> getRemainingTime() {
        return this.remainingSeconds;
    }

    public final LiveData<String> getTitle() {
        return this.titleData;
    }

    public final LiveData<String> getDescription() {
        return this.descriptionData;
    }

    public final boolean isUsingCustomList() {
        return this.useCustomList;
    }

    public final void playNext() {
        // An empty custom list falls through to the player-playlist branch with the current index.
        if (this.useCustomList && this.upNextList.size() > 0) {
            PlaylistItem playlistItem = this.upNextList.get(this.currentIndex);
            this.analytics.a("nextup", this.currentIndex, getNextUpWindow(), playlistItem, this.viewable);
            // The custom path plays through nextUpDisplay with the remaining seconds, and the
            // other path goes through the playlist controller by index; both report the same
            // window to analytics first.
            this.nextUpDisplay.playNextItem(playlistItem, this.currentIndex, this.timeRemaining);
        } else {
            this.analytics.a("nextup", this.currentIndex, getNextUpWindow(), this.playlist.get(this.currentIndex), this.viewable);
            this.playlistController.a(this.currentIndex);
        }
        setEnabled(Boolean.FALSE);
    }

    @Override
    public final void a(NextUpItem nextUpItem) {
        // Updates only the title and description; nextItem and the index stay as they were.
        updateMetadata(nextUpItem.item);
    }

    @Override
    public final void a(NextUpList nextUpList) {
        // The switch to the custom list happens even when it is empty, but then the index and
        // nextItem keep their old values.
        this.useCustomList = true;
        this.upNextList = nextUpList.items;
        if (this.upNextList.size() > 0) {
            this.currentIndex = 0;
            this.nextItem = this.upNextList.get(0);
        }
    }

    @Override
    public final void setInhibited(boolean inhibited) {
        this.inhibited = inhibited;
        if (inhibited) {
            setEnabled(Boolean.FALSE);
        } else {
            // Re-evaluates with the last position, so the prompt can come back before the next
            // time event.
            updateNextUp(this.position);
        }
    }

    @Override
    public final void release() {
        super.release();
        this.playlistEvents = null;
        this.seekEvents = null;
        this.viewableEvents = null;
        this.playerConfig = null;
        this.playlistController = null;
        this.analytics = null;
        this.nextUpDisplay = null;
        this.errorEvents = null;
        this.adEvents = null;
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        this.inAdBreak = false;
        // Same re-check as in setInhibited, now that an ad break no longer blocks the prompt.
        updateNextUp(this.position);
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        this.inAdBreak = true;
        setEnabled(Boolean.FALSE);
    }

    @Override
    public final void onError(ErrorEvent errorEvent) {
        if (getEnabled().getValue().booleanValue()) {
            setEnabled(Boolean.FALSE);
        }
    }

    @Override
    public final void onPlaylist(PlaylistEvent playlistEvent) {
        // A new player playlist clears the custom-list flag, while upNextList keeps its items for
        // the fallback in onPlaylistItem.
        this.useCustomList = false;
        this.playlist = playlistEvent.getPlaylist();
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        this.analytics.j = false;
        // Time events are subscribed per item, after removing any earlier subscription of this
        // listener.
        this.seekEvents.b(SeekEventType.TIME, this);
        this.seekEvents.a(SeekEventType.TIME, this);
        setEnabled(Boolean.FALSE);
        // Expects onPlaylist to have set playlist first. For a five-item playlist at index 4,
        // currentIndex becomes 5, equal to the size, so nextItem is null and the custom list is
        // tried at index 5.
        this.currentIndex = playlistItemEvent.getIndex() + 1;
        this.nextItem = this.currentIndex == this.playlist.size() ? null : this.playlist.get(this.currentIndex);
        if (this.nextItem == null && this.upNextList.size() > 0) {
            this.nextItem = this.currentIndex >= this.upNextList.size() ? null : this.upNextList.get(this.currentIndex);
        }
        updateMetadata(this.nextItem);
    }

    @Override
    public final void onSeek(SeekEvent seekEvent) {
        // Only hides; the next time event shows it again if the new position is still inside the
        // window, since enabled then differs from reached.
        setEnabled(Boolean.FALSE);
    }

    @Override
    public final void onTime(TimeEvent timeEvent) {
        this.duration = timeEvent.getDuration();
        this.position = timeEvent.getPosition();
        updateNextUp(this.position);
        // Same truncation as timeRemaining: duration 30 and position 29.6 give 0, which also hides
        // the prompt below.
        this.remainingSeconds.setValue(Integer.valueOf((int) (this.duration - this.position)));
        if (this.remainingSeconds.getValue().intValue() == 0) {
            setEnabled(Boolean.FALSE);
        }
    }

    @Override
    public final void onViewable(ViewableEvent viewableEvent) {
        // Kept for the analytics calls, which receive it with each report.
        this.viewable = viewableEvent.isViewable();
    }
}
