/*
 * Exposes a JavaScript interface named DaiNativePlugin on the player's WebView so the web-side
 * plugin can drive IMA dynamic ad insertion natively. Every interface call except the cue-point
 * lookup is posted to the handler, so these tasks run one after another, in posting order, on the
 * handler's thread: controller creation, stream requests, pause, resume and release. init has to
 * be called before requestStream, pauseAd or resumeAd, because those paths use the adsController
 * that createAds builds. onSetup keeps the IMA SDK settings from the player configuration, and the
 * controller receives them when it is built and again on each stream request. Stream results reach
 * JavaScript through finishedDaiRequest, either at once when no request can be built or later
 * through FinishedRequestCallback when the stream player loads the URL.
 */
package ima.dai;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;

import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.BaseManager;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.StreamRequest;
import com.jwplayer.internal.ads.config.ima.ImaAdsConfig;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.configuration.ads.dai.ImaDaiAdvertisingConfig;
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;
import com.longtailvideo.jwplayer.core.JavascriptExecutor;
import com.longtailvideo.jwplayer.player.PlayerHost;
import com.longtailvideo.jwplayer.events.dispatch.ListenerRegistry;

import eventtypes.CustomTargeting;
import eventtypes.PlayType;
import eventtypes.PlaylistEventType;
import eventtypes.ReadyEventType;

import ima.ImaSettingsFactory;

import java.util.List;

import obstructions.ObstructionProvider;

import org.json.JSONException;
import org.json.JSONObject;

import parsers.DaiSettingsParser;

import playback.PlaybackController;

import providers.PlayerProvider;

import setup.SetupEvent;
import setup.SetupListener;

import streams.StreamFactory;

/** Java part of the Google IMA DAI plugin bridge. */
public final class DaiPluginBridge implements SetupListener {

  private final ViewGroup container;
  private final Handler handler;
  private final Context context;
  private final LifecycleEventDispatcher eventDispatcher;
  private final PlayerHost playerApi;
  private final PlaybackController adsConfig;
  final JavascriptExecutor jsExecutor;
  private final DaiAdsControllerFactory listener;
  private final ListenerRegistry<PlayType> playlistRegistry;
  private final ListenerRegistry<PlaylistEventType> contentRegistry;
  private final ListenerRegistry<CustomTargeting> playerRegistry;
  private final ObstructionProvider viewProvider;
  private final PlayerProvider adsLoaderHelper;
  private final DaiSettingsParser settingsParser;
  private final ListenerRegistry<ReadyEventType> eventRegistry;
  private final StreamFactory streamFactory;
  private final LifecycleOwner lifecycleOwner;

  /**
   * Volatile because getPreviousCuePointForStreamTime reads it on the JavaScript caller's thread,
   * while tasks on the handler's thread assign and clear it.
   */
  private volatile DaiAdsController adsController;
  /**
   * Stays null until a setup event carries an IMA or DAI advertising config. It is handed to the
   * controller when the controller is built and again on every stream request, so a later setup
   * event affects the next request.
   */
  private ImaSdkSettings imaSettings;

  public DaiPluginBridge(
      ViewGroup container,
      WebView webView,
      Handler handler,
      Context context,
      LifecycleEventDispatcher eventDispatcher,
      PlayerHost playerApi,
      PlaybackController adsConfig,
      JavascriptExecutor jsExecutor,
      DaiAdsControllerFactory listener,
      ListenerRegistry<PlayType> playlistRegistry,
      ListenerRegistry<PlaylistEventType> contentRegistry,
      ListenerRegistry<CustomTargeting> playerRegistry,
      ObstructionProvider viewProvider,
      PlayerProvider adsLoaderHelper,
      DaiSettingsParser settingsParser,
      ListenerRegistry<ReadyEventType> eventRegistry,
      StreamFactory streamFactory,
      LifecycleOwner lifecycleOwner) {
    this.container = container;
    this.handler = handler;
    this.context = context;
    this.eventDispatcher = eventDispatcher;
    this.playerApi = playerApi;
    this.adsConfig = adsConfig;
    this.jsExecutor = jsExecutor;
    this.listener = listener;
    this.playlistRegistry = playlistRegistry;
    this.contentRegistry = contentRegistry;
    this.playerRegistry = playerRegistry;
    this.viewProvider = viewProvider;
    this.adsLoaderHelper = adsLoaderHelper;
    this.settingsParser = settingsParser;
    this.eventRegistry = eventRegistry;
    this.streamFactory = streamFactory;
    this.lifecycleOwner = lifecycleOwner;
    // Subscribing to SETUP lets onSetup refresh imaSettings whenever the player is set up.
    eventRegistry.addListener(ReadyEventType.SETUP, this);
    handler.post(() -> attachInterface(webView));
  }

  private void attachInterface(WebView webView) {
    // JavaScript reaches the @JavascriptInterface methods below through this name. WebView calls
    // those methods on a background thread, which is why they post their work to the handler.
    webView.addJavascriptInterface(this, "DaiNativePlugin");
  }

  @JavascriptInterface
  public void init() {
    // Posting keeps controller creation in order with any requestStream, pause, resume or destroy
    // tasks posted after it.
    handler.post(this::createAds);
  }

  @JavascriptInterface
  public String getPreviousCuePointForStreamTime(int time) {
    // This runs directly on the calling thread because it must return a value. Before init's
    // posted task has created the controller, or after destroy has released it, there is no cue
    // point: null.
    DaiAdsController controller = adsController;
    return controller != null ? controller.getPreviousCuePoint(time) : null;
  }

  @JavascriptInterface
  public void requestStream(String botrSettings, String vastUrl) {
    handler.post(() -> loadStream(botrSettings, vastUrl));
  }

  @JavascriptInterface
  public void pauseAd(boolean pauseNow) {
    handler.post(this::pauseAdInternal);
  }

  @JavascriptInterface
  public void resumeAd() {
    handler.post(this::resumeAdInternal);
  }

  @JavascriptInterface
  public void destroy() {
    // The null check in releaseAds makes destroy before init, or a repeated destroy, do nothing.
    handler.post(this::releaseAds);
  }

  /**
   * A JSONException leaves daiSettings null, which takes the teardown branch below instead of
   * requesting a stream.
   */
  private void loadStream(String botrSettings, String vastUrl) {
    ImaDaiSettings daiSettings = null;
    try {
      daiSettings = settingsParser.parse(botrSettings);
    } catch (JSONException ex) {
      ex.printStackTrace();
    }
    // Both branches first get the current SDK settings and cleared ad and stream state.
    adsController.imaSdkSettings = imaSettings;
    adsController.clearAds();
    adsController.resetStream();
    if (daiSettings != null) {
      DaiAdsController controller = adsController;
      // Marks the previous content as complete on the loader before a new request is made.
      if (controller.adsLoader != null) {
        controller.adsLoader.contentComplete();
      }
      FinishedRequestCallback callback = new FinishedRequestCallback(this);
      BaseManager streamManager = controller.streamManager;
      // The old stream manager is destroyed and cleared, so the new request starts without one.
      if (streamManager != null) {
        streamManager.destroy();
        controller.streamManager = null;
      }
      AdsLoader adsLoader = controller.adsLoader;
      // The listeners are removed and then added again, so repeated requests never stack duplicate
      // registrations of the controller.
      adsLoader.removeAdErrorListener(controller);
      controller.adsLoader.removeAdsLoadedListener(controller);
      controller.adsLoader.addAdErrorListener(controller);
      controller.adsLoader.addAdsLoadedListener(controller);
      StreamRequest request = null;
      // An asset key selects a live request. Without one, a VOD request needs both a content
      // source id and a video id. For example, settings with only a video id produce no request at
      // all.
      if (daiSettings.getAssetKey() != null) {
        request =
            controller.sdkFactory.createLiveStreamRequest(
                daiSettings.getAssetKey(), daiSettings.getApiKey());
      } else if (daiSettings.getContentSourceId() != null && daiSettings.getVideoId() != null) {
        request =
            controller.sdkFactory.createVodStreamRequest(
                daiSettings.getContentSourceId(), daiSettings.getVideoId(), daiSettings.getApiKey());
      }
      if (request != null) {
        // Any stream type other than DASH, including none, is requested as HLS.
        if (daiSettings.getStreamType() == ImaDaiSettings.StreamType.DASH) {
          request.setFormat(StreamRequest.StreamFormat.DASH);
        } else {
          request.setFormat(StreamRequest.StreamFormat.HLS);
        }
        if (daiSettings.getAdTagParameters() != null) {
          request.setAdTagParameters(daiSettings.getAdTagParameters());
        }
        adsLoader.requestStream(request);
      } else {
        // With no request to make, JavaScript is told at once: empty URL, success false, format
        // 'other'.
        jsExecutor.execute(
            "playerInstance.plugins.daiPluginSdk.finishedDaiRequest(\"\", false, 'other');",
            true,
            true);
      }
      // The same callback is stored on the controller and on the stream player; the stream
      // player's loadUrl uses it once and then clears it.
      controller.vastUrl = vastUrl;
      controller.streamCallback = callback;
      controller.streamPlayer.pendingCallback = callback;
    } else {
      // When parsing failed, the controller is deactivated, unhooked from the loader and its
      // stream released. This branch does not call finishedDaiRequest.
      DaiAdsController controller = adsController;
      controller.active = false;
      if (controller.adsLoader != null) {
        controller.adsLoader.contentComplete();
        controller.adsLoader.removeAdErrorListener(controller);
        controller.adsLoader.removeAdsLoadedListener(controller);
      }
      controller.releaseStream();
      controller.playbackHandler.reset();
    }
  }

  private void resumeAdInternal() {
    adsController.resumeAd();
  }

  private void releaseAds() {
    if (adsController != null) {
      adsController.release();
      adsController = null;
    }
  }

  private void createAds() {
    // Friendly obstructions are read once, here, at the moment the controller is built.
    List<View> friendlyObstructions = viewProvider.getFriendlyObstructions();
    // Uses imaSettings as they are at this moment, which is null if no matching setup event has
    // arrived yet.
    adsController =
        DaiAdsControllerFactory.create(
            context,
            eventDispatcher,
            playerApi,
            adsConfig,
            playlistRegistry,
            contentRegistry,
            playerRegistry,
            container,
            adsLoaderHelper,
            friendlyObstructions,
            this.imaSettings,
            this.streamFactory);
  }

  private void pauseAdInternal() {
    adsController.pauseAd();
  }

  @Override
  public final void onSetup(SetupEvent event) {
    // Cleared first, so a config that is neither IMA nor DAI leaves null and not the previous
    // settings.
    this.imaSettings = null;
    if (event.playerConfig.getAdvertisingConfig() instanceof ImaAdsConfig) {
      ImaAdsConfig parameters = (ImaAdsConfig) event.playerConfig.getAdvertisingConfig();
      this.imaSettings =
          ImaSettingsFactory.create(ImaSdkFactory.getInstance(), parameters.sdkSettings);
    } else if (event.playerConfig.getAdvertisingConfig() instanceof ImaDaiAdvertisingConfig) {
      ImaDaiAdvertisingConfig parameters =
          (ImaDaiAdvertisingConfig) event.playerConfig.getAdvertisingConfig();
      this.imaSettings = parameters.createImaSdkSettings();
    }
  }

  final class FinishedRequestCallback implements DaiAdsController.StreamCallback {

    final DaiPluginBridge bridge;

    FinishedRequestCallback(DaiPluginBridge bridge) {
      this.bridge = bridge;
    }

    @Override
    public void onStreamLoaded(StreamResult streamResult) {
      // The stream type maps 0 to ism, 1 to mpd and 2 to hls, and any other value stays "other".
      // For example, type 2 with success gives finishedDaiRequest("<url>", true, 'hls').
      String format = "other";
      switch (streamResult.streamType) {
        case 0:
          format = "ism";
          break;
        case 1:
          format = "mpd";
          break;
        case 2:
          format = "hls";
          break;
      }
      // JSONObject.quote turns the URL into a double-quoted, escaped literal, and the boolean is
      // joined in as true or false.
      bridge.jsExecutor.execute(
          "playerInstance.plugins.daiPluginSdk.finishedDaiRequest("
              + JSONObject.quote(streamResult.url)
              + ", "
              + streamResult.success
              + ", '"
              + format
              + "');",
          true,
          true);
    }
  }
}
