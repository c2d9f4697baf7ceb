/*
 * Hides the player controls through a Runnable that runs on a main-thread Handler. When it runs,
 * it hides the controls, closes the menu and sets controlsHidden to true. detach() removes any
 * pending run of that Runnable, and release() drops the handler and controls references.
 */
package app.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.player.controls.ControlsController;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.events.dispatch.f_2;

import playback.PlaybackController;

public final class AutoHideViewModel extends ComponentBase {
    private final int hideDelayMs = 1000;
    public Runnable hideRunnable;
    public Handler handler;
    public MutableLiveData<Boolean> controlsHidden;
    public final PlaybackController hideTimer;
    public ControlsController controls;

    public AutoHideViewModel(@NonNull PlaybackController timeActions, @NonNull ControlsController controlsManager, @NonNull f_2 sHandler) {
        super(sHandler);
        // The Runnable reaches controls and controlsHidden through the outer instance when it
        // runs, so it has to run before release(), which sets controls to null.
        this.hideRunnable = new Runnable() {
            @Override
            public final void run() {
                AutoHideViewModel.this.controls.hideControls();
                AutoHideViewModel.this.controls.setMenuShowing(false);
                AutoHideViewModel.this.controlsHidden.setValue(true);
            }
        };

        this.controlsHidden = new MutableLiveData<>();
        this.hideTimer = timeActions;
        this.controls = controlsManager;
        // The Handler is bound to the main looper, so the Runnable's LiveData.setValue call runs
        // on the main thread, as setValue requires.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void attach(PlayerConfig config) {
        super.attach(config);
    }

    @Override
    public final void detach() {
        super.detach();
        // The null check covers a detach() that comes after release(), which sets the handler to
        // null.
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(this.hideRunnable);
        }
    }

    @Override
    public final void release() {
        super.release();
        this.handler = null;
        this.controls = null;
    }
}
