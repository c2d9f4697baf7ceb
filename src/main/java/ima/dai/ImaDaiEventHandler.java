/*
 * Turns IMA DAI stream ad events into the base handler's reporting calls, tagging the event data
 * with the client name IMA_DAI. onAdEvent stores the latest content progress before dispatching,
 * and getAdPosition reads it to classify a pod as pre-, mid- or post-roll. Progress reports depend
 * on progressEnabled: PAUSED turns it off and RESUMED turns it back on.
 */
package ima.dai;

import ads.AdPosition;

import androidx.annotation.Nullable;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdProgressInfo;
import com.google.ads.interactivemedia.v3.api.StreamManager;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import ima.BaseImaEventHandler;

import java.util.Locale;
import java.util.Map;

import streams.StreamFactory;

/** Google IMA DAI ad event handler. */
public final class ImaDaiEventHandler extends BaseImaEventHandler {

  private final String adPositionKey;
  boolean progressEnabled;

  public ImaDaiEventHandler(StreamFactory factory) {
    super(factory);
    this.adPositionKey = "adposition";
    this.progressEnabled = true;
    this.adTag = "";
  }

  @Override
  public final String buildEventData(@Nullable Ad ad, @Nullable Map<String, String> map) {
    // Set on every call, so each event built here carries this client name.
    this.adClientName = "IMA_DAI";
    return super.buildEventData(ad, map);
  }

  @Override
  public final String getAdPosition(AdPodInfo podInfo) {
    // Offset 0 gives pre and offset -1 gives post. For example, offset 590 with max duration 15
    // and content duration 600 gives 605 >= 600, so post. Offset 300 in that same content gives
    // mid.
    double adPodTime = podInfo.getTimeOffset();
    if (adPodTime == 0.0) {
      return AdPosition.PRE.toString().toLowerCase(Locale.US);
    } else if ((adPodTime + podInfo.getMaxDuration()) >= contentProgress.getDuration()
        || adPodTime == -1.0) {
      return AdPosition.POST.toString().toLowerCase(Locale.US);
    }
    return AdPosition.MID.toString().toLowerCase(Locale.US);
  }

  public final void onAdEvent(
      AdEvent event,
      VideoProgressUpdate progress,
      StreamManager streamManager,
      @Nullable Map<String, String> customData) {
    AdEvent.AdEventType type = event.getType();
    Ad ad = event.getAd();
    // Stored before dispatch, so anything in this event's handling that reads contentProgress sees
    // the current value.
    contentProgress = progress;
    switch (type) {
      case AD_PROGRESS:
        // While paused, ad progress events are dropped rather than reported.
        if (this.progressEnabled) {
          AdProgressInfo adProgressInfo = streamManager.getAdProgressInfo();
          onAdProgress(adProgressInfo.getCurrentTime(), adProgressInfo.getDuration());
        }
        break;
      case COMPLETED:
        eventReporter.onComplete(buildEventData(ad, null));
        break;
      case CLICKED:
        eventReporter.onClick(buildEventData(ad, null));
        break;
      case SKIPPED:
        eventReporter.onSkip(buildEventData(ad, null));
        break;
      case STARTED:
        // A start is reported as both started and playing.
        onAdStarted(ad);
        onAdPlaying(ad);
        break;
      case PAUSED:
        this.progressEnabled = false;
        onAdPaused(ad);
        break;
      case RESUMED:
        this.progressEnabled = true;
        onAdPlaying(ad);
        break;
      case AD_BREAK_STARTED:
        eventReporter.onAdBreakStart(buildEventData(ad, customData));
        break;
      case AD_BREAK_ENDED:
        eventReporter.onAdBreakEnd(buildEventData(ad, customData));
        break;
      default:
        break;
    }
  }
}
