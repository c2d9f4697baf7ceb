/*
 * Delivers ad events, plus the before-play and before-complete events, to their registered
 * listeners on the handler supplied at construction. The base class keeps one listener set per
 * event type and posts each dispatch to that handler. This class only maps each event type to its
 * concrete event class and listener callback. Every case casts the event and then each listener in
 * the set, so the event passed to dispatch must match the class its type expects.
 * FilteredEventDispatcher subscribes here for ad break start and end to drive its filtering.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import events.AdBreakEndEvent;
import events.AdBreakIgnoredEvent;
import events.AdBreakStartEvent;
import events.AdClickEvent;
import events.AdCompanionsEvent;
import events.AdCompleteEvent;
import events.AdErrorEvent;
import events.AdImpressionEvent;
import events.AdLoadedEvent;
import events.AdLoadedXmlEvent;
import events.AdMetaEvent;
import events.AdPauseEvent;
import events.AdPlayEvent;
import events.AdRequestEvent;
import events.AdScheduleEvent;
import events.AdSkippedEvent;
import events.AdStartedEvent;
import events.AdTimeEvent;
import events.AdViewableImpressionEvent;
import events.AdWarningEvent;
import events.BeforeCompleteEvent;
import events.BeforePlayEvent;
import events.EventListener;
import events.PlayerEvent;

import listeners.AdBreakEndListener;
import listeners.AdBreakIgnoredListener;
import listeners.AdBreakStartListener;
import listeners.AdClickListener;
import listeners.AdCompanionsListener;
import listeners.AdCompleteListener;
import listeners.AdErrorListener;
import listeners.AdImpressionListener;
import listeners.AdLoadedListener;
import listeners.AdLoadedXmlListener;
import listeners.AdMetaListener;
import listeners.AdPauseListener;
import listeners.AdPlayListener;
import listeners.AdRequestListener;
import listeners.AdScheduleListener;
import listeners.AdSkippedListener;
import listeners.AdStartedListener;
import listeners.AdTimeListener;
import listeners.AdViewableImpressionListener;
import listeners.AdWarningListener;
import listeners.BeforeCompleteListener;
import listeners.BeforePlayListener;

import eventtypes.SetupEventType;

import java.util.Set;

/**
 * Keyed by SetupEventType; a constant that reaches dispatchToListeners without a matching case
 * falls out of the switch, and no listener is called.
 */
public final class AdEventDispatcher extends EventDispatcher<SetupEventType> {

    /**
     * The handler decides which thread listeners run on; addListener and removeListener still run
     * synchronously on the caller's thread.
     */
    public AdEventDispatcher(Handler handler) {
        super(handler);
    }

    /**
     * Runs inside the runnable posted by EventDispatcher.dispatch, so it executes on the handler's
     * thread after dispatch has returned. The listener casts rely on addListener having checked
     * each listener against the type's listener class. The event cast has no such check, so a
     * mismatched event throws ClassCastException on the handler thread.
     */
    @Override
    final void dispatchToListeners(SetupEventType type, Set<EventListener> listeners, PlayerEvent event) {
        switch (type) {
            // FilteredEventDispatcher registers here and reads the ad client from this event,
            // turning its filter on only for IMA_DAI.
            case AD_BREAK_START: {
                AdBreakStartEvent e = (AdBreakStartEvent) event;
                // The set is a CopyOnWriteArraySet, so the loop walks a snapshot in insertion
                // order; a listener removed by another listener during this loop is still called
                // this time.
                for (EventListener listener : listeners) {
                    ((AdBreakStartListener) listener).onAdBreakStart(e);
                }
                // Each break is required: falling through would reach the next case's cast and
                // throw ClassCastException for the wrong event class.
                break;
            }
            // FilteredEventDispatcher also registers here; its callback clears its filter for any
            // break end, whatever the client.
            case AD_BREAK_END: {
                AdBreakEndEvent e = (AdBreakEndEvent) event;
                for (EventListener listener : listeners) {
                    ((AdBreakEndListener) listener).onAdBreakEnd(e);
                }
                break;
            }
            case AD_BREAK_IGNORED: {
                AdBreakIgnoredEvent e = (AdBreakIgnoredEvent) event;
                for (EventListener listener : listeners) {
                    ((AdBreakIgnoredListener) listener).onAdBreakIgnored(e);
                }
                break;
            }
            case AD_CLICK: {
                AdClickEvent e = (AdClickEvent) event;
                for (EventListener listener : listeners) {
                    ((AdClickListener) listener).onAdClick(e);
                }
                break;
            }
            case AD_COMPANIONS: {
                AdCompanionsEvent e = (AdCompanionsEvent) event;
                for (EventListener listener : listeners) {
                    ((AdCompanionsListener) listener).onAdCompanions(e);
                }
                break;
            }
            case AD_COMPLETE: {
                AdCompleteEvent e = (AdCompleteEvent) event;
                for (EventListener listener : listeners) {
                    ((AdCompleteListener) listener).onAdComplete(e);
                }
                break;
            }
            // If one listener throws, the exception leaves the loop, and the remaining listeners
            // in the set are not called for this event.
            case AD_ERROR: {
                AdErrorEvent e = (AdErrorEvent) event;
                for (EventListener listener : listeners) {
                    ((AdErrorListener) listener).onAdError(e);
                }
                break;
            }
            case AD_WARNING: {
                AdWarningEvent e = (AdWarningEvent) event;
                for (EventListener listener : listeners) {
                    ((AdWarningListener) listener).onAdWarning(e);
                }
                break;
            }
            // The event is cast once before the loop, so every listener receives the same
            // instance; any change one listener makes to it is seen by those called after it.
            case AD_IMPRESSION: {
                AdImpressionEvent e = (AdImpressionEvent) event;
                for (EventListener listener : listeners) {
                    ((AdImpressionListener) listener).onAdImpression(e);
                }
                break;
            }
            case AD_META: {
                AdMetaEvent e = (AdMetaEvent) event;
                for (EventListener listener : listeners) {
                    ((AdMetaListener) listener).onAdMeta(e);
                }
                break;
            }
            case AD_PAUSE: {
                AdPauseEvent e = (AdPauseEvent) event;
                for (EventListener listener : listeners) {
                    ((AdPauseListener) listener).onAdPause(e);
                }
                break;
            }
            case AD_LOADED: {
                AdLoadedEvent e = (AdLoadedEvent) event;
                for (EventListener listener : listeners) {
                    ((AdLoadedListener) listener).onAdLoaded(e);
                }
                break;
            }
            case AD_LOADED_XML: {
                AdLoadedXmlEvent e = (AdLoadedXmlEvent) event;
                for (EventListener listener : listeners) {
                    ((AdLoadedXmlListener) listener).onAdLoadedXml(e);
                }
                break;
            }
            case AD_PLAY: {
                AdPlayEvent e = (AdPlayEvent) event;
                for (EventListener listener : listeners) {
                    ((AdPlayListener) listener).onAdPlay(e);
                }
                break;
            }
            case AD_REQUEST: {
                AdRequestEvent e = (AdRequestEvent) event;
                for (EventListener listener : listeners) {
                    ((AdRequestListener) listener).onAdRequest(e);
                }
                break;
            }
            case AD_SCHEDULE: {
                AdScheduleEvent e = (AdScheduleEvent) event;
                for (EventListener listener : listeners) {
                    ((AdScheduleListener) listener).onAdSchedule(e);
                }
                break;
            }
            case AD_SKIPPED: {
                AdSkippedEvent e = (AdSkippedEvent) event;
                for (EventListener listener : listeners) {
                    ((AdSkippedListener) listener).onAdSkipped(e);
                }
                break;
            }
            case AD_STARTED: {
                AdStartedEvent e = (AdStartedEvent) event;
                for (EventListener listener : listeners) {
                    ((AdStartedListener) listener).onAdStarted(e);
                }
                break;
            }
            // Each dispatch posts its own runnable, and the handler runs posts in the order they
            // were queued, so listeners see AD_TIME events in dispatch order.
            case AD_TIME: {
                AdTimeEvent e = (AdTimeEvent) event;
                for (EventListener listener : listeners) {
                    ((AdTimeListener) listener).onAdTime(e);
                }
                break;
            }
            // BEFORE_PLAY and BEFORE_COMPLETE are routed through this dispatcher as well, so their
            // listeners are registered here under SetupEventType constants.
            case BEFORE_PLAY: {
                BeforePlayEvent e = (BeforePlayEvent) event;
                for (EventListener listener : listeners) {
                    ((BeforePlayListener) listener).onBeforePlay(e);
                }
                break;
            }
            case BEFORE_COMPLETE: {
                BeforeCompleteEvent e = (BeforeCompleteEvent) event;
                for (EventListener listener : listeners) {
                    ((BeforeCompleteListener) listener).onBeforeComplete(e);
                }
                break;
            }
            // A listener added after dispatch was called, but before the posted runnable runs, is
            // included, because the set is read when the loop starts, not when dispatch is called.
            case AD_VIEWABLE_IMPRESSION: {
                AdViewableImpressionEvent e = (AdViewableImpressionEvent) event;
                for (EventListener listener : listeners) {
                    ((AdViewableImpressionListener) listener).onAdViewableImpression(e);
                }
                break;
            }
        }
    }
}
