package app.viewmodel;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.events.dispatch.ControlBarDispatcher;

import events.ControlsChangedEvent;

import eventtypes.PlaybackEventType;

import listeners.ControlsChangedListener;

/**
 * Base class for view model components and controllers. Tracks whether the component is enabled
 * and whether the player controls are visible.
 */
public abstract class ComponentBase implements ControlsChangedListener {
    /**
     * The event dispatcher used to listen for controls events.
     */
    @Nullable
    protected ControlBarDispatcher player;
    /**
     * Indicates if the component has been attached after the config has been initially set
     */
    protected boolean attached;

    /**
     * Starts as false rather than null.
     */
    private MutableLiveData<Boolean> enabled;
    public MutableLiveData<Boolean> controlsVisible;

    public ComponentBase(@NonNull ControlBarDispatcher player) {
        this.player = player;
        this.enabled = new MutableLiveData<>(false);
        this.controlsVisible = new MutableLiveData<>(false);
    }

    @Override
    public void onControlsChanged(ControlsChangedEvent event) {
        setControlsVisible(event.getControls());
    }

    /**
     * Registers the listeners for the given config and resets the component to disabled.
     * @CallSuper This method must be called via super in overriding methods.
     */
    @CallSuper
    public void attach(PlayerConfig config) {
        // Detach first if already attached
        if (attached) {
            detach();
        }
        this.setEnabled(false);
        player.addListener(PlaybackEventType.CONTROLS, this);
        setControlsVisible(true);
        attached = true;
    }

    public void setControlsVisible(Boolean visible) {
        this.controlsVisible.setValue(visible);
    }

    /**
     * The inverse implementation of attach() which removes the listeners added there.
     * @CallSuper This method must be called via super in overriding methods.
     */
    @CallSuper
    public void detach() {
        player.removeListener(PlaybackEventType.CONTROLS, this);
        attached = false;
    }

    @NonNull
    public LiveData<Boolean> getEnabled() {
        return enabled;
    }

    /**
     * Writes only when the value changes or nothing valid is stored, so observers are not notified
     * for repeats. A null argument compares as false, but it is stored as null when the current
     * value is true or null.
     */
    public void setEnabled(Boolean enabled) {
        boolean value = this.enabled.getValue() != null ? this.enabled.getValue() : false;
        boolean argValue = enabled != null ? enabled : false;
        if (value != argValue || this.enabled.getValue() == null) {
            this.enabled.setValue(enabled);
        }
    }


    /**
     * Detaches the component and drops its reference to the event dispatcher.
     * @CallSuper This method must be called via super in overriding methods.
     */
    @CallSuper
    public void release() {
        // Must call detach before removing the reference to the listener
        detach();
        this.player = null;
    }
}
