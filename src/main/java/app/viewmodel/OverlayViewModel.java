/*
 * Holds the overlay's display state as LiveData: title, description, poster URL, and controls and
 * fullscreen visibility. It also toggles the inherited enabled flag in response to player events.
 * attach reads the config, resets the texts to empty and subscribes this object to nine event
 * types across six dispatchers; detach unsubscribes the same nine, and release nulls the six
 * stored dispatchers and the model. Handlers then either copy playlist item metadata into the
 * LiveData or recompute enabled from the model's j() result combined with the casting flag.
 */
package app.viewmodel;

import state.PlayerState;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.player.a0_2;
import com.longtailvideo.jwplayer.events.dispatch.a_2;
import com.longtailvideo.jwplayer.events.dispatch.e_2;
import com.longtailvideo.jwplayer.events.dispatch.f_2;
import com.longtailvideo.jwplayer.events.dispatch.k_2;
import com.longtailvideo.jwplayer.events.dispatch.o_2;
import com.longtailvideo.jwplayer.events.dispatch.p_2;
import com.longtailvideo.jwplayer.events.dispatch.s_2;
import com.longtailvideo.jwplayer.provider.v_2;

import events.BeforePlayEvent;
import events.BufferEvent;
import events.CastEvent;
import events.FullscreenEvent;
import events.PlayEvent;
import events.PlaylistCompleteEvent;
import events.PlaylistItemEvent;
import events.ReadyEvent;
import events.SetupErrorEvent;

import eventtypes.DisplayEventType;
import eventtypes.FullscreenEventType;
import eventtypes.PlayType;
import eventtypes.PlaylistEventType;
import eventtypes.ReadyEventType;
import eventtypes.SetupEventType;

import listeners.BeforePlayListener;
import listeners.BufferListener;
import listeners.CastListener;
import listeners.FullscreenListener;
import listeners.PlayListener;
import listeners.PlaylistCompleteListener;
import listeners.PlaylistItemListener;
import listeners.ReadyListener;
import listeners.SetupErrorListener;

public final class OverlayViewModel extends ComponentBase implements BeforePlayListener, BufferListener, CastListener, FullscreenListener, PlayListener, PlaylistCompleteListener, PlaylistItemListener, ReadyListener, SetupErrorListener {
    /**
     * Read from the config's c() in attach; onReady enables the overlay only when this is false.
     */
    private boolean autoStart;
    /**
     * Holds the latest CastEvent a() value and is ORed into every recomputation of enabled, so an
     * active cast keeps the overlay enabled.
     */
    private boolean casting = false;
    private o_2 playEvents;
    private p_2 playlistEvents;
    private a_2 beforePlayEvents;
    private k_2 setupEvents;
    private s_2 fullscreenEvents;
    private e_2 castEvents;
    private a0_2 model;
    private MutableLiveData<String> title = new MutableLiveData<>();
    private MutableLiveData<Boolean> controlsVisible3 = new MutableLiveData<>();
    private MutableLiveData<String> description = new MutableLiveData<>();
    private MutableLiveData<Boolean> fullscreenVisible = new MutableLiveData<>();
    private MutableLiveData<String> posterUrl = new MutableLiveData<>();

    /**
     * The dispatchers are only stored here, and nothing subscribes until attach; the control-bar
     * dispatcher goes to the base class.
     */
    public OverlayViewModel(@NonNull a0_2 webPlayer, @NonNull o_2 playbackDispatcher,
                            @NonNull p_2 playlistDispatcher,
                            @NonNull k_2 setupDispatcher, @NonNull f_2 controlBarDispatcher,
                            @NonNull a_2 beforePlayDispatcher, @NonNull s_2 fullscreenDispatcher,
                            @NonNull e_2 castDispatcher) {
        super(controlBarDispatcher);
        this.playEvents = playbackDispatcher;
        this.playlistEvents = playlistDispatcher;
        this.beforePlayEvents = beforePlayDispatcher;
        this.setupEvents = setupDispatcher;
        this.fullscreenEvents = fullscreenDispatcher;
        this.castEvents = castDispatcher;
        this.model = webPlayer;
    }

    @Override
    public final void attach(PlayerConfig playerConfig) {
        super.attach(playerConfig);
        this.autoStart = playerConfig.c();
        // Texts start as empty strings, so observers see empty values rather than unset ones
        // before the first playlist item arrives.
        this.title.setValue("");
        this.description.setValue("");
        this.posterUrl.setValue("");
        // Initial visibility comes from the config's e() and d(); onFullscreen later overwrites
        // both values.
        this.controlsVisible3.setValue(playerConfig.e());
        this.fullscreenVisible.setValue(playerConfig.d());
        // Each a(type, this) here has a matching b(type, this) in detach; keep the two lists in
        // step when adding an event.
        this.playlistEvents.a(PlaylistEventType.PLAYLIST_ITEM, this);
        this.playlistEvents.a(PlaylistEventType.PLAYLIST_COMPLETE, this);
        this.playEvents.a(PlayType.PLAY, this);
        this.playEvents.a(PlayType.BUFFER, this);
        this.setupEvents.a(ReadyEventType.READY, this);
        this.setupEvents.a(ReadyEventType.SETUP_ERROR, this);
        this.beforePlayEvents.a(SetupEventType.BEFORE_PLAY, this);
        this.fullscreenEvents.a(FullscreenEventType.FULLSCREEN, this);
        this.castEvents.a(DisplayEventType.CAST, this);
    }

    @Override
    public final void detach() {
        super.detach();
        this.playEvents.b(PlayType.PLAY, this);
        this.playlistEvents.b(PlaylistEventType.PLAYLIST_ITEM, this);
        this.playlistEvents.b(PlaylistEventType.PLAYLIST_COMPLETE, this);
        this.setupEvents.b(ReadyEventType.READY, this);
        this.setupEvents.b(ReadyEventType.SETUP_ERROR, this);
        this.beforePlayEvents.b(SetupEventType.BEFORE_PLAY, this);
        this.playEvents.b(PlayType.BUFFER, this);
        this.fullscreenEvents.b(FullscreenEventType.FULLSCREEN, this);
        this.castEvents.b(DisplayEventType.CAST, this);
    }

    @NonNull
    public final LiveData<String> getDescription() {
        return this.description;
    }

    @NonNull
    public final LiveData<String> getPosterUrl() {
        return this.posterUrl;
    }

    @NonNull
    public final LiveData<String> getTitle() {
        return this.title;
    }

    @NonNull
    public final LiveData<Boolean> getFullscreenVisible() {
        return this.fullscreenVisible;
    }


    @NonNull
    public final LiveData<Boolean> getControlsVisible() {
        return this.controlsVisible3;
    }

    @Override
    public final void release() {
        // After this, the handlers below would dereference null fields, so events must no longer
        // reach this object; detach is what unsubscribes it.
        super.release();
        this.playEvents = null;
        this.playlistEvents = null;
        this.beforePlayEvents = null;
        this.setupEvents = null;
        this.fullscreenEvents = null;
        this.castEvents = null;
        this.model = null;
    }

    @Override
    public final void onBeforePlay(BeforePlayEvent beforePlayEvent) {
        // Enabled when j() on the value from the model's f.a() is true or a cast is active;
        // onBuffer and onPlay use the same expression.
        setEnabled(((v_2) this.model.f.a()).j() || this.casting);
    }

    @Override
    public final void onBuffer(BufferEvent bufferEvent) {
        setEnabled(((v_2) this.model.f.a()).j() || this.casting);
    }

    @Override
    public final void onCast(CastEvent castEvent) {
        // Casting has just ended while playback is paused.
        if (casting && !castEvent.a() && this.model.a.b == PlayerState.PAUSED) {
            // Example: casting is true, the event's a() is false and the state is PAUSED, so
            // enabled is forced to true instead of recomputed, and casting then becomes false.
            this.setEnabled(true);
            this.casting = castEvent.a();
        } else {
            // casting is updated first so the recomputation below sees the new value; when a() is
            // true, the overlay is enabled whatever j() returns.
            this.casting = castEvent.a();
            setEnabled(((v_2) this.model.f.a()).j() || this.casting);
        }

    }

    @Override
    public final void onFullscreen(FullscreenEvent fullscreenEvent) {
        // Both flags become the inverse of the event's a(), so a true a() hides both together and
        // a false a() shows both.
        controlsVisible3.setValue(!fullscreenEvent.a());
        fullscreenVisible.setValue(!fullscreenEvent.a());
    }

    @Override
    public final void onPlay(PlayEvent playEvent) {
        setEnabled(((v_2) this.model.f.a()).j() || this.casting);
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playListItemEvent) {
        // Title, description and poster come from n(), getDescription() and i() on the event's
        // b(). Each null is replaced by an empty string, which also keeps the startsWith call
        // below from throwing.
        String title = playListItemEvent.b().n();
        String description = playListItemEvent.b().getDescription();
        String posterUrl = playListItemEvent.b().i();
        if (title == null) {
            title = "";
        }

        if (description == null) {
            description = "";
        }

        if (posterUrl == null) {
            posterUrl = "";
        }

        this.title.setValue(title);
        this.description.setValue(description);
        // A poster URL starting with // gets https: prepended, making a scheme-relative value
        // absolute; other values pass through unchanged.
        if (posterUrl.startsWith("//")) {
            posterUrl = "https:" + posterUrl;
        }

        this.posterUrl.setValue(posterUrl);
    }

    @Override
    public final void onReady(ReadyEvent readyEvent) {
        // autoStart true leaves the overlay disabled at ready, and false enables it.
        this.setEnabled(!this.autoStart);
    }

    @Override
    public final void onSetupError(SetupErrorEvent setupErrorEvent) {
        // A setup error always disables the overlay, and playlist completion below always
        // re-enables it.
        setEnabled(Boolean.FALSE);
    }

    @Override
    public final void onPlaylistComplete(PlaylistCompleteEvent playlistCompleteEvent) {
        setEnabled(Boolean.TRUE);
    }
}
