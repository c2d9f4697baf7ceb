/*
 * Base for submenus whose menu state comes from a shared PlayerStateModel. getState returns that
 * model's menuState LiveData. release() drops the model, so getState cannot be used after release.
 */
package app.viewmodel;

import types.MenuState;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.player.controls.SettingsController;

import com.longtailvideo.jwplayer.events.dispatch.f_2;

import state.PlayerStateModel;

public abstract class SubmenuViewModel extends PlaybackBaseModel {
    private PlayerStateModel stateSource;

    public SubmenuViewModel(@NonNull f_2 eventBus, @NonNull SettingsController settingsState, @NonNull PlayerStateModel viewStateSource) {
        super(eventBus, settingsState);
        this.stateSource = viewStateSource;
    }

    public LiveData<MenuState> getState() {
        return stateSource.menuState;
    }

    @Override
    public void release() {
        super.release();
        stateSource = null;
    }
}
