/*
 * Implements IMA's VideoStreamPlayer on top of the player, so the stream manager can load the
 * stitched stream URL, read content position, pause, resume and seek, and receive timed metadata.
 * The object registers itself for provider, playlist-item and play events. onPlay and
 * onPlaylistItem switch contentPlaying, which controls getContentProgress, while onPlayerReady and
 * onProviderReady keep the player instance and the controller. loadUrl hands the URL and its
 * normalized content type to the pending callback set by the bridge, and stores that type so
 * position reporting can adjust for HLS. ID3 TXXX frames and emsg messages go to every registered
 * IMA callback as user text.
 */
package ima.dai;

import android.net.Uri;

import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.longtailvideo.jwplayer.events.dispatch.ListenerRegistry;
import com.longtailvideo.jwplayer.core.providers.MediaProvider;
import com.longtailvideo.jwplayer.player.PlayerController;
import com.longtailvideo.jwplayer.player.PlayerInstance;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import events.PlayEvent;
import events.PlaylistItemEvent;

import eventtypes.PlayType;
import eventtypes.PlaylistEventType;

import java.util.HashMap;
import java.util.List;

import listeners.PlayListener;
import listeners.PlaylistItemListener;

import media.ContentTypes;

import mediaproviders.ProviderListener;

import playback.PlaybackController;

import providers.PlayerProvider;

/** IMA VideoStreamPlayer implementation. This class bridges IMA Dynamic Ad Insertion and JW. */
public final class ImaVideoStreamPlayer
    implements VideoStreamPlayer,
        Player.Listener,
        PlayerProvider.Listener,
        PlayListener,
        PlaylistItemListener,
        ProviderListener {

  private final DaiAdsController.DebugLogger debugLogger;
  private final List<VideoStreamPlayer.VideoStreamPlayerCallback> callbacks;
  private final PlaybackController playerControls;
  /**
   * Reused by getContentProgress for each timeline lookup instead of being allocated per query.
   */
  private Timeline.Period period = new Timeline.Period();
  /**
   * Holds the normalized content type from the last loadUrl, and only the value 2 changes the
   * position math.
   */
  private int playerState = 3;
  /**
   * False until a play event, and reset on each new playlist item, so progress reads as not ready
   * between items.
   */
  private boolean contentPlaying = false;

  PlayerController playerController;
  /**
   * Used once: loadUrl reports through it and then clears it, so a second load for the same
   * request reports nothing.
   */
  DaiAdsController.StreamCallback pendingCallback;
  final PlayerProvider adsEventSource;
  PlayerInstance playerInstance;

  /**
   * Creates the stream player instance.
   *
   * @param callbacks List of callbacks
   * @param debugLogger Optional debug logger
   * @param adsEventSource Ads event source
   * @param playlistEventRegistry Playlist event registry
   * @param playEventRegistry Play event registry
   * @param playerControls Player controls
   */
  public ImaVideoStreamPlayer(
      List<VideoStreamPlayer.VideoStreamPlayerCallback> callbacks,
      DaiAdsController.DebugLogger debugLogger,
      PlayerProvider adsEventSource,
      ListenerRegistry<PlaylistEventType> playlistEventRegistry,
      ListenerRegistry<PlayType> playEventRegistry,
      PlaybackController playerControls) {
    this.debugLogger = debugLogger;
    this.callbacks = callbacks;
    this.adsEventSource = adsEventSource;
    this.playerControls = playerControls;
    adsEventSource.addListener(this);
    playlistEventRegistry.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
    playEventRegistry.addListener(PlayType.PLAY, this);
  }

  @Override
  public void onPlayerReady(PlayerInstance player) {
    // Registers with the player instance and keeps it for position and timeline queries.
    player.addListener(this);
    this.playerInstance = player;
  }

  @Override
  public void addCallback(VideoStreamPlayer.VideoStreamPlayerCallback callback) {
    this.callbacks.add(callback);
  }

  @Override
  public VideoProgressUpdate getContentProgress() {
    // Needs both a player instance and content playing; otherwise IMA gets VIDEO_TIME_NOT_READY.
    if (this.playerInstance != null && this.contentPlaying) {
      long position = this.playerInstance.getCurrentPosition();
      // Type 2 is reported as "hls"; its position is taken relative to the current period
      if (this.playerState == 2) {
        position = this.playerInstance.getCurrentPosition();
        Timeline timeline = this.playerInstance.getCurrentTimeline();
        if (!timeline.isEmpty()) {
          // The position becomes relative to the current period. For example, position 125000 ms
          // with the period starting 120000 ms into the window gives 5000 ms.
          position -=
              timeline
                  .getPeriod(this.playerInstance.getCurrentPeriodIndex(), this.period)
                  .getPositionInWindowMs();
        }
      }

      // The duration is passed through without the period adjustment.
      return new VideoProgressUpdate(position, this.playerInstance.getDuration());
    } else {
      return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
    }
  }

  @Override
  public int getVolume() {
    return 100;
  }

  @Override
  public void loadUrl(String url, List<HashMap<String, String>> params) {
    if (this.pendingCallback != null) {
      // The content type is worked out from the URL and stored before the callback runs. With no
      // pending callback, the URL is ignored and playerState is left as it was.
      int res = ContentTypes.normalize(ContentTypes.fromUri(Uri.parse(url)));
      this.playerState = res;
      this.pendingCallback.onStreamLoaded(new StreamResult(url, true, res));
      this.pendingCallback = null;
    }
  }

  @Override
  public void onAdBreakEnded() {
    if (this.debugLogger != null) {
      this.debugLogger.log("Ad Break Ended\n");
    }
  }

  @Override
  public void onAdBreakStarted() {
    if (this.debugLogger != null) {
      this.debugLogger.log("Ad Break Started\n");
    }
  }

  @Override
  public void onAdPeriodEnded() {
    if (this.debugLogger != null) {
      this.debugLogger.log("Ad Period Ended\n");
    }
  }

  @Override
  public void onAdPeriodStarted() {
    if (this.debugLogger != null) {
      this.debugLogger.log("Ad Period Started\n");
    }
  }

  @Override
  @SuppressFBWarnings(
      value = "DM_DEFAULT_ENCODING",
      justification = "Code is copied directly from Google's example implementation")
  public void onMetadata(Metadata metadata) {
    for (int i = 0; i < metadata.length(); i++) {
      Metadata.Entry entry = metadata.get(i);
      if (entry instanceof TextInformationFrame) {
        TextInformationFrame textFrame = (TextInformationFrame) entry;
        // Only TXXX user-text frames are forwarded, and other ID3 frames are skipped.
        if ("TXXX".equals(textFrame.id)) {
          for (VideoStreamPlayer.VideoStreamPlayerCallback callback : this.callbacks) {
            callback.onUserTextReceived(textFrame.value);
          }
        }
      } else if (entry instanceof EventMessage) {
        EventMessage eventMsg = (EventMessage) entry;
        // The message bytes are decoded with the platform default charset.
        String rawMetadata = new String(eventMsg.messageData);
        for (VideoStreamPlayer.VideoStreamPlayerCallback callback : this.callbacks) {
          callback.onUserTextReceived(rawMetadata);
        }
      }
    }
  }

  @Override
  public void onPlay(PlayEvent event) {
    this.contentPlaying = true;
  }

  @Override
  public void onPlaylistItem(PlaylistItemEvent event) {
    // A new playlist item stops progress reporting until the next play event.
    this.contentPlaying = false;
  }

  @Override
  public void pause() {
    this.playerControls.pause();
  }

  @Override
  public void removeCallback(VideoStreamPlayer.VideoStreamPlayerCallback callback) {
    this.callbacks.remove(callback);
  }

  @Override
  public void resume() {
    // Playback is restarted through the controls, and the controller is resumed as well once a
    // provider has supplied one.
    this.playerControls.play();
    if (this.playerController != null) {
      this.playerController.resume();
    }
  }

  @Override
  public void seek(long paramLong) {
    // The position from IMA goes to the controls unchanged.
    this.playerControls.seek(paramLong);
    if (this.debugLogger != null) {
      this.debugLogger.log("seek");
    }
  }

  @Override
  public void onProviderReady(MediaProvider provider) {
    // Keeps the provider's controller for resume and listens to it.
    this.playerController = provider.getPlayerController();
    this.playerController.addListener(this);
  }
}
