/*
 * Builds and wires a complete player from an Android view, a web view for the scripting side, a
 * config and an optional subscriber, and returns the PlayerImpl that ties the parts together.
 * Construction runs in dependency order. First comes cast detection, then seventeen event
 * channels, each with a parser, a handler and two dispatchers. After that come bridges that all
 * share one web view, then providers, ads, the core, the scripting APIs and the UI controllers.
 * Most components take dispatchers from the two h_2 sets held by the event hub, so they share one
 * event fabric. At the end a fullscreen handler is ensured and every collected subscriber is told
 * the player is ready.
 */
package player;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Rational;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.mediarouter.media.MediaRouter;

import adbridge.AdBridge;

import api.Player2;

import bridge.ControlsBridge;
import bridge.PictureInPictureBridge;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.jwplayer.b.f_2;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.ui.views.ControlsContainerView;
import com.longtailvideo.jwplayer.c.i_2;
import com.longtailvideo.jwplayer.events.dispatch.a_2;
import com.longtailvideo.jwplayer.events.dispatch.k_2;
import com.longtailvideo.jwplayer.events.dispatch.l_2;
import com.longtailvideo.jwplayer.events.dispatch.n_2;
import com.longtailvideo.jwplayer.events.dispatch.o_2;
import com.longtailvideo.jwplayer.events.dispatch.p_2;
import com.longtailvideo.jwplayer.events.dispatch.q_2;
import com.longtailvideo.jwplayer.events.dispatch.r_2;
import com.longtailvideo.jwplayer.events.dispatch.s_2;
import com.longtailvideo.jwplayer.events.dispatch.u_2;
import com.longtailvideo.jwplayer.events.dispatch.v_2;
import com.longtailvideo.jwplayer.events.parse.h_2;
import com.longtailvideo.jwplayer.player.a0_2;
import com.longtailvideo.jwplayer.provider.x_2;
import com.longtailvideo.jwplayer.provider.y_2;
import com.longtailvideo.jwplayer.player.c0_2;
import com.longtailvideo.jwplayer.player.d_2;
import com.longtailvideo.jwplayer.player.w_2;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;

import controls.ControlsBinder;
import controls.UiController;
import controls.VisibilityController;

import core.AdPlaybackState;
import core.PlayerDefaults;
import core.PlayerImpl;

import device.DeviceInfo;

import display.ScreenInfo;

import events.AdvertisingEvent;
import events.AudioEvent;
import events.BufferEvent;
import events.CaptionsEvent;
import events.CastEvent;
import events.ControlsEvent;
import events.GeneralEvent;
import events.PipEvent;
import events.PlaylistEvent;
import events.RelatedEvent;
import events.ResizeEvent;
import events.SeekEvent;
import events.ViewabilityEvent;
import events.VolumeEvent;

import formats.FormatDetector;

import fullscreen.DeviceHelper;
import fullscreen.FullscreenHandlerFactory;
import fullscreen.FullscreenHolder;
import fullscreen.OrientationHelper;
import fullscreen.SystemUiHelper;

import fullscreenui.FullscreenDialog;
import fullscreenui.FullscreenHandler;

import ima.AdContainerHelper;
import ima.ImaAdsController;
import ima.ImaProviderWrapper;

import imaconfig.RenderingSettingsBuilder;
import imaconfig.RequestBuilder;

import imadai.DaiController;
import imadai.StreamRequestFactory;

import interop.WebEventRelay;

import jsapi.CaptionsApi;
import jsapi.CastApi;
import jsapi.ConfigApi;
import jsapi.ControlsApi;
import jsapi.DisplayApi;
import jsapi.MediaApi;
import jsapi.PlayerApi;
import jsapi.PlaylistApi;
import jsapi.UiApi;

import lifecycleevents.LifecycleEvent;

import media.MediaUtil;

import meta.BuildInfo;
import meta.PlaybackTracker;

import offline.download.DownloadSource;

import overlays.OverlayStateTracker;

import providers.ProviderController;
import providers.ProviderRegistry;
import providers.RequestTimer;

import related.RelatedLoader;
import related.RelatedParser;

import storage.LocalStorage;

import support.CastAvailabilityChecker;
import support.CastFeature;
import support.FileHelper;
import support.ModuleLoader;
import support.PlayerWatcher;
import support.TaskRunner;
import support.UriBuilder;

import thumbnails.ThumbnailLoader;
import thumbnails.ThumbnailParser;

import util.AdTagHelper;
import util.ImaHelper;
import util.ParserFactory;
import util.Store;
import util.StoreFactory;
import util.TimeSource;
import util.VastHelper;

import web.WebPlayerBridge;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static construction code and no fields. Each call to create builds a fresh object
 * graph. The one exception is the availability flags kept on the CastFeature constants, which
 * persist across calls.
 */
public final class PlayerInitializer {

    /**
     * Must end up on the main thread: the thread check further down throws IllegalStateException
     * otherwise, and the no-argument Handler constructors bind to the calling thread's looper. On
     * the inline path every non-null subscriber has received onPlayerInitialized before this
     * returns. companionView is used only by the IMA and DAI controllers. apiView is the web view
     * wrapped by the shared bridge. downloadSource goes only to the provider factories and the
     * ExoPlayer factory.
     */
    public static Player2 create(Context ctx, LifecycleOwner lifecycleOwner, JWPlayerView jwPlayer,
                               ViewGroup companionView, WebView apiView, PlayerConfig config,
                               Player2.EventSubscriber eventSubscriber, DownloadSource downloadSource) {

        // -- Cast availability detection --
        new ModuleLoader();
        // The flag lives on the enum constant, so once one call finds the classes, later calls in
        // the same process skip the check. A false result is checked again on every call.
        CastFeature cast = CastFeature.CHROMECAST;
        if (!cast.available) {
            cast.available = CastAvailabilityChecker.isAvailable(cast.className);
        }
        // chromecastAvailable is true only when both the class check and f_2.a(ctx) pass. If the
        // classes are absent, f_2 is never touched.
        boolean chromecastAvailable;
        if (cast.available) {
            new f_2();
            chromecastAvailable = f_2.a(ctx);
        } else {
            chromecastAvailable = false;
        }
        // Models whose name starts with AFT are kept out of cast even when detection succeeds. For
        // such a model fireTvModel is true, so castContext and mediaRouter stay null. Build.MODEL
        // is read once here and reused for the second check below.
        String model = Build.MODEL;
        boolean fireTvModel = model.startsWith("AFT");
        // sessionManager is never assigned, so its only role is to supply null as the fallback
        // when castContext is null in the UI setup.
        SessionManager sessionManager = null;
        CastContext castContext;
        MediaRouter mediaRouter;
        // castContext and mediaRouter are non-null only on this branch. Everything later that
        // takes them, including the cast route manager, the cast player and the UI controller,
        // must therefore accept null.
        if (!fireTvModel && chromecastAvailable) {
            castContext = CastContext.getSharedInstance(ctx.getApplicationContext());
            mediaRouter = MediaRouter.getInstance(ctx.getApplicationContext());
        } else {
            castContext = null;
            mediaRouter = null;
        }

        // Slot 0 of each two-slot dispatcher array ends up in the primary h_2 set and slot 1 in
        // the secondary set. Each event handler receives the whole array, so a handler feeds the
        // very dispatcher objects that the sets expose.
        a_2[] advertisingDispatchers = new a_2[2];
        // The no-argument constructor binds mainHandler to the calling thread's looper. This one
        // handler is shared by every dispatcher, event handler and controller below.
        Handler mainHandler = new Handler();
        // subscribers is a raw list shared with the handler bundle, both provider factories and
        // the UI controller. Items are added to it at several points below, and the final loop
        // casts each one to Player2.EventSubscriber.
        ArrayList subscribers = new ArrayList<>();
        // statusDispatcher goes to the web relay, the cast player, both provider factories and the
        // UI controller.
        l_2 statusDispatcher = new l_2(mainHandler);
        Looper mainLooper = ctx.getMainLooper();
        // Unlike mainHandler, looperHandler targets the context's main looper explicitly. It feeds
        // only the chain that ends in itemListener.
        Handler looperHandler = new Handler(mainLooper);
        com.longtailvideo.jwplayer.c.g_2 mainPoster = new com.longtailvideo.jwplayer.c.g_2(looperHandler);
        i_2 itemTracker = new i_2(mainPoster);
        // itemListener is registered for playlist-item and setup-error events below. It is also
        // passed to the web setup, the provider factories, the core and PlayerImpl, and the
        // ExoPlayer factory reads its a field.
        com.longtailvideo.jwplayer.c.c itemListener = new com.longtailvideo.jwplayer.c.c(itemTracker);
        Context ctxApp = ctx.getApplicationContext();
        // webViewBridge is the single c0_2 built over apiView and the application context. Every
        // bridge and scripting API below wraps this same instance, so they all reach one web view.
        c0_2 webViewBridge = new c0_2(ctxApp, apiView);
        WebEventRelay webEventRelay = new WebEventRelay(webViewBridge, statusDispatcher);
        com.longtailvideo.jwplayer.n.b_2 screenBridge = new com.longtailvideo.jwplayer.n.b_2(webViewBridge);
        ControlsBridge controlsBridge = new ControlsBridge(webViewBridge);
        PictureInPictureBridge pipBridge = new PictureInPictureBridge(webViewBridge);
        // The chained assignment stores the dispatcher in the array and also keeps a local name
        // for it. The local is needed because the playback, metadata and seek dispatchers take it
        // as a constructor argument.
        a_2 advertisingDispatcher = advertisingDispatchers[0] = new a_2(mainHandler);
        a_2 advertisingDispatcher2 = advertisingDispatchers[1] = new a_2(mainHandler);
        com.longtailvideo.jwplayer.f.a.c.a_2 advertisingParser = new com.longtailvideo.jwplayer.f.a.c.a_2();

        // -- Event handlers, each with a primary and a secondary dispatcher --
        com.longtailvideo.jwplayer.f.a.a.e_2[] castDispatchers = new com.longtailvideo.jwplayer.f.a.a.e_2[2];
        // Every array has exactly two slots, because exactly one primary and one secondary
        // dispatcher is filled in per kind.
        s_2[] resizeDispatchers = new s_2[2];
        k_2[] generalDispatchers = new k_2[2];
        v_2[] volumeDispatchers = new v_2[2];
        u_2[] viewabilityDispatchers = new u_2[2];
        com.longtailvideo.jwplayer.f.a.a.t_2[] seekDispatchers = new com.longtailvideo.jwplayer.f.a.a.t_2[2];
        n_2[] pipDispatchers = new n_2[2];
        r_2[] relatedDispatchers = new r_2[2];
        q_2[] qualityDispatchers = new q_2[2];
        com.longtailvideo.jwplayer.f.a.a.m_2[] metadataDispatchers = new com.longtailvideo.jwplayer.f.a.a.m_2[2];
        com.longtailvideo.jwplayer.f.a.a.f_2[] controlsDispatchers = new com.longtailvideo.jwplayer.f.a.a.f_2[2];
        com.longtailvideo.jwplayer.f.a.a.d[] captionsDispatchers = new com.longtailvideo.jwplayer.f.a.a.d[2];
        com.longtailvideo.jwplayer.f.a.a.c[] bufferDispatchers = new com.longtailvideo.jwplayer.f.a.a.c[2];
        com.longtailvideo.jwplayer.f.a.a.b_2[] audioDispatchers = new com.longtailvideo.jwplayer.f.a.a.b_2[2];
        o_2[] playbackDispatchers = new o_2[2];
        p_2[] playlistDispatchers = new p_2[2];
        // Each event handler gets its own fresh Handler plus the shared mainHandler, the web view,
        // a name string, the event class, its parser and its dispatcher array.
        Handler advertisingUiHandler = new Handler();
        Class advertisingEventType = AdvertisingEvent.class;
        // Both advertising slots are filled above before this handler is built, so it receives the
        // complete array.
        com.longtailvideo.jwplayer.f.a.d.c advertisingEventHandler = new com.longtailvideo.jwplayer.f.a.d.c<>(advertisingUiHandler, mainHandler, apiView,
                "AdvertisingEventHandler", advertisingEventType, advertisingParser, advertisingDispatchers);

        // The playlist dispatcher must exist before the playback, metadata and seek dispatchers,
        // because each of them takes it as an argument.
        p_2 playlistDispatcher = new p_2(mainHandler);
        playlistDispatchers[0] = playlistDispatcher;
        p_2 playlistDispatcher2 = playlistDispatchers[1] = new p_2(mainHandler);
        // ParserFactory.create is called separately for the playlist, related, cast and
        // item-loader paths instead of sharing one result.
        com.jwplayer.a.c.a.t_2 playlistItemParser = ParserFactory.create();
        com.longtailvideo.jwplayer.f.a.c.p_2 playlistParser = new com.longtailvideo.jwplayer.f.a.c.p_2(playlistItemParser);
        Handler playlistUiHandler = new Handler();
        com.longtailvideo.jwplayer.f.a.d.c playlistEventHandler = new com.longtailvideo.jwplayer.f.a.d.c<>(playlistUiHandler, mainHandler, apiView,
                "PlaylistEventHandler", PlaylistEvent.class, playlistParser, playlistDispatchers);

        // Both playback dispatchers, the secondary one included, receive the primary playlist and
        // primary advertising dispatchers, not the secondary ones.
        o_2 playbackDispatcher = playbackDispatchers[0] = new o_2(mainHandler, playlistDispatcher, advertisingDispatcher);
        o_2 playbackDispatcher2 = playbackDispatchers[1] = new o_2(mainHandler, playlistDispatcher, advertisingDispatcher);
        com.longtailvideo.jwplayer.f.a.c.k_2 playbackStateParser = new com.longtailvideo.jwplayer.f.a.c.k_2();
        com.longtailvideo.jwplayer.f.a.c.o_2 playbackParser = new com.longtailvideo.jwplayer.f.a.c.o_2();
        Handler playbackUiHandler = new Handler();
        // The playback handler is an e_2 rather than the generic c handler. It takes no event
        // class and gets an extra playbackStateParser after its dispatcher array.
        com.longtailvideo.jwplayer.f.a.d.e_2 playbackEventHandler = new com.longtailvideo.jwplayer.f.a.d.e_2(playbackUiHandler, mainHandler, apiView,
                "PlaybackEventHandler", playbackParser, playbackDispatchers, playbackStateParser);

        com.longtailvideo.jwplayer.f.a.a.b_2 audioDispatcher = audioDispatchers[0] = new com.longtailvideo.jwplayer.f.a.a.b_2(mainHandler);
        com.longtailvideo.jwplayer.f.a.a.b_2 audioDispatcher2 = audioDispatchers[1] = new com.longtailvideo.jwplayer.f.a.a.b_2(mainHandler);
        com.longtailvideo.jwplayer.f.a.c.b_2 audioParser = new com.longtailvideo.jwplayer.f.a.c.b_2();
        Handler audioUiHandler = new Handler();
        com.longtailvideo.jwplayer.f.a.d.c audioEventHandler = new com.longtailvideo.jwplayer.f.a.d.c<>(audioUiHandler, mainHandler, apiView,
                "AudioEventHandler", AudioEvent.class, audioParser, audioDispatchers);

        com.longtailvideo.jwplayer.f.a.a.c bufferDispatcher = bufferDispatchers[0] = new com.longtailvideo.jwplayer.f.a.a.c(mainHandler);
        com.longtailvideo.jwplayer.f.a.a.c bufferDispatcher2 = bufferDispatchers[1] = new com.longtailvideo.jwplayer.f.a.a.c(mainHandler);
        com.longtailvideo.jwplayer.f.a.c.c bufferParser = new com.longtailvideo.jwplayer.f.a.c.c();
        Handler bufferUiHandler = new Handler();
        com.longtailvideo.jwplayer.f.a.d.c bufferEventHandler = new com.longtailvideo.jwplayer.f.a.d.c<>(bufferUiHandler, mainHandler, apiView,
                "BufferEventHandler", BufferEvent.class, bufferParser, bufferDispatchers);

        // Captions, buffer, audio and controls dispatchers take only mainHandler. Playback,
        // metadata and seek dispatchers also depend on other dispatchers.
        com.longtailvideo.jwplayer.f.a.a.d captionsDispatcher = captionsDispatchers[0] = new com.longtailvideo.jwplayer.f.a.a.d(mainHandler);
        com.longtailvideo.jwplayer.f.a.a.d captionsDispatcher2 = captionsDispatchers[1] = new com.longtailvideo.jwplayer.f.a.a.d(mainHandler);
        com.longtailvideo.jwplayer.f.a.c.d captionsParser = new com.longtailvideo.jwplayer.f.a.c.d();
        Handler captionsUiHandler = new Handler();
        com.longtailvideo.jwplayer.f.a.d.c captionsEventHandler = new com.longtailvideo.jwplayer.f.a.d.c<>(captionsUiHandler, mainHandler, apiView,
                "CaptionsEventHandler", CaptionsEvent.class, captionsParser, captionsDispatchers);

        com.longtailvideo.jwplayer.f.a.a.f_2 controlsDispatcher = controlsDispatchers[0] = new com.longtailvideo.jwplayer.f.a.a.f_2(mainHandler);
        com.longtailvideo.jwplayer.f.a.a.f_2 controlsDispatcher2 = controlsDispatchers[1] = new com.longtailvideo.jwplayer.f.a.a.f_2(mainHandler);
        com.longtailvideo.jwplayer.f.a.c.f_2 controlsParser = new com.longtailvideo.jwplayer.f.a.c.f_2();
        Handler controlsUiHandler = new Handler();
        com.longtailvideo.jwplayer.f.a.d.c controlsEventHandler = new com.longtailvideo.jwplayer.f.a.d.c<>(controlsUiHandler, mainHandler, apiView,
                "ControlsEventHandler", ControlsEvent.class, controlsParser, controlsDispatchers);

        // Like playback, both metadata dispatchers are tied to the primary playlist and
        // advertising dispatchers.
        com.longtailvideo.jwplayer.f.a.a.m_2 metadataDispatcher = metadataDispatchers[0] = new com.longtailvideo.jwplayer.f.a.a.m_2(mainHandler, playlistDispatcher, advertisingDispatcher);
        com.longtailvideo.jwplayer.f.a.a.m_2 metadataDispatcher2 = metadataDispatchers[1] = new com.longtailvideo.jwplayer.f.a.a.m_2(mainHandler, playlistDispatcher, advertisingDispatcher);
        com.longtailvideo.jwplayer.f.a.c.m_2 metadataParser = new com.longtailvideo.jwplayer.f.a.c.m_2();
        Handler metadataUiHandler = new Handler();
        // The metadata handler is a d and, like the playback handler, is given no event class.
        com.longtailvideo.jwplayer.f.a.d.d metadataEventHandler = new com.longtailvideo.jwplayer.f.a.d.d(metadataUiHandler, mainHandler, apiView,
                "MetadataEventHandler", metadataParser, metadataDispatchers);

        q_2 qualityDispatcher = qualityDispatchers[0] = new q_2(mainHandler);
        q_2 qualityDispatcher2 = qualityDispatchers[1] = new q_2(mainHandler);
        com.longtailvideo.jwplayer.f.a.c.q_2 qualityParser = new com.longtailvideo.jwplayer.f.a.c.q_2();
        Handler qualityUiHandler = new Handler();
        // The quality handler is a g_2 and is also built without an event class.
        com.longtailvideo.jwplayer.f.a.d.g_2 qualityEventHandler = new com.longtailvideo.jwplayer.f.a.d.g_2(qualityUiHandler, mainHandler, apiView,
                "QualityEventHandler", qualityParser, qualityDispatchers);

        r_2 relatedDispatcher = relatedDispatchers[0] = new r_2(mainHandler);
        r_2 relatedDispatcher2 = relatedDispatchers[1] = new r_2(mainHandler);
        com.jwplayer.a.c.a.t_2 relatedItemParser = ParserFactory.create();
        com.longtailvideo.jwplayer.f.a.c.r_2 relatedParser = new com.longtailvideo.jwplayer.f.a.c.r_2(relatedItemParser);
        Handler relatedUiHandler = new Handler();
        // The related handler is an f_2. It takes a trailing "related" string on top of the
        // generic arguments.
        com.longtailvideo.jwplayer.f.a.d.f_2 relatedEventHandler = new com.longtailvideo.jwplayer.f.a.d.f_2<>(relatedUiHandler, mainHandler, apiView,
                "RelatedEventHandler", RelatedEvent.class, relatedParser, relatedDispatchers, "related");

        n_2 pipDispatcher = pipDispatchers[0] = new n_2(mainHandler);
        n_2 pipDispatcher2 = pipDispatchers[1] = new n_2(mainHandler);
        com.longtailvideo.jwplayer.f.a.c.n_2 pipParser = new com.longtailvideo.jwplayer.f.a.c.n_2();
        Handler pipUiHandler = new Handler();
        com.longtailvideo.jwplayer.f.a.d.c pipEventHandler = new com.longtailvideo.jwplayer.f.a.d.c<>(pipUiHandler, mainHandler, apiView,
                "PipEventHandler", PipEvent.class, pipParser, pipDispatchers);

        // The seek dispatchers repeat the playback pattern: both are built with the primary
        // playlist and advertising dispatchers.
        com.longtailvideo.jwplayer.f.a.a.t_2 seekDispatcher = seekDispatchers[0] = new com.longtailvideo.jwplayer.f.a.a.t_2(mainHandler, playlistDispatcher, advertisingDispatcher);
        com.longtailvideo.jwplayer.f.a.a.t_2 seekDispatcher2 = seekDispatchers[1] = new com.longtailvideo.jwplayer.f.a.a.t_2(mainHandler, playlistDispatcher, advertisingDispatcher);
        com.longtailvideo.jwplayer.f.a.c.t_2 seekParser = new com.longtailvideo.jwplayer.f.a.c.t_2();
        Handler seekUiHandler = new Handler();
        com.longtailvideo.jwplayer.f.a.d.c seekEventHandler = new com.longtailvideo.jwplayer.f.a.d.c<>(seekUiHandler, mainHandler, apiView,
                "SeekEventHandler", SeekEvent.class, seekParser, seekDispatchers);

        u_2 viewabilityDispatcher = viewabilityDispatchers[0] = new u_2(mainHandler);
        u_2 viewabilityDispatcher2 = viewabilityDispatchers[1] = new u_2(mainHandler);
        com.longtailvideo.jwplayer.f.a.c.u_2 viewabilityParser = new com.longtailvideo.jwplayer.f.a.c.u_2();
        Handler viewabilityUiHandler = new Handler();
        com.longtailvideo.jwplayer.f.a.d.c viewabilityEventHandler = new com.longtailvideo.jwplayer.f.a.d.c<>(viewabilityUiHandler, mainHandler, apiView,
                "ViewabilityEventHandler", ViewabilityEvent.class, viewabilityParser, viewabilityDispatchers);

        v_2 volumeDispatcher = volumeDispatchers[0] = new v_2(mainHandler);
        v_2 volumeDispatcher2 = volumeDispatchers[1] = new v_2(mainHandler);
        com.longtailvideo.jwplayer.f.a.c.v_2 volumeParser = new com.longtailvideo.jwplayer.f.a.c.v_2();
        Handler volumeUiHandler = new Handler();
        com.longtailvideo.jwplayer.f.a.d.c volumeEventHandler = new com.longtailvideo.jwplayer.f.a.d.c<>(volumeUiHandler, mainHandler, apiView,
                "VolumeEventHandler", VolumeEvent.class, volumeParser, volumeDispatchers);

        k_2 generalDispatcher = generalDispatchers[0] = new k_2(mainHandler);
        k_2 generalDispatcher2 = generalDispatchers[1] = new k_2(mainHandler);
        com.longtailvideo.jwplayer.f.a.c.l_2 generalParser = new com.longtailvideo.jwplayer.f.a.c.l_2();
        Handler generalUiHandler = new Handler();
        com.longtailvideo.jwplayer.f.a.d.c generalEventHandler = new com.longtailvideo.jwplayer.f.a.d.c<>(generalUiHandler, mainHandler, apiView,
                "GeneralEventHandler", GeneralEvent.class, generalParser, generalDispatchers);

        s_2 resizeDispatcher = resizeDispatchers[0] = new s_2(mainHandler);
        s_2 resizeDispatcher2 = resizeDispatchers[1] = new s_2(mainHandler);
        com.longtailvideo.jwplayer.f.a.c.s_2 resizeParser = new com.longtailvideo.jwplayer.f.a.c.s_2();
        Handler resizeUiHandler = new Handler();
        com.longtailvideo.jwplayer.f.a.d.c resizeEventHandler = new com.longtailvideo.jwplayer.f.a.d.c<>(resizeUiHandler, mainHandler, apiView,
                "ResizeEventHandler", ResizeEvent.class, resizeParser, resizeDispatchers);

        com.longtailvideo.jwplayer.f.a.a.e_2 castDispatcher = castDispatchers[0] = new com.longtailvideo.jwplayer.f.a.a.e_2(mainHandler);
        com.longtailvideo.jwplayer.f.a.a.e_2 castDispatcher2 = castDispatchers[1] = new com.longtailvideo.jwplayer.f.a.a.e_2(mainHandler);
        com.longtailvideo.jwplayer.f.a.c.e_2 castParser = new com.longtailvideo.jwplayer.f.a.c.e_2();
        Handler castUiHandler = new Handler();
        com.longtailvideo.jwplayer.f.a.d.c castEventHandler = new com.longtailvideo.jwplayer.f.a.d.c<>(castUiHandler, mainHandler, apiView,
                "CastEventHandler", CastEvent.class, castParser, castDispatchers);

        // The seventeen handlers are positional arguments followed by subscribers. Several of them
        // share the raw c type, so swapping two of those would still compile and silently misroute
        // events.
        com.longtailvideo.jwplayer.f.a.c.i_2 eventHandlers = new com.longtailvideo.jwplayer.f.a.c.i_2(
            advertisingEventHandler,
            playlistEventHandler,
            playbackEventHandler,
            audioEventHandler,
            bufferEventHandler,
            captionsEventHandler,
            controlsEventHandler,
            metadataEventHandler,
            qualityEventHandler,
            relatedEventHandler,
            pipEventHandler,
            seekEventHandler,
            viewabilityEventHandler,
            volumeEventHandler,
            generalEventHandler,
            resizeEventHandler,
            castEventHandler,
            subscribers
        );
        // The primary set takes slot 0 of each kind in this order: advertising, playlist,
        // playback, audio, buffer, captions, controls, metadata, quality, related, pip, seek,
        // viewability, volume, general, resize, cast. The later field reads match this order by
        // type, for example b for playlist, c for playback, o for general and q for cast.
        h_2 primaryDispatchers = new h_2(advertisingDispatcher, playlistDispatcher, playbackDispatcher, audioDispatcher,
                bufferDispatcher, captionsDispatcher, controlsDispatcher, metadataDispatcher, qualityDispatcher,
                relatedDispatcher, pipDispatcher, seekDispatcher, viewabilityDispatcher, volumeDispatcher,
                generalDispatcher, resizeDispatcher, castDispatcher);
        // The secondary set repeats the same order using slot 1 of each kind.
        h_2 secondaryDispatchers = new h_2(advertisingDispatcher2, playlistDispatcher2, playbackDispatcher2,
                audioDispatcher2, bufferDispatcher2, captionsDispatcher2, controlsDispatcher2, metadataDispatcher2,
                qualityDispatcher2, relatedDispatcher2, pipDispatcher2, seekDispatcher2, viewabilityDispatcher2,
                volumeDispatcher2, generalDispatcher2, resizeDispatcher2, castDispatcher2);
        // The hub holds the handler bundle and both sets. Code below reads handlers from
        // eventHub.a, most dispatchers from eventHub.b, and uses eventHub.c where a second
        // dispatcher of a kind is wanted.
        com.longtailvideo.jwplayer.f.a.c.j_2 eventHub = new com.longtailvideo.jwplayer.f.a.c.j_2(eventHandlers, primaryDispatchers, secondaryDispatchers);

        com.longtailvideo.jwplayer.d.a.c analyticsTracker = new com.longtailvideo.jwplayer.d.a.c();
        com.longtailvideo.jwplayer.d.a.a_2 analyticsListener = new com.longtailvideo.jwplayer.d.a.a_2();
        // analyticsListener is added before the cast player, playbackTracker and eventSubscriber,
        // which keeps it ahead of them in the final notification loop.
        subscribers.add(analyticsListener);

        // -- Settings --
        ExoPlayerSettingImpl exoPlayerSetting = new ExoPlayerSettingImpl();
        // adPlaybackState is one instance shared by the VAST setup, the core, the DAI controller
        // and PlayerImpl.
        AdPlaybackState adPlaybackState = new AdPlaybackState();

        // -- Container view --
        ControlsContainerView controlsContainer = jwPlayer.getControlsContainer();

        new PlayerFactory();
        new WebViewSetup();

        // -- Lifecycle --
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        // lifecycleDispatcher wraps the owner's lifecycle. Among other consumers, it reaches the
        // VAST loader, the core, the ExoPlayer factory, the IMA and DAI controllers, the
        // viewability monitor, the visibility controller, the PiP controller and PlayerImpl.
        LifecycleEventDispatcher lifecycleDispatcher = new LifecycleEventDispatcher(lifecycle);
        VolleyRequests volleyRequests = new VolleyRequests();
        // volleyRequests observes only ON_CREATE and ON_DESTROY. It is also given to the screen
        // manager and the thumbnail loader.
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_CREATE, volleyRequests);
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_DESTROY, volleyRequests);

        // screenSet, listenerSet, modelSet and the later locals named like them all read the same
        // eventHub.b field. The separate names only group the reads by consumer.
        h_2 screenSet = eventHub.b;
        // The screen manager takes the primary playback and playlist dispatchers and the playback
        // handler read back from the hub, plus volleyRequests.
        o_2 screenPlaybackDispatcher = screenSet.c;
        p_2 screenPlaylistDispatcher = screenSet.b;
        com.longtailvideo.jwplayer.f.a.d.e_2 screenPlaybackEventHandler = eventHub.a.c;
        com.longtailvideo.jwplayer.n.a_2 screenController = new com.longtailvideo.jwplayer.n.a_2(screenBridge);
        com.longtailvideo.jwplayer.n.d screenManager = new com.longtailvideo.jwplayer.n.d(ctx, screenPlaybackDispatcher,
                screenPlaylistDispatcher, screenPlaybackEventHandler, screenController, volleyRequests);
        // sharedState is one b_2 handed to both the cast player and the UI controller.
        com.longtailvideo.jwplayer.f.b_2 sharedState = new com.longtailvideo.jwplayer.f.b_2();
        // This check runs after everything above has been constructed but before any listener is
        // registered. Calling create off the main thread therefore throws IllegalStateException
        // without registering itemListener.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called from the main thread!");
        }
        h_2 listenerSet = eventHub.b;
        com.longtailvideo.jwplayer.f.a.a.j_2 listenerPlaylistEvents = listenerSet.b;
        com.longtailvideo.jwplayer.f.a.a.j_2 listenerGeneralEvents = listenerSet.o;
        // Both fields are held as j_2, so the same a(event, listener) call registers itemListener
        // on the playlist and general dispatchers.
        listenerPlaylistEvents.a(PlaylistEvent.PLAYLIST_ITEM, itemListener);
        listenerGeneralEvents.a(GeneralEvent.SETUP_ERROR, itemListener);

        h_2 modelSet = eventHub.b;
        o_2 modelPlaybackDispatcher = modelSet.c;
        a_2 modelAdvertisingDispatcher = modelSet.a;
        com.longtailvideo.jwplayer.f.a.a.b_2 modelAudioDispatcher = modelSet.d;
        com.longtailvideo.jwplayer.f.a.a.c modelBufferDispatcher = modelSet.e;
        com.longtailvideo.jwplayer.f.a.a.d modelCaptionsDispatcher = modelSet.f;
        p_2 modelPlaylistDispatcher = modelSet.b;
        q_2 modelQualityDispatcher = modelSet.i;
        com.longtailvideo.jwplayer.f.a.a.t_2 modelSeekDispatcher = modelSet.l;
        v_2 modelVolumeDispatcher = modelSet.n;
        com.longtailvideo.jwplayer.f.a.a.f_2 modelControlsDispatcher = modelSet.g;
        s_2 modelResizeDispatcher = modelSet.p;
        k_2 modelGeneralDispatcher = modelSet.o;
        com.longtailvideo.jwplayer.f.a.a.e_2 modelCastDispatcher = modelSet.q;
        // The model gets thirteen primary dispatchers plus the config. It does not receive the
        // metadata, related, pip or viewability dispatchers.
        com.longtailvideo.jwplayer.f.l_2 playerModel = new com.longtailvideo.jwplayer.f.l_2(modelPlaybackDispatcher,
                modelAdvertisingDispatcher, modelAudioDispatcher, modelBufferDispatcher, modelCaptionsDispatcher,
                modelPlaylistDispatcher, modelQualityDispatcher, modelSeekDispatcher, modelVolumeDispatcher,
                modelControlsDispatcher, modelResizeDispatcher, modelGeneralDispatcher, modelCastDispatcher, config);
        // playerFullscreenHolder goes to playerCore. The fullscreen logic at the end instead uses
        // the holder read back from componentsCore.b.
        FullscreenHolder playerFullscreenHolder = new FullscreenHolder(mainHandler);
        DeviceInfo deviceInfo = new DeviceInfo(ctx);
        ScreenInfo screenInfo = new ScreenInfo(ctx);
        // The event queue and the sender both wrap webViewBridge, and the sender also takes the
        // queue. webEventDispatcher then wraps the sender.
        com.longtailvideo.jwplayer.f.v_2 webEventQueue = new com.longtailvideo.jwplayer.f.v_2(webViewBridge);
        w_2 webEventSender = new w_2(webViewBridge, webEventQueue);
        com.jwplayer.a.c.a.h_2 configParser = new com.jwplayer.a.c.a.h_2();
        // webConfigBridge pairs webViewBridge with a config parser. It is handed to the cast
        // player and to both provider factories.
        com.longtailvideo.jwplayer.f.c.a_2 webConfigBridge = new com.longtailvideo.jwplayer.f.c.a_2(webViewBridge, configParser);
        com.longtailvideo.jwplayer.f.c.d webCastBridge = new com.longtailvideo.jwplayer.f.c.d(webViewBridge);
        new com.longtailvideo.jwplayer.n.b_2(webViewBridge);
        d_2 webEventDispatcher = new d_2(webEventSender);
        h_2 setupSet = eventHub.b;
        o_2 setupPlaybackDispatcher = setupSet.c;
        a_2 setupAdvertisingDispatcher = setupSet.a;
        new com.longtailvideo.jwplayer.f.a_2(ctx, setupPlaybackDispatcher, setupAdvertisingDispatcher);
        // adBridge is shared only by the IMA and DAI controllers.
        AdBridge adBridge = new AdBridge(webViewBridge);
        com.longtailvideo.jwplayer.c.m_2 webSetupBridge = new com.longtailvideo.jwplayer.c.m_2(webViewBridge);

        // -- Cast --
        new ModuleLoader();
        // Cast detection runs a second time. Because of the cached flag, only f_2.a(ctx) is
        // evaluated again once the first check has found the classes.
        boolean fireTvDevice = model.startsWith("AFT");
        if (!cast.available) {
            cast.available = CastAvailabilityChecker.isAvailable(cast.className);
        }
        boolean castSupported;
        if (cast.available) {
            new f_2();
            castSupported = f_2.a(ctx);
        } else {
            castSupported = false;
        }
        com.jwplayer.b.g_2 castManager;
        // castManager is null on AFT models or when cast is unsupported. PlayerApi and playerCore
        // receive it either way, so both must cope with null.
        if (!fireTvDevice && castSupported) {
            com.jwplayer.b.a_2 castWebBridge = new com.jwplayer.b.a_2(webViewBridge);
            k_2 castGeneralDispatcher = eventHub.b.o;
            // castContext and mediaRouter come from the first detection above, and they are null
            // unless that first check also passed.
            com.jwplayer.b.h_2 castRouteManager = new com.jwplayer.b.h_2(castContext, mediaRouter, castWebBridge,
                    mainHandler, lifecycleDispatcher, castGeneralDispatcher, webCastBridge, apiView);
            com.jwplayer.a.c.a.t_2 castItemParser = ParserFactory.create();
            com.jwplayer.a.c.a.h_2 castConfigParser = new com.jwplayer.a.c.a.h_2();
            com.jwplayer.b.d castMediaBuilder = new com.jwplayer.b.d(castConfigParser);
            h_2 castSet = eventHub.b;
            com.longtailvideo.jwplayer.f.a.a.t_2 castSeekDispatcher = castSet.l;
            // The cast player is the only component built here that takes seek dispatchers from
            // both sets, primary and secondary.
            com.longtailvideo.jwplayer.f.a.a.t_2 castSecondarySeekDispatcher = eventHub.c.l;
            a_2 castAdvertisingDispatcher = castSet.a;
            o_2 castPlaybackDispatcher = castSet.c;
            com.jwplayer.b.i_2 castPlayer = new com.jwplayer.b.i_2(castContext, castWebBridge, mainHandler,
                    castItemParser, castMediaBuilder, castSeekDispatcher, castSecondarySeekDispatcher,
                    castAdvertisingDispatcher, statusDispatcher, castPlaybackDispatcher, webConfigBridge, apiView,
                    sharedState);
            // castPlayer joins subscribers only when cast is set up. In that case it also receives
            // onPlayerInitialized and must be a Player2.EventSubscriber.
            subscribers.add(castPlayer);
            castManager = new com.jwplayer.b.g_2(castPlayer, castRouteManager);
        } else {
            castManager = null;
        }

        // -- Providers and ads --
        Store store = StoreFactory.create();
        // The returned Result carries webController, webStateHandler and webPlayerBridge. The core
        // reads all three, and the media API reads the first two.
        WebViewSetup.Result webSetup = WebViewSetup.setup(apiView, ctx, mainHandler, eventHub, itemListener,
                eventHub.a.c, webViewBridge);
        k_2 adGeneralDispatcher = eventHub.b.o;
        // generalEventSink wraps the primary general dispatcher. It is passed to both provider
        // factories and to the IMA controller.
        y_2 generalEventSink = new y_2(adGeneralDispatcher);
        // The provider list and mainProvider are built from almost the same arguments:
        // createProviders also takes apiView, while createProvider does not.
        List<x_2> providerList = PlayerFactory.createProviders(lifecycleDispatcher, apiView, mainHandler, ctx,
                jwPlayer, exoPlayerSetting, eventHub, playerModel, analyticsListener, itemListener, analyticsTracker,
                fireTvDevice, subscribers, webEventDispatcher, generalEventSink, statusDispatcher, webConfigBridge,
                downloadSource);
        // vastRequests is a second VolleyRequests, separate from volleyRequests and not registered
        // with the lifecycle dispatcher here. Only the VAST loader uses it.
        VolleyRequests vastRequests = new VolleyRequests();
        // The registry wraps the list but not mainProvider. Both end up in playerCore.
        ProviderRegistry providerRegistry = new ProviderRegistry(providerList, mainHandler, apiView);
        com.longtailvideo.jwplayer.f.b.v_2 mainProvider = PlayerFactory.createProvider(lifecycleDispatcher,
                mainHandler, ctx, jwPlayer, exoPlayerSetting, eventHub, playerModel, analyticsListener, itemListener,
                analyticsTracker, fireTvDevice, subscribers, webEventDispatcher, generalEventSink, statusDispatcher,
                webConfigBridge, downloadSource);
        // The version string joins the fixed prefix and BuildInfo.revision with a plus sign. For
        // example, a revision of abc123 yields the prefix followed by +abc123.
        String versionName = "4.14.1+" + BuildInfo.revision;
        Context appContext = ctx.getApplicationContext();
        h_2 vastSet = eventHub.b;
        a_2 vastAdvertisingDispatcher = vastSet.a;
        v_2 vastVolumeDispatcher = vastSet.n;
        s_2 vastResizeDispatcher = vastSet.p;
        k_2 vastGeneralDispatcher = vastSet.o;
        com.longtailvideo.jwplayer.vast.a.c vastLoader = new com.longtailvideo.jwplayer.vast.a.c(ctx, vastRequests, lifecycleDispatcher);
        com.longtailvideo.jwplayer.vast.a.o_2 vastResponseParser = new com.longtailvideo.jwplayer.vast.a.o_2();
        com.longtailvideo.jwplayer.vast.a.b_2 vastEventTracker = new com.longtailvideo.jwplayer.vast.a.b_2();
        UriBuilder uriBuilder = new UriBuilder();
        com.longtailvideo.jwplayer.vast.a.a_2 vastAdFactory = new com.longtailvideo.jwplayer.vast.a.a_2();
        com.longtailvideo.jwplayer.vast.a.n_2 vastTimer = new com.longtailvideo.jwplayer.vast.a.n_2();
        // The VAST object is not kept in a local. It receives the player view, the version string,
        // the primary advertising, volume, resize and general dispatchers, and the VAST helpers
        // built above.
        new com.longtailvideo.jwplayer.vast.a.m_2(jwPlayer, versionName, appContext, vastAdvertisingDispatcher,
                vastVolumeDispatcher, vastResizeDispatcher, vastGeneralDispatcher, vastLoader, lifecycleDispatcher,
                vastResponseParser, vastEventTracker, uriBuilder, vastAdFactory, adPlaybackState, vastTimer);
        com.longtailvideo.jwplayer.c.a_2 settingsStore = com.longtailvideo.jwplayer.c.d.a(ctx);
        // playerApi is shared by playerCore, the DAI controller, PlayerWatcher and
        // playerComponents.
        PlayerApi playerApi = new PlayerApi(webViewBridge, playerModel, castManager, screenManager);
        TaskRunner taskRunner = new TaskRunner();

        // -- Player core --
        com.longtailvideo.jwplayer.f.a.d.e_2 corePlaybackEventHandler = eventHub.a.c;
        h_2 coreSet = eventHub.b;
        o_2 corePlaybackDispatcher = coreSet.c;
        p_2 corePlaylistDispatcher = coreSet.b;
        com.longtailvideo.jwplayer.f.a.a.t_2 coreSeekDispatcher = coreSet.l;
        u_2 coreViewabilityDispatcher = coreSet.m;
        k_2 coreGeneralDispatcher = coreSet.o;
        com.longtailvideo.jwplayer.f.a.a.e_2 coreCastDispatcher = coreSet.q;
        s_2 coreResizeDispatcher = coreSet.p;
        s_2 coreSecondaryResizeDispatcher = eventHub.c.p;
        com.longtailvideo.jwplayer.f.d.c webController = webSetup.webController;
        com.longtailvideo.jwplayer.f.o_2 webStateHandler = webSetup.webStateHandler;
        WebPlayerBridge webPlayerBridge = webSetup.webPlayerBridge;
        // The core takes the primary playback, playlist, seek, viewability, general, cast and
        // resize dispatchers, plus the secondary resize dispatcher. It also takes the web setup
        // results, the providers and the APIs.
        a0_2 playerCore = new a0_2(ctx, lifecycleDispatcher, mainHandler, apiView, jwPlayer, config,
                corePlaybackEventHandler, corePlaybackDispatcher, corePlaylistDispatcher, coreSeekDispatcher,
                coreViewabilityDispatcher, coreGeneralDispatcher, coreCastDispatcher, coreResizeDispatcher,
                coreSecondaryResizeDispatcher, playerModel, playerFullscreenHolder, adPlaybackState, settingsStore,
                webController, webSetupBridge, itemListener, deviceInfo, screenInfo, webViewBridge, webEventSender,
                webEventDispatcher, webStateHandler, store, webPlayerBridge, controlsContainer, screenManager,
                castManager, providerRegistry, mainProvider, playerApi, taskRunner);
        // surfaceManager is used only by the ExoPlayer factory.
        com.longtailvideo.jwplayer.player.d.h_2 surfaceManager = new com.longtailvideo.jwplayer.player.d.h_2(ctx,
                jwPlayer, mainHandler, playerModel);
        h_2 exoSet = eventHub.b;
        a_2 exoAdvertisingDispatcher = exoSet.a;
        com.longtailvideo.jwplayer.f.a.a.f_2 exoControlsDispatcher = exoSet.g;
        i_2 exoItemTracker = itemListener.a;
        // exoPlayerFactory is passed on only to the IMA controller. Without the IMA classes it is
        // built but not handed to anything else.
        com.longtailvideo.jwplayer.player.f_2 exoPlayerFactory = new com.longtailvideo.jwplayer.player.f_2(ctx,
                lifecycleDispatcher, jwPlayer, mainHandler, playerModel, exoPlayerSetting, exoAdvertisingDispatcher,
                exoControlsDispatcher, surfaceManager, exoItemTracker, downloadSource);

        // -- IMA, only when the IMA SDK is present --
        CastFeature imaFeature = CastFeature.IMA;
        // This follows the same caching pattern as the cast flag: the class check is repeated only
        // while imaFeature.available is false.
        if (!imaFeature.available) {
            imaFeature.available = CastAvailabilityChecker.isAvailable(imaFeature.className);
        }
        if (imaFeature.available) {
            ImaProviderWrapper imaProviderWrapper = new ImaProviderWrapper(providerRegistry);
            ImaHelper imaHelper = new ImaHelper();
            AdTagHelper adTagHelper = new AdTagHelper();
            int sdkVersion = Build.VERSION.SDK_INT;
            // The helper receives the companion view and the running API level from
            // Build.VERSION.SDK_INT.
            AdContainerHelper adContainerHelper = new AdContainerHelper(companionView, sdkVersion);
            h_2 imaSet = eventHub.b;
            u_2 imaViewabilityDispatcher = imaSet.m;
            a_2 imaAdvertisingDispatcher = imaSet.a;
            RenderingSettingsBuilder renderingSettingsBuilder = new RenderingSettingsBuilder();
            RequestBuilder requestBuilder = new RequestBuilder();
            ImaSdkFactory imaSdkFactory = ImaSdkFactory.getInstance();
            // The IMA controller is not kept in a local. It reaches the provider registry only
            // through imaProviderWrapper, and it shares playerCore, the model and adBridge with
            // other components.
            new ImaAdsController(ctx, lifecycleDispatcher, apiView, mainHandler, webViewBridge, companionView,
                    imaProviderWrapper, adContainerHelper, exoPlayerFactory, playerCore, playerModel,
                    imaViewabilityDispatcher, imaAdvertisingDispatcher, imaHelper, adTagHelper,
                    renderingSettingsBuilder, requestBuilder, imaSdkFactory, generalEventSink, adBridge);
            VastHelper vastHelper = new VastHelper();
            StreamRequestFactory streamRequestFactory = new StreamRequestFactory();
            h_2 daiSet = eventHub.b;
            o_2 daiPlaybackDispatcher = daiSet.c;
            p_2 daiPlaylistDispatcher = daiSet.b;
            com.longtailvideo.jwplayer.f.a.a.t_2 daiSeekDispatcher = daiSet.l;
            k_2 daiGeneralDispatcher = daiSet.o;
            // Unlike the other controllers, the DAI controller also receives lifecycleOwner
            // itself, not only the lifecycle dispatcher.
            new DaiController(companionView, apiView, mainHandler, ctx, lifecycleDispatcher, playerCore, playerApi,
                    webViewBridge, streamRequestFactory, daiPlaybackDispatcher, daiPlaylistDispatcher,
                    daiSeekDispatcher, adPlaybackState, providerRegistry, vastHelper, daiGeneralDispatcher, adBridge,
                    lifecycleOwner);
        }
        h_2 watcherSet = eventHub.b;
        a_2 watcherAdvertisingDispatcher = watcherSet.a;
        k_2 watcherGeneralDispatcher = watcherSet.o;
        // PlayerWatcher is not kept. It receives playerCore and playerApi together with the
        // primary advertising and general dispatchers.
        new PlayerWatcher(apiView, playerCore, playerApi, watcherAdvertisingDispatcher, watcherGeneralDispatcher);

        // -- JavaScript API components --
        MediaUtil mediaUtil = new MediaUtil();
        FormatDetector formatDetector = new FormatDetector();
        FileHelper fileHelper = new FileHelper();
        TimeSource timeSource = new TimeSource();
        com.longtailvideo.jwplayer.f.d.c mediaWebController = webSetup.webController;
        com.longtailvideo.jwplayer.f.o_2 mediaWebStateHandler = webSetup.webStateHandler;
        // mediaApi uses the same web controller and state handler from the web setup result that
        // playerCore received.
        MediaApi mediaApi = new MediaApi(ctx, apiView, mediaWebController, mediaWebStateHandler, settingsStore,
                mediaUtil, formatDetector, fileHelper, timeSource);
        // playerComponents bundles playerCore, mediaApi, providerRegistry and playerApi. From here
        // on the code reads its a, b, c and d fields instead of those locals.
        com.longtailvideo.jwplayer.f.u_2 playerComponents = new com.longtailvideo.jwplayer.f.u_2(playerCore, mediaApi,
                providerRegistry, playerApi);
        // componentsModel, fullscreenHolder, the provider controller and the cast manager are all
        // read out of componentsCore rather than taken from the locals built earlier.
        a0_2 componentsCore = playerComponents.a;
        // A second ScreenInfo is built for the UI controller; the first one went only to
        // playerCore.
        ScreenInfo componentsScreenInfo = new ScreenInfo(ctx);
        com.longtailvideo.jwplayer.f.l_2 componentsModel = componentsCore.a;
        CaptionsApi captionsApi = new CaptionsApi(webViewBridge);
        ConfigApi configApi = new ConfigApi(webViewBridge, componentsModel);
        ProviderController componentsProviderController = componentsCore.f;
        com.jwplayer.b.g_2 componentsCastManager = componentsCore.i;
        CastApi castApi = new CastApi(componentsProviderController, componentsCastManager);
        FullscreenHolder fullscreenHolder = componentsCore.b;
        com.jwplayer.a.c.a.t_2 loaderItemParser = ParserFactory.create();
        // The item loader gets its source from componentsCore.e.a() and a parser of its own.
        com.longtailvideo.jwplayer.f.i_2 loaderItemSource = componentsCore.e.a();
        com.longtailvideo.jwplayer.f.n_2 itemLoader = new com.longtailvideo.jwplayer.f.n_2(mainHandler, apiView,
                loaderItemSource, loaderItemParser);
        com.longtailvideo.jwplayer.f.s_2 viewabilityBridge = new com.longtailvideo.jwplayer.f.s_2(webViewBridge);
        h_2 monitorSet = eventHub.b;
        k_2 monitorGeneralDispatcher = monitorSet.o;
        a_2 monitorAdvertisingDispatcher = monitorSet.a;
        // The monitor starts with the primary general and advertising dispatchers. Its b list is
        // filled with both viewability dispatchers further down.
        com.longtailvideo.jwplayer.player.i_2 viewabilityMonitor = new com.longtailvideo.jwplayer.player.i_2(
                lifecycleDispatcher, jwPlayer, viewabilityBridge, monitorGeneralDispatcher,
                monitorAdvertisingDispatcher);
        h_2 trackerSet = eventHub.b;
        com.longtailvideo.jwplayer.f.a.a.t_2 trackerSeekDispatcher = trackerSet.l;
        o_2 trackerPlaybackDispatcher = trackerSet.c;
        p_2 trackerPlaylistDispatcher = trackerSet.b;
        ProviderController trackerProviderController = playerComponents.c;
        PlaybackTracker playbackTracker = new PlaybackTracker(trackerSeekDispatcher, trackerPlaybackDispatcher,
                trackerPlaylistDispatcher, trackerProviderController);
        // playbackTracker is added to subscribers and is also passed to PlayerImpl directly.
        subscribers.add(playbackTracker);

        // -- UI controls --
        AccessibilityManager accessibilityManager = (AccessibilityManager) ctx.getSystemService("accessibility");
        h_2 visibilitySet = eventHub.b;
        o_2 visibilityPlaybackDispatcher = visibilitySet.c;
        p_2 visibilityPlaylistDispatcher = visibilitySet.b;
        a_2 visibilityAdvertisingDispatcher = visibilitySet.a;
        com.longtailvideo.jwplayer.f.a.a.e_2 visibilityCastDispatcher = visibilitySet.q;
        VisibilityController visibilityController = new VisibilityController(lifecycleDispatcher, mainHandler,
                visibilityPlaybackDispatcher, visibilityPlaylistDispatcher, visibilityAdvertisingDispatcher,
                visibilityCastDispatcher, accessibilityManager);
        // The primary and then the secondary viewability dispatcher are appended, so the monitor's
        // b list holds both in that order.
        u_2 monitorPrimaryViewabilityDispatcher = eventHub.b.m;
        viewabilityMonitor.b.add(monitorPrimaryViewabilityDispatcher);
        u_2 monitorSecondaryViewabilityDispatcher = eventHub.c.m;
        viewabilityMonitor.b.add(monitorSecondaryViewabilityDispatcher);
        h_2 overlaySet = eventHub.b;
        k_2 overlayGeneralDispatcher = overlaySet.o;
        o_2 overlayPlaybackDispatcher = overlaySet.c;
        p_2 overlayPlaylistDispatcher = overlaySet.b;
        a_2 overlayAdvertisingDispatcher = overlaySet.a;
        OverlayStateTracker overlayStateTracker = new OverlayStateTracker(overlayGeneralDispatcher,
                overlayPlaybackDispatcher, overlayPlaylistDispatcher, overlayAdvertisingDispatcher);
        p_2 thumbnailPlaylistDispatcher = eventHub.b.b;
        ThumbnailParser thumbnailParser = new ThumbnailParser();
        // The thumbnail loader shares volleyRequests, the lifecycle-registered instance, with the
        // screen manager.
        ThumbnailLoader thumbnailLoader = new ThumbnailLoader(ctx, thumbnailPlaylistDispatcher, volleyRequests,
                thumbnailParser);
        // requestQueue comes from a static VolleyRequests call on the context, which is separate
        // from both VolleyRequests instances created above.
        com.android.volley.o_2 requestQueue = VolleyRequests.getRequestQueue(ctx);
        h_2 relatedSet = eventHub.b;
        p_2 relatedPlaylistDispatcher = relatedSet.b;
        com.longtailvideo.jwplayer.f.a.a.t_2 relatedSeekDispatcher = relatedSet.l;
        k_2 relatedGeneralDispatcher = relatedSet.o;
        RelatedParser relatedFeedParser = new RelatedParser();
        RequestTimer requestTimer = new RequestTimer();
        LocalStorage localStorage = new LocalStorage(ctx);
        // The related loader takes the primary playlist, seek and general dispatchers, and also a
        // LocalStorage built on the context.
        RelatedLoader relatedLoader = new RelatedLoader(requestQueue, relatedPlaylistDispatcher,
                relatedSeekDispatcher, relatedGeneralDispatcher, relatedFeedParser, requestTimer, localStorage);
        UiApi uiApi = new UiApi(webViewBridge);
        DisplayApi controlsDisplayApi = playerComponents.d;
        h_2 controlsSet = eventHub.b;
        a_2 controlsAdvertisingDispatcher = controlsSet.a;
        p_2 controlsPlaylistDispatcher = controlsSet.b;
        k_2 controlsGeneralDispatcher = controlsSet.o;
        // controlsApi shares uiApi with the UI controller and PlayerImpl.
        ControlsApi controlsApi = new ControlsApi(ctx, controlsDisplayApi, uiApi, controlsAdvertisingDispatcher,
                controlsPlaylistDispatcher, controlsGeneralDispatcher, componentsModel);
        h_2 uiPrimarySet = eventHub.b;
        h_2 uiSecondarySet = eventHub.c;
        DisplayApi uiDisplayApi = playerComponents.d;
        // Uses the cast session manager when castContext exists. Otherwise the unassigned
        // sessionManager supplies null.
        SessionManager castSessionManager = castContext != null ? castContext.getSessionManager() : sessionManager;
        // The UI controller receives both dispatcher sets whole, while most components here take
        // single fields from them.
        UiController uiController = new UiController(componentsScreenInfo, overlayStateTracker, uiPrimarySet,
                uiSecondarySet, componentsCore, uiDisplayApi, mainHandler, visibilityController, subscribers,
                thumbnailLoader, mediaRouter, castSessionManager, statusDispatcher, relatedLoader, webEventRelay,
                captionsApi, configApi, controlsBridge, castApi, screenManager, uiApi, controlsApi, sharedState);
        // controlsBinder ties the controls container to uiController and lifecycleOwner.
        ControlsBinder controlsBinder = new ControlsBinder(controlsContainer, mainHandler, uiController,
                lifecycleOwner);

        // -- Picture in picture, aspect ratio kept between 0.42 and 2.3 --
        Rational minAspectRatio = new Rational(42, 100);
        // 23/10 sits just below 21:9, which is about 2.33. By contrast, 16:9 (about 1.78) and 9:16
        // (0.5625) both fall inside the range.
        Rational maxAspectRatio = new Rational(23, 10);
        DisplayApi pipDisplayApi = playerComponents.d;
        com.longtailvideo.jwplayer.f.a.d.e_2 pipPlaybackEventHandler = eventHub.a.c;
        o_2 pipSecondaryPlaybackDispatcher = eventHub.c.c;
        a_2 pipAdvertisingDispatcher = eventHub.b.a;
        com.longtailvideo.jwplayer.m.b_2 pipController;
        // The chained assignment stores the controller in componentsCore.j and keeps a local copy
        // for PlayerImpl.
        componentsCore.j = pipController = new com.longtailvideo.jwplayer.m.b_2(pipDisplayApi, uiController,
                componentsModel, pipPlaybackEventHandler, pipSecondaryPlaybackDispatcher, pipAdvertisingDispatcher,
                pipBridge, jwPlayer, minAspectRatio, maxAspectRatio, lifecycleDispatcher);
        ProviderController analyticsProviderController = playerComponents.c;
        // analyticsReporter wraps the provider controller from playerComponents.c, the same one
        // playbackTracker received.
        com.longtailvideo.jwplayer.d.a.b_2 analyticsReporter = new com.longtailvideo.jwplayer.d.a.b_2(analyticsProviderController);
        PlaylistApi playlistApi = new PlaylistApi(webViewBridge, componentsModel);
        new PlayerDefaults();

        // -- Player --
        MediaApi componentsMediaApi = playerComponents.b;
        com.longtailvideo.jwplayer.f.a.d.e_2 playerPlaybackEventHandler = eventHub.a.c;
        // PlayerImpl gets the primary viewability dispatcher and all seventeen secondary
        // dispatchers, read here one field at a time in the h_2 order.
        u_2 playerViewabilityDispatcher = eventHub.b.m;
        h_2 playerSecondarySet = eventHub.c;
        o_2 secondaryPlaybackDispatcher = playerSecondarySet.c;
        a_2 secondaryAdvertisingDispatcher = playerSecondarySet.a;
        com.longtailvideo.jwplayer.f.a.a.b_2 secondaryAudioDispatcher = playerSecondarySet.d;
        com.longtailvideo.jwplayer.f.a.a.c secondaryBufferDispatcher = playerSecondarySet.e;
        com.longtailvideo.jwplayer.f.a.a.d secondaryCaptionsDispatcher = playerSecondarySet.f;
        com.longtailvideo.jwplayer.f.a.a.f_2 secondaryControlsDispatcher = playerSecondarySet.g;
        com.longtailvideo.jwplayer.f.a.a.m_2 secondaryMetadataDispatcher = playerSecondarySet.h;
        p_2 secondaryPlaylistDispatcher = playerSecondarySet.b;
        q_2 secondaryQualityDispatcher = playerSecondarySet.i;
        r_2 secondaryRelatedDispatcher = playerSecondarySet.j;
        n_2 secondaryPipDispatcher = playerSecondarySet.k;
        com.longtailvideo.jwplayer.f.a.a.t_2 secondarySeekDispatcher = playerSecondarySet.l;
        u_2 secondaryViewabilityDispatcher = playerSecondarySet.m;
        v_2 secondaryVolumeDispatcher = playerSecondarySet.n;
        k_2 secondaryGeneralDispatcher = playerSecondarySet.o;
        s_2 secondaryResizeDispatcher = playerSecondarySet.p;
        com.longtailvideo.jwplayer.f.a.a.e_2 secondaryCastDispatcher = playerSecondarySet.q;
        DisplayApi playerDisplayApi = playerComponents.d;
        // Arguments are positional across many dispatchers and APIs of repeated types, so any
        // change to this call must match the PlayerImpl constructor exactly.
        PlayerImpl playerImpl = new PlayerImpl(lifecycleDispatcher, mainHandler, jwPlayer, apiView, componentsCore,
                componentsMediaApi, componentsModel, fullscreenHolder, playbackTracker, analyticsTracker, itemLoader,
                analyticsListener, exoPlayerSetting, adPlaybackState, itemListener, viewabilityMonitor,
                playerPlaybackEventHandler, playerViewabilityDispatcher, secondaryPlaybackDispatcher,
                secondaryAdvertisingDispatcher, secondaryAudioDispatcher, secondaryBufferDispatcher,
                secondaryCaptionsDispatcher, secondaryControlsDispatcher, secondaryMetadataDispatcher,
                secondaryPlaylistDispatcher, secondaryQualityDispatcher, secondaryRelatedDispatcher,
                secondaryPipDispatcher, secondarySeekDispatcher, secondaryViewabilityDispatcher,
                secondaryVolumeDispatcher, secondaryGeneralDispatcher, secondaryResizeDispatcher,
                secondaryCastDispatcher, uiController, visibilityController, controlsBinder, pipController,
                analyticsReporter, webEventRelay, uiApi, controlsApi, captionsApi, configApi, castApi, screenBridge,
                playlistApi, playerDisplayApi);
        // The caller's subscriber is added last, after PlayerImpl exists. A null eventSubscriber
        // is stored but skipped by the notification loop.
        subscribers.add(eventSubscriber);

        // -- Fullscreen handler and initialization callbacks, on the main thread --
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ViewGroup.LayoutParams layoutParams = jwPlayer.getLayoutParams();
            FullscreenHandler fullscreenHandler = fullscreenHolder.fullscreenHandler;
            // A handler already stored in the holder only has its layout params refreshed from the
            // view's current ones.
            if (fullscreenHandler != null) {
                fullscreenHandler.updateLayoutParams(layoutParams);
            }
            // Checked again after the update, so the default handler is built only when the holder
            // is still empty.
            if (fullscreenHolder.fullscreenHandler == null) {
                // A default handler needs an Activity. A plain Context leads to the warning
                // branch, and fullscreen then stays without a handler.
                if (ctx instanceof Activity) {
                    Activity activity = (Activity) ctx;
                    OrientationHelper orientationHelper = new OrientationHelper();
                    SystemUiHelper systemUiHelper = new SystemUiHelper();
                    DeviceHelper deviceHelper = new DeviceHelper();
                    FullscreenSupport fullscreenSupport = new FullscreenSupport();
                    FullscreenHandlerFactory handlerFactory = new FullscreenHandlerFactory(orientationHelper,
                            systemUiHelper, deviceHelper, fullscreenSupport);
                    Context viewContext = jwPlayer.getContext();
                    // The dialog uses the platform's black, full-screen, no-title-bar theme. The
                    // new handler then applies fullscreenHolder.state, so any state recorded
                    // before it existed takes effect.
                    FullscreenDialog fullscreenDialog = new FullscreenDialog(activity, viewContext,
                            android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    (fullscreenHolder.fullscreenHandler = handlerFactory.create(activity, mainHandler,
                            lifecycleOwner.getLifecycle(), jwPlayer, fullscreenDialog)).applyState(fullscreenHolder.state);
                } else {
                    // Only a log line is written here, and create still returns the player.
                    Log.w("JWPlayer",
                            "Can't create a default fullscreen handler, fullscreen disabled.  To re-enable provide a fullscreen handler via JWPlayerView.SetFullScreenHandler() ");
                }
            }
            // Every non-null element must be a Player2.EventSubscriber, because the cast is
            // checked as each element is read. Subscribers are notified in insertion order.
            for (Player2.EventSubscriber subscriber : (ArrayList<Player2.EventSubscriber>) subscribers) {
                if (subscriber != null) {
                    subscriber.onPlayerInitialized(playerImpl);
                }
            }
        } else {
            // The lambda captures the same holder, view, context, handler and list. Subscribers
            // added to the list before it runs are notified too.
            mainHandler.post(() -> finishInitialization(fullscreenHolder, jwPlayer, ctx, mainHandler, lifecycleOwner,
                    subscribers, playerImpl));
        }
        // On the posted path, the returned player has not yet notified its subscribers.
        return playerImpl;
    }

    /**
     * Repeats the inline branch of create for the posted path and builds the fullscreen handler
     * with the handler argument. It is reached through mainHandler.post, so it runs on the looper
     * that mainHandler was bound to.
     */
    private static void finishInitialization(FullscreenHolder fullscreenHolder, JWPlayerView jwPlayer, Context ctx,
                                             Handler handler, LifecycleOwner lifecycleOwner, ArrayList subscribers,
                                             PlayerImpl playerImpl) {
        ViewGroup.LayoutParams layoutParams = jwPlayer.getLayoutParams();
        FullscreenHandler fullscreenHandler = fullscreenHolder.fullscreenHandler;
        if (fullscreenHandler != null) {
            fullscreenHandler.updateLayoutParams(layoutParams);
        }
        // As in create, the default handler is created only when none is stored, and it is then
        // given the holder's saved state.
        if (fullscreenHolder.fullscreenHandler == null) {
            if (ctx instanceof Activity) {
                Activity activity = (Activity) ctx;
                OrientationHelper orientationHelper = new OrientationHelper();
                SystemUiHelper systemUiHelper = new SystemUiHelper();
                DeviceHelper deviceHelper = new DeviceHelper();
                FullscreenSupport fullscreenSupport = new FullscreenSupport();
                FullscreenHandlerFactory handlerFactory = new FullscreenHandlerFactory(orientationHelper,
                        systemUiHelper, deviceHelper, fullscreenSupport);
                FullscreenDialog fullscreenDialog = new FullscreenDialog(activity, jwPlayer.getContext(),
                        android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                (fullscreenHolder.fullscreenHandler = handlerFactory.create(activity, handler,
                        lifecycleOwner.getLifecycle(), jwPlayer, fullscreenDialog)).applyState(fullscreenHolder.state);
            } else {
                Log.w("JWPlayer",
                        "Can't create a default fullscreen handler, fullscreen disabled.  To re-enable provide a fullscreen handler via JWPlayerView.SetFullScreenHandler() ");
            }
        }
        // Notifies in list order and skips null entries, the same way as the inline path.
        for (Player2.EventSubscriber subscriber : (ArrayList<Player2.EventSubscriber>) subscribers) {
            if (subscriber != null) {
                subscriber.onPlayerInitialized(playerImpl);
            }
        }
    }
}
