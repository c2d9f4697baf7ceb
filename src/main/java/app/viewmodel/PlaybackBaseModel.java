/*
 * Base for playback components that wraps a SettingsController so subclasses can show or hide the
 * overlay; after release clears it, showOverlay and hideOverlay throw NullPointerException.
 */
package app.viewmodel;

import androidx.annotation.NonNull;

import com.longtailvideo.jwplayer.events.dispatch.f_2;

import app.player.controls.SettingsController;

public abstract class PlaybackBaseModel extends ComponentBase {
    private SettingsController controller;

    public PlaybackBaseModel(@NonNull f_2 eventDispatcher,
                             @NonNull SettingsController controller) {
        super(eventDispatcher);

        this.controller = controller;
    }

    protected final void showOverlay() {
        controller.show();
    }

    protected final void hideOverlay() {
        controller.hide();
    }

    @Override
    public void release() {
        super.release();

        controller = null;
    }
}
