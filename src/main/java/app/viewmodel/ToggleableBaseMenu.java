/*
 * Adds lock and show/hide control to a settings submenu. It joins the controls controller's
 * listeners on attach and leaves them on detach, and show, hide and direct enable requests all
 * pass through the lock.
 */
package app.viewmodel;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.events.dispatch.f_2;

import app.player.controls.CastDevice;
import app.player.controls.ControlsController;
import app.player.controls.SettingsController;

import state.PlayerStateModel;

public abstract class ToggleableBaseMenu extends SubmenuViewModel implements ControlsController.Listener, CastDevice {

    protected boolean locked = false;
    protected ControlsController controller2;

    public ToggleableBaseMenu(@NonNull f_2 player,
                              @NonNull SettingsController settingsController,
                              @NonNull PlayerStateModel playerStateModel,
                              @NonNull ControlsController controller) {
        super(player, settingsController, playerStateModel);
        this.controller2 = controller;
    }

    @Override
    public void attach(PlayerConfig config) {
        super.attach(config);
        controller2.listeners.add(this);
    }

    @Override
    public void detach() {
        super.detach();
        this.controller2.listeners.remove(this);
    }

    @Override
    public void setEnabled(Boolean enabled) {
        // A locked menu can only be disabled: true with locked set becomes false, and false stays
        // false.
        enabled &= !this.locked;
        super.setEnabled(enabled);
    }

    @Override
    public void hide() {
        this.setEnabled(false);
    }

    @Override
    public final void show() {
        this.setEnabled(true);
    }

    @Override
    public void release() {
        super.release();
        this.controller2 = null;
    }

    /**
     * Only records the flag; the enabled state changes on the next setEnabled call. Overrides must
     * call super to keep the flag.
     */
    @CallSuper
    @Override
    public void setLocked(boolean isLocked) {
        this.locked = isLocked;
    }
}
