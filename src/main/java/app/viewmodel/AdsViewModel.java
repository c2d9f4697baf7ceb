/*
 * Drives whether the ads menu component is enabled, based on whether the player configuration
 * carries an ad configuration. attach reads that configuration, publishes hasAds and subscribes to
 * ad-break start and end. detach unsubscribes, and release then clears the dispatcher, so detach
 * has to come first. The component is disabled for each ad break and re-enabled afterwards only
 * when a configuration exists.
 */
package app.viewmodel;

import ads.AdConfig;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.player.controls.ControlsController;
import app.player.controls.SettingsController;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.events.dispatch.a_2;
import com.longtailvideo.jwplayer.events.dispatch.f_2;

import events.AdBreakEndEvent;
import events.AdBreakStartEvent;

import eventtypes.SetupEventType;

import listeners.AdBreakEndListener;
import listeners.AdBreakStartListener;

import state.PlayerStateModel;

public final class AdsViewModel extends ToggleableBaseMenu implements AdBreakEndListener, AdBreakStartListener
{
    private a_2 adEvents;
    public MutableLiveData<Boolean> hasAds;
    public AdConfig adConfig;

    public AdsViewModel(@NonNull PlayerStateModel playerStateModel, @NonNull ControlsController controlsController, @NonNull SettingsController settingsController, @NonNull f_2 controlBarDispatcher, @NonNull a_2 adEventDispatcher) {
        super(controlBarDispatcher, settingsController, playerStateModel, controlsController);
        this.adEvents = adEventDispatcher;
        this.hasAds = new MutableLiveData<>(Boolean.FALSE);
    }

    @Override
    public final void attach(PlayerConfig playerConfig) {
        super.attach(playerConfig);
        AdConfig adConfig = playerConfig.g();
        this.adConfig = adConfig;
        // hasAds and enabled start out equal here; only enabled changes later, with user activity
        // and ad breaks.
        hasAds.setValue(adConfig != null);
        setEnabled(this.adConfig != null);
        this.adEvents.a(SetupEventType.AD_BREAK_START, this);
        this.adEvents.a(SetupEventType.AD_BREAK_END, this);
    }

    @Override
    public final void detach() {
        super.detach();
        this.adEvents.b(SetupEventType.AD_BREAK_START, this);
        this.adEvents.b(SetupEventType.AD_BREAK_END, this);
    }

    public final void setUserActive(boolean userActive) {
        AdConfig adConfig = this.adConfig;
        // A configuration whose isEnabled is false blocks user activity; a null configuration does
        // not, so setUserActive(true) still enables the component then.
        if (adConfig != null && !adConfig.isEnabled()) {
            return;
        }
        setEnabled(userActive);
        if (userActive) {
            onMenuShown();
        }
    }

    @Override
    public final void hide() {
        AdConfig adConfig = this.adConfig;
        // Unlike setUserActive, a null configuration blocks this: super.hide runs only with a
        // configuration that is enabled.
        if (adConfig != null && adConfig.isEnabled()) {
            super.hide();
        }
    }

    @Override
    public final void release() {
        super.release();
        this.adEvents = null;
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        // isEnabled is not checked here, so a disabled configuration still re-enables the
        // component after a break.
        setEnabled(Boolean.valueOf(this.adConfig != null));
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        setEnabled(Boolean.FALSE);
    }
}
