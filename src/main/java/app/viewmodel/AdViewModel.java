/*
 * Exposes ad-break state as LiveData for the player UI. On attach it registers for ad,
 * controls-bar and fullscreen events, then turns each event into observable values: playing state,
 * title, pod label, countdown and skip texts, and positions in milliseconds. User actions go back
 * to the web player as JavaScript strings run through JsBridge. Text templates come from
 * PlayerSettings defaults or, when the advertising config is an AdMessagesConfig, from its
 * messages, with xx or %d rewritten to %1$d for String.format. attach must run before events
 * arrive, and detach must run before release, because release nulls the dispatchers that detach
 * unregisters from.
 */
package app.viewmodel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;

import com.longtailvideo.jwplayer.player.WebPlayer;
import com.longtailvideo.jwplayer.events.dispatch.AdEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.ControlBarDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.ListenerRegistry;
import com.longtailvideo.jwplayer.ui.pip.PipListener;

import app.player.controls.ControlsController;

import events.AdBreakEndEvent;
import events.AdBreakStartEvent;
import events.AdImpressionEvent;
import events.AdPauseEvent;
import events.AdPlayEvent;
import events.AdTextsEvent;
import events.AdTimeEvent;
import events.FullscreenEvent;
import events.PauseReason;
import events.ResumeReason;

import listeners.AdBreakEndListener;
import listeners.AdBreakStartListener;
import listeners.AdControlsListener;
import listeners.AdImpressionListener;
import listeners.AdPauseListener;
import listeners.AdPlayListener;
import listeners.AdTextsListener;
import listeners.AdTimeListener;
import listeners.FullscreenListener;

import eventtypes.AdEventType;
import eventtypes.FullscreenEventType;
import eventtypes.PlaybackEventType;

import java.util.Locale;

import bridge.AdProgressController;
import bridge.JsBridge;
import tracking.AdTracker;
import settings.PlayerSettings;

/**
 * Acts as the listener for every event type it subscribes to, so each handler below runs on the
 * dispatcher's callback and writes straight into LiveData with setValue.
 */
public final class AdViewModel extends ComponentBase implements
        AdBreakEndListener,
        AdBreakStartListener,
        AdImpressionListener,
        AdTextsListener,
        AdPauseListener,
        AdPlayListener,
        AdTimeListener,
        AdControlsListener,
        FullscreenListener,
        ControlsController.ControlsListener {
    /**
     * Fallback texts read from PlayerSettings in attach, used whenever the matching configured
     * message is empty or null.
     */
    private String defaultSkipLabel;
    private String defaultTimeLabel;
    private String defaultDescription;
    /**
     * Public and never written here; onAdBreakStart and onAdBreakEnd copy its current value into
     * adBreakVisible, so callers must set it before those events fire.
     */
    public boolean adBreakActive;
    private boolean adPlaying;
    /**
     * True only when attach saw an AdMessagesConfig; isAdEnabled requires it, so without it
     * setEnabled always passes false to the base class.
     */
    private boolean hasAdConfig;
    private String adId;
    private String introText;
    private AdEventDispatcher adEventHandler;
    private ControlBarDispatcher controlsEvents;
    private ListenerRegistry<FullscreenEventType> fullscreenEvents;
    private PlayerSettings adConfig;
    public PipListener pipListener;
    public ControlsController adHost;
    private AdProgressController adProgressController;
    private WebPlayer playerWrapper;
    public MutableLiveData<Boolean> adControlsVisible;
    private JsBridge jsBridge;
    private AdTracker adTracker;
    private String skipMessage;
    private String timeMessage;
    private String descriptionMessage;
    private String adBreakTitle;
    /**
     * -1 means no skip offset was configured; attach overwrites it from getSkipOffset when an
     * AdMessagesConfig is present.
     */
    private int podSize = -1;
    private String adDescriptionText;
    private String adPodFormat;
    private String podTemplate;
    /**
     * Only fullscreenState starts without a value; each of the other LiveData fields below has a
     * non-null starting value, so observers read "" or 0 rather than null before the first event.
     */
    private MutableLiveData<Boolean> adBreakVisible;
    private MutableLiveData<Boolean> skipEnabled;
    private MutableLiveData<Boolean> fullscreenState;
    private MutableLiveData<String> adMessage;
    private MutableLiveData<String> podLabel;
    private MutableLiveData<String> countdownTemplate;
    private MutableLiveData<String> skipTemplate;
    private MutableLiveData<String> descriptionText;
    private MutableLiveData<Boolean> skipReady;
    private MutableLiveData<String> countdownText;
    private MutableLiveData<String> remainingTimeText;
    private MutableLiveData<Double> adPosition;
    private MutableLiveData<Double> adDuration;
    private MutableLiveData<Double> adPositionMs;
    private MutableLiveData<Double> adDurationMs;
    private MutableLiveData<String> adTitle;
    private MutableLiveData<Boolean> adPlayingState;
    /**
     * Holds the skip offset, not a pod count: onAdTime compares it against the ad position to
     * decide when skipping is allowed; it starts at 0 until attach or refreshAdTexts sets it.
     */
    private MutableLiveData<Integer> adPodSize;

    /**
     * Only creates state and stores collaborators; no listener is registered until attach.
     * controlBarDispatcher goes to the base class, while dispatcher is the one this class later
     * subscribes to for CONTROLS.
     */
    public AdViewModel(
        @NonNull PlayerSettings config,
        @NonNull ControlBarDispatcher controlBarDispatcher,
        @NonNull AdEventDispatcher adEventHandler,
        @NonNull ListenerRegistry<FullscreenEventType> listenerRegistry,
        @NonNull ControlBarDispatcher dispatcher,
        @NonNull JsBridge jsBridge,
        @NonNull AdProgressController adProgressController,
        WebPlayer webPlayer,
        ControlsController controlsController,
        AdTracker adTracker

    ) {
        super(controlBarDispatcher);
        this.playerWrapper = webPlayer;
        this.adHost = controlsController;
        this.fullscreenState = new MutableLiveData<>();
        this.adMessage = new MutableLiveData<>("");
        // The intro text is only the initial pod label; onAdImpression replaces it with a pod
        // string or "" on each impression.
        this.podLabel = new MutableLiveData<>(config.getIntroText());
        this.descriptionText = new MutableLiveData<>("");
        this.countdownText = new MutableLiveData<>("");
        this.adDuration = new MutableLiveData<>(0.0);
        this.adPosition = new MutableLiveData<>(0.0);
        this.adPlayingState = new MutableLiveData<>(Boolean.FALSE);
        this.adBreakVisible = new MutableLiveData<>(Boolean.FALSE);
        this.skipEnabled = new MutableLiveData<>(Boolean.FALSE);
        this.adPodSize = new MutableLiveData<>(0);
        this.skipTemplate = new MutableLiveData<>("");
        this.countdownTemplate = new MutableLiveData<>("");
        this.adTitle = new MutableLiveData<>("");
        this.adControlsVisible = new MutableLiveData<>(Boolean.TRUE);
        this.skipReady = new MutableLiveData<>(Boolean.FALSE);
        this.remainingTimeText = new MutableLiveData<>("");
        this.adPositionMs = new MutableLiveData<>(0.0);
        this.adDurationMs = new MutableLiveData<>(0.0);
        this.adConfig = config;
        this.adEventHandler = adEventHandler;
        this.fullscreenEvents = listenerRegistry;
        this.controlsEvents = dispatcher;
        this.jsBridge = jsBridge;
        this.adProgressController = adProgressController;
        this.adTracker = adTracker;
    }

    /**
     * Computes whole time units left by rounding, e.g. duration 30.0 and pos 12.4 give 17.6,
     * rounded to 18, and as a side effect publishes pos and duration. With formatTimer the pod
     * label is prepended and the joined string is the format, so "Ad 2 of 3 " plus "ends in %1$d"
     * yields "Ad 2 of 3 ends in 18".
     */
    private String formatRemaining(final boolean formatTimer, final double pos, final double duration) {
        int remaining = (int) Math.round(duration - pos);
        adPosition.setValue(pos);
        adDuration.setValue(duration);

        if (formatTimer) {
            return String.format(podLabel.getValue() + descriptionText.getValue(), remaining);
        } else {
            return String.format(descriptionText.getValue(), remaining);
        }
    }

    /**
     * super.attach runs first; the defaults are then read before the config branch so that each
     * template has a fallback when the matching message is empty.
     */
    @Override
    public final void attach(PlayerConfig playerConfig) {
        super.attach(playerConfig);
        this.adPodFormat = this.adConfig.getAdPodFormat();
        this.defaultDescription = this.adConfig.getDefaultDescription();
        this.adBreakTitle = this.adConfig.getAdBreakTitle();
        this.introText = this.adConfig.getIntroText();
        this.defaultSkipLabel = this.adConfig.getDefaultSkipLabel();
        this.defaultTimeLabel = this.adConfig.getDefaultTimeLabel();
        // "xx" or "%d" placeholders become a positional integer format argument
        boolean shouldShowDefaultDescription = TextUtils.isEmpty("");
        // TextUtils.isEmpty("") is true, so this line always sets the default description before
        // any advertising config is checked.
        this.descriptionText.setValue(shouldShowDefaultDescription ? this.defaultDescription : "".replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
        // The assignment inside the condition records hasAdConfig as a side effect. Without an
        // AdMessagesConfig, skipTemplate and countdownTemplate keep their "" start values and
        // adPodSize stays 0.
        if (this.hasAdConfig = playerConfig.getAdvertisingConfig() instanceof com.jwplayer.pub.api.configuration.ads.AdMessagesConfig) {
            com.jwplayer.pub.api.configuration.ads.AdMessagesConfig adConfig = (com.jwplayer.pub.api.configuration.ads.AdMessagesConfig) playerConfig.getAdvertisingConfig();
            this.descriptionMessage = adConfig.getAdMessage();
            shouldShowDefaultDescription = TextUtils.isEmpty(this.descriptionMessage);
            // Example: "Ad ends in XX" becomes "Ad ends in %1$d", because the regex matches xx as
            // a whole word in any case, or a literal %d, and \$ puts a plain dollar sign in the
            // replacement.
            this.descriptionText.setValue(shouldShowDefaultDescription ? this.defaultDescription : this.descriptionMessage.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
            this.skipMessage = adConfig.getSkipMessage();
            shouldShowDefaultDescription = TextUtils.isEmpty(this.skipMessage);
            this.skipTemplate.setValue(shouldShowDefaultDescription ? this.defaultSkipLabel : this.skipMessage.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
            // Both the stored timeMessage and the countdown template come from getSkipText, so
            // refreshAdTexts later rebuilds the countdown template from the same text.
            this.timeMessage = adConfig.getSkipText();
            String skipText = adConfig.getSkipText();
            shouldShowDefaultDescription = TextUtils.isEmpty(skipText);
            this.countdownTemplate.setValue(shouldShowDefaultDescription ? this.defaultTimeLabel : skipText.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
            this.podTemplate = adConfig.getPodMessage();
            Integer podSizeValue = adConfig.getSkipOffset();
            // A null offset maps to -1; that value reaches adPodSize, where onAdTime keeps
            // skipEnabled false because it fails the >= 0 check.
            this.podSize = podSizeValue != null ? podSizeValue : -1;
            this.adPodSize.setValue(this.podSize);
            this.adPosition.setValue(0.0D);
        }

        // Each subscription here has a matching removal in detach; adding a new event type means
        // updating both, or the instance stays registered after detach.
        this.adEventHandler.addListener(AdEventType.AD_IMPRESSION, this);
        this.adEventHandler.addListener(AdEventType.AD_BREAK_START, this);
        this.adEventHandler.addListener(AdEventType.AD_BREAK_END, this);
        this.adEventHandler.addListener(AdEventType.AD_PLAY, this);
        this.adEventHandler.addListener(AdEventType.AD_PAUSE, this);
        this.adEventHandler.addListener(AdEventType.AD_TIME, this);
        this.adEventHandler.addListener(AdEventType.AD_META, this);
        this.controlsEvents.addListener(PlaybackEventType.CONTROLS, this);
        this.fullscreenEvents.addListener(FullscreenEventType.FULLSCREEN, this);
        this.adHost.listeners.add(this);
    }

    /**
     * Unregisters from every source attach added, so it needs the dispatchers and adHost still
     * set, meaning it must run before release.
     */
    @Override
    public final void detach() {
        super.detach();
        this.adEventHandler.removeListener(AdEventType.AD_IMPRESSION, this);
        this.adEventHandler.removeListener(AdEventType.AD_BREAK_START, this);
        this.adEventHandler.removeListener(AdEventType.AD_BREAK_END, this);
        this.adEventHandler.removeListener(AdEventType.AD_PLAY, this);
        this.adEventHandler.removeListener(AdEventType.AD_PAUSE, this);
        this.adEventHandler.removeListener(AdEventType.AD_TIME, this);
        this.adEventHandler.removeListener(AdEventType.AD_META, this);
        this.controlsEvents.removeListener(PlaybackEventType.CONTROLS, this);
        this.fullscreenEvents.removeListener(FullscreenEventType.FULLSCREEN, this);
        this.adHost.listeners.remove(this);
    }

    /**
     * Enabling is gated: true only passes through when UI is enabled in the player config and
     * attach found an AdMessagesConfig.
     */
    @Override
    public final void setEnabled(Boolean enabled) {
        super.setEnabled(enabled && this.isAdEnabled());
    }

    public final LiveData<String> getAdMessage() {
        return this.adMessage;
    }

    public final LiveData<String> getCountdownText() {
        return this.countdownText;
    }

    public final LiveData<String> getAdTitle() {
        return this.adTitle;
    }

    public final LiveData<Boolean> getAdPlayingState() {
        return adPlayingState;
    }

    public final LiveData<Double> getAdDurationMs() {
        return adDurationMs;
    }

    public final LiveData<Double> getAdPositionMs() {
        return adPositionMs;
    }

    public final LiveData<Boolean> getSkipReady() {return this.skipReady;}

    public final LiveData<String> getCountdownTemplate() {return this.countdownTemplate;}

    @Override
    public final void hideAdControls() {
        this.adControlsVisible.setValue(false);
    }

    public final boolean isAdPlaying() {
        return this.adPlaying;
    }

    @Override
    public final void showAdControls() {
        this.adControlsVisible.setValue(true);
    }

    /**
     * Reads the live player config through playerWrapper on each call, so the result follows later
     * config changes.
     */
    public final boolean isAdEnabled() {
        return this.playerWrapper.controller.player.getConfig().isUiEnabled() && this.hasAdConfig;
    }

    /**
     * Drops the dispatcher and adHost references; any later detach, event handler or stopAdTimer
     * call that uses them would throw NullPointerException.
     */
    @Override
    public final void release() {
        super.release();
        this.adEventHandler = null;
        this.controlsEvents = null;
        this.fullscreenEvents = null;
        this.adHost = null;
    }

    public final LiveData<Boolean> getFullscreenState() {
        return this.fullscreenState;
    }

    public final LiveData<Boolean> getAdBreakVisible() {
        return this.adBreakVisible;
    }

    public final LiveData<Boolean> getSkipEnabled() {
        return this.skipEnabled;
    }

    public final LiveData<Boolean> getAdControlsVisible() {
        return this.adControlsVisible;
    }

    /**
     * Cancels the controls auto-hide task, if one is pending on adHost's handler, and stops ad
     * progress tracking.
     */
    public final void stopAdTimer()
    {
        ControlsController ad = this.adHost;
        if (ad.hideTask != null) {
            ad.handler.removeCallbacks(ad.hideTask);
        }

        this.adProgressController.stop();
    }

    /**
     * Marks the wrapper inactive while paused, then asks the web player to pause or resume the ad
     * with the boolean inlined, e.g. "playerInstance.pauseAd(true);".
     */
    public final void setAdPaused(boolean isAdPaused) {
        this.playerWrapper.setActive(!isAdPaused);
        this.jsBridge.executor.execute("playerInstance.pauseAd(" + isAdPaused + ");", true, true);
    }

    public final void pauseAdByUser() {
        JsBridge jsBridge = this.jsBridge;
        PauseReason reason = PauseReason.INTERACTION;
        JsBridge ad = jsBridge;
        // Locale.US keeps the lowercased reason the same on every device locale, e.g. it avoids
        // the Turkish dotless i.
        ad.executor.execute("playerInstance.pauseAd(true, {'reason':'" + reason.toString().toLowerCase(Locale.US) + "'});", true, true);
    }

    /**
     * pipListener is public and set from outside; calling this before it is assigned throws
     * NullPointerException.
     */
    public final void onPipIconClicked() {
        this.pipListener.onClickedPipIcon();
    }

    public final void resumeAdByUser() {
        JsBridge jsBridge = this.jsBridge;
        ResumeReason reason = ResumeReason.INTERACTION;
        JsBridge ad = jsBridge;
        // Same script as pauseAdByUser with false, so the web player resumes the ad and gets an
        // interaction reason.
        ad.executor.execute("playerInstance.pauseAd(false, {'reason':'" + reason.toString().toLowerCase(Locale.US) + "'});", true, true);
    }

    public final void skipAd() {
        this.jsBridge.executor.execute("playerInstance.skipAd();", true, true);
    }

    /**
     * Disables the component, resets the millisecond position to 0 for the next break and cancels
     * any pending controls hide.
     */
    @Override
    public final void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        this.setEnabled(false);
        this.adBreakVisible.setValue(this.adBreakActive);
        this.adPositionMs.setValue(0.0);
        ControlsController ad = this.adHost;
        if (ad.hideTask != null) {
            ad.handler.removeCallbacks(ad.hideTask);
        }
    }

    /**
     * Enabling still depends on isAdEnabled; the skip button is reset to disabled until onAdTime
     * decides otherwise.
     */
    @Override
    public final void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        this.setEnabled(true);
        this.adBreakVisible.setValue(this.adBreakActive);
        this.skipEnabled.setValue(false);
        this.adTitle.setValue(this.adBreakTitle);
    }

    /**
     * Stores the impression's message, id and description, then rebuilds the pod label for the
     * current ad.
     */
    @Override
    public final void onAdImpression(AdImpressionEvent adImpressionEvent) {
        this.adMessage.setValue(adImpressionEvent.getMessage());
        this.adId = adImpressionEvent.getAdId();
        this.adDescriptionText = adImpressionEvent.getDescription();
        String adPodString = "";
        int adLength = adImpressionEvent.getPodCount();
        int adCurrent = adImpressionEvent.getPodIndex();
        // The pod label is only shown when the break holds more than one ad
        if (adLength > 1) {
            if (this.podTemplate != null && !this.podTemplate.equals("")) {
                adPodString = this.podTemplate
                        .replace("__AD_POD_CURRENT__", Integer.toString(adCurrent))
                        .replace("__AD_POD_LENGTH__", Integer.toString(adLength));
            } else {
                // With no pod template, the configured format gets the index and count in that
                // order, so its placeholders must expect two arguments.
                adPodString = String.format(this.adPodFormat, adCurrent, adLength);
            }
        }
        this.podLabel.setValue(adPodString);
    }

    /**
     * Cancels the hide scheduled in onAdPlay, so a pending hide does not run while the ad is
     * paused.
     */
    @Override
    public final void onAdPause(AdPauseEvent adPauseEvent) {
        this.adPlaying = false;
        this.adPlayingState.setValue(false);

        ControlsController ad = this.adHost;
        if (ad.hideTask != null) {
            ad.handler.removeCallbacks(ad.hideTask);
        }
    }

    /**
     * Each play event asks adHost to schedule a hide of the controls; onAdPause, onAdBreakEnd and
     * stopAdTimer cancel it.
     */
    @Override
    public final void onAdPlay(AdPlayEvent adPlayEvent) {
        this.adPlaying = true;
        this.adPlayingState.setValue(true);
        this.adHost.scheduleHide();
    }

    /**
     * Each tick rebuilds both countdown texts, the millisecond position and duration, and the skip
     * state from the event's position and duration.
     */
    @Override
    public final void onAdTime(AdTimeEvent evt) {
        this.countdownText.setValue(this.formatRemaining(true, evt.getPosition(), evt.getDuration()));
        this.remainingTimeText.setValue(this.formatRemaining(false, evt.getPosition(), evt.getDuration()));

        double pos = evt.getPosition();
        double duration = evt.getDuration();
        // Converts to milliseconds and truncates, e.g. 12.3456 gives 12345.6, which becomes 12345;
        // Math.abs keeps the published values non-negative.
        Double posSecs = pos * 1000;
        Double durationSecs = duration * 1000;
        int posAbs = Math.abs(posSecs.intValue());
        int durationAbs = Math.abs(durationSecs.intValue());
        this.adDurationMs.setValue((double) durationAbs);
        this.adPositionMs.setValue((double) posAbs);

        // Unboxes adPodSize, which is always non-null here because it starts at 0 and is only set
        // from an int.
        int podSizeValue = adPodSize.getValue();
        int currentTime = (int) Math.floor(evt.getPosition());
        // Skipping is offered only when the offset is non-negative and shorter than the ad, e.g.
        // offset 5 with duration 30 is true, offset 40 is false.
        this.skipEnabled.setValue(podSizeValue < evt.getDuration() && podSizeValue >= 0);

        // Example: offset 5 at position 3.7 floors to 3, leaving 2, so the template is filled with
        // 2; at 5.1, remaining is 0 and skipReady turns true. With an offset of -1 remaining is
        // always negative, so skipReady is true while skipEnabled stays false.
        int remaining = podSizeValue - currentTime;
        boolean isSkippable = remaining <= 0;
        this.skipReady.setValue(isSkippable);
        // Once skippable, the countdown falls back to the default time label, overwriting whatever
        // attach or refreshAdTexts set.
        this.countdownTemplate.setValue(isSkippable ? this.defaultTimeLabel : String.format(this.skipTemplate.getValue(), remaining));
    }

    /**
     * Mirrors the event's fullscreen flag so observers can adapt the ad layout.
     */
    @Override
    public final void onFullscreen(FullscreenEvent fullscreenEvent) {
        this.fullscreenState.setValue(fullscreenEvent.isFullscreen());
    }

    /**
     * Rebuilds the three templates from messages stored in attach, using the same empty checks and
     * placeholder rewrite, and takes the skip offset from the event; without a prior
     * AdMessagesConfig the stored messages are null, so the defaults are used.
     */
    @Override
    public final void refreshAdTexts(AdTextsEvent adTextsEvent) {
        int adPodSizeValue = adTextsEvent.getSkipOffset();
        boolean shouldShowDefaultDescription = TextUtils.isEmpty(this.descriptionMessage);
        this.descriptionText.setValue(shouldShowDefaultDescription ? this.defaultDescription : this.descriptionMessage.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
        shouldShowDefaultDescription = TextUtils.isEmpty(this.skipMessage);
        this.skipTemplate.setValue(shouldShowDefaultDescription ? this.defaultSkipLabel : this.skipMessage.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
        shouldShowDefaultDescription = TextUtils.isEmpty(this.timeMessage);
        this.countdownTemplate.setValue(shouldShowDefaultDescription ? this.defaultTimeLabel : this.timeMessage.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
        // Updated last, so the next onAdTime tick uses the new skip offset together with the
        // refreshed skipTemplate.
        this.adPodSize.setValue(adPodSizeValue);
    }
}
