/*
 * Plays one progressive video file through ExoPlayer and reports playback events to a PlayerEvents
 * listener. createPlayer builds the media source and player and seeks to the saved start position.
 * start calls prepare once, then hands off to the subclass's startPlayback. Player.Listener
 * callbacks report readiness, video size, completion and errors, while startProgressTracking polls
 * the position on a Handler to emit start, quartile and progress events. release saves the current
 * position into startPosition and drops the player, so a later createPlayer resumes from that
 * point.
 */
package video.player

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.FloatRange
import app.utils.HttpHelper
import app.utils.runOnMainThread
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.video.VideoSize
import tv.melsadex.sdk.utils.logger.MelsadexLog
import kotlin.math.abs

internal abstract class BaseVideoPlayer constructor(
    mContext: Context,
    mMediaFile: MediaFile,
    protected var listener: PlayerEvents?
) : PlayerControls, Player.Listener, View.OnTouchListener {
    private val mediaFile: MediaFile = mMediaFile
    private var mediaSource: MediaSource? = null
    private var volume = 0f
    private var volumeTimer: CountDownTimer? = null
    private var lastPosition: Long = 0
    private var startPosition: Long = 0
    private var quartileThreshold: Long = 0
    private var quartile = 0
    private var startSent = false

    protected var player: SimpleExoPlayer? = null

    protected var aspectRatio = 0.0f

    protected var viewContainer: ViewGroup? = null

    protected var handler: Handler? = null

    protected var playing = false
    private var ready = false
    private var aspectRatioSet = false

    protected var trackingEnabled = false
    private var prepareCalled = false

    protected var ended = false
    private var clickPending = false
    private var touchDownX = 0.0f
    private var touchDownY = 0.0f

    protected var context: Context = mContext

    private var muted = true

    /**
     * Only "video/webm" and "video/mp4" are accepted; any other type, or a null one, throws, and
     * createPlayer lets that exception escape.
     */
    private fun buildMediaSource(): MediaSource {
        val userAgent = HttpHelper.userAgent(context)
        val mimeType = mediaFile.mimeType
        if (mimeType != null && (mimeType == "video/webm" || mimeType == "video/mp4")) {
            val dataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent(userAgent)
            return ProgressiveMediaSource.Factory(
                DefaultDataSource.Factory(
                    context, dataSourceFactory
                )
            ).createMediaSource(MediaItem.fromUri(mediaFile.mediaFileURI))
        }
        throw IllegalStateException("Unsupported mimeType: " + mediaFile.mimeType)
    }

    /**
     * True only while a player exists, is set to play when ready, and has not reached STATE_ENDED.
     */
    open val isPlaybackActive: Boolean
        get() = player != null && player!!.playWhenReady && !ended
    open val isPlayerReleased: Boolean
        get() = player == null

    /**
     * muted starts as true, so the player reports muted until setVolume is called with a non-zero
     * value.
     */
    override val isMuted: Boolean
        get() = volume == 0.0f || muted

    // Polls the player every 300 ms to report start, quartiles and progress
    fun startProgressTracking() {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one.
        handler = Handler()
        lastPosition = 0
        handler!!.postDelayed(object : Runnable {
            override fun run() {
                // Work is done only when the position moved since the last tick, so a paused
                // player keeps the loop polling without emitting events.
                if (player != null && lastPosition != player!!.currentPosition) {
                    if (player != null) {
                        lastPosition = player!!.currentPosition
                        // onStart and onDuration are sent together once, and only after tracking
                        // is enabled and playback has passed position 0.
                        if (trackingEnabled && !startSent && lastPosition > 0) {
                            listener?.onStart()
                            listener?.onDuration(player!!.duration)
                            startSent = true
                        }
                        // The threshold is set lazily to a quarter of the duration. For a 20000 ms
                        // video it becomes 5000; at position 5300 quartile becomes 1,
                        // onFirstQuartile fires and the threshold moves to 10000. Only one
                        // quartile advances per tick, so a seek across several boundaries catches
                        // up on later ticks. Quartiles past 3 trigger no callback.
                        if (0L == quartileThreshold) {
                            quartileThreshold = player!!.duration / 4
                        }
                        if (player!!.currentPosition > quartileThreshold) {
                            quartile++
                            quartileThreshold += player!!.duration / 4
                            when (quartile) {
                                1 -> listener?.onFirstQuartile()
                                2 -> listener?.onMidpoint()
                                3 -> listener?.onThirdQuartile()
                            }
                        }
                        if (!ended) {
                            listener?.onProgress(player!!.currentPosition)
                        }
                        // Clearing handler stops the loop, because the repost at the bottom goes
                        // through handler?.
                        if (lastPosition > player!!.duration) {
                            handler = null
                            return
                        }
                    }
                }
                handler?.postDelayed(this, 300)
            }
        }, 300)
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // The aspect ratio is stored only on the first qualifying change and includes the pixel
        // ratio. For example, 1920x1080 with a pixel ratio of 1 gives about 1.78. The listener is
        // told about every change regardless.
        if (!aspectRatioSet && aspectRatio != videoSize.width.toFloat() / videoSize.height) {
            aspectRatio =
                videoSize.width.toFloat() / videoSize.height * videoSize.pixelWidthHeightRatio
            aspectRatioSet = true
        }
        listener?.onVideoSize(videoSize.width, videoSize.height, videoSize.pixelWidthHeightRatio)
    }

    /**
     * Does nothing while a player exists. Tracks are chosen at the highest supported bitrate.
     * startPosition is 0 at first, or the position that release saved.
     */
    override fun createPlayer() {
        if (player == null) {
            mediaSource = buildMediaSource()
            val trackSelectionParameters =
                DefaultTrackSelector.ParametersBuilder(context).setForceHighestSupportedBitrate(
                    true
                )
            val trackSelector = DefaultTrackSelector(context)
            trackSelector.setParameters(trackSelectionParameters)
            player = SimpleExoPlayer.Builder(context)
                .setTrackSelector(trackSelector)
                .build()
            player!!.addListener(this)
            player!!.seekTo(startPosition)
        }
    }

    override fun start() {
        if (!prepareCalled) {
            prepare()
        }
        playing = true
        startPlayback()
    }

    protected abstract fun startPlayback()
    /**
     * The listener is notified before release, because release sets it to null.
     */
    override fun onPlayerError(error: PlaybackException) {
        listener?.onError(error.errorCode, error.message)
        release()
    }

    override fun onTracksChanged(
        trackGroups: TrackGroupArray,
        trackSelections: TrackSelectionArray
    ) {
    }

    /**
     * The flag and the listener update happen at once, but playWhenReady changes only when the
     * posted main-thread block runs.
     */
    override fun pause() {
        playing = false
        listener?.onPause()
        runOnMainThread {
            player?.playWhenReady = false
        }
    }

    /**
     * Quartile state is cleared only when a player exists. Tracking is switched off, so onStart
     * fires again only after trackingEnabled is set once more.
     */
    override fun reset() {
        runOnMainThread {
            ended = false
            if (player != null) {
                player!!.seekTo(0)
                quartileThreshold = 0
                quartile = 0
            }
            trackingEnabled = false
            startSent = false
        }
    }

    /**
     * The volume is stored even without a player, so STATE_READY can apply it later. The mute and
     * unmute callbacks fire only when a player exists.
     */
    override fun setVolume(@FloatRange(from = 0.0, to = 1.0) newVolume: Float) {
        runOnMainThread {
            muted = newVolume == 0f
            volume = newVolume.toFloat()
            if (player != null) {
                if (volumeTimer != null) {
                    volumeTimer!!.cancel()
                }
                player!!.volume = volume
                if (volume == 0f) {
                    listener?.onMute()
                } else {
                    listener?.onUnmute()
                }
            }
        }
    }

    /**
     * The flags are reset whether or not a player exists, so release can be called repeatedly.
     */
    override fun release() {
        MelsadexLog.v("MelsadexExoPlayer", "release")
        ended = false
        trackingEnabled = false
        prepareCalled = false
        // The posted block uses this local reference, because this.player is set to null below
        // before the block may run on the main thread.
        val player = this.player
        if (player != null) {
            listener = null
            if (volumeTimer != null) {
                volumeTimer!!.cancel()
            }
            runOnMainThread {
                startPosition = player.currentPosition
                player.removeListener(this@BaseVideoPlayer)
                player.release()
            }
            if (handler != null) {
                handler!!.removeCallbacksAndMessages(null)
            }
        }
        this.player = null
    }

    /**
     * Needs createPlayer to have set both player and mediaSource; otherwise it does nothing and
     * start proceeds unprepared. With resetPosition set to false, the seek to startPosition made
     * in createPlayer is kept.
     */
    override fun prepare() {
        if (player != null && !prepareCalled && mediaSource != null) {
            player!!.setMediaSource(mediaSource!!, false)
            prepareCalled = true
            player!!.prepare()
        }
    }


    override fun onLoadingChanged(isLoading: Boolean) {}
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            // The ended flag makes completion fire once, in this order: final progress, then
            // onComplete, then onClose.
            Player.STATE_ENDED -> if (!ended) {
                ended = true
                if (player != null) {
                    listener?.onProgress(player!!.currentPosition)
                }
                listener?.onComplete()
                listener?.onClose()
            }
            // The ready flag limits this to the first STATE_READY. It applies the stored volume,
            // forcing 0 when muted.
            Player.STATE_READY -> if (!ready) {
                ready = true
                listener?.onReady()
                if (player != null) {
                    listener?.onLoaded(player!!.duration)
                    if (muted) {
                        player!!.volume = 0.0f
                        volume = 0.0f
                    } else {
                        player!!.volume = volume
                    }
                }
            }
        }
        MelsadexLog.d("MelsadexExoPlayer", "Player state change : $playbackState")
    }

    override fun onPositionDiscontinuity(reason: Int) {}
    override fun onRenderedFirstFrame() {}
    override fun onSeekProcessed() {}
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        // Masking with 255 keeps only the action code, so 0, 1 and 2 are ACTION_DOWN, ACTION_UP
        // and ACTION_MOVE.
        when (motionEvent.action and 255) {
            0 -> {
                touchDownX = motionEvent.x
                touchDownY = motionEvent.y
                clickPending = true
                return true
            }

            // An up event counts as a click only if no move cancelled it and the player is still
            // alive; otherwise it falls through and returns false.
            1 -> if (clickPending && !isPlayerReleased) {
                listener?.onClick()
                return true
            }

            // Moving more than 10 px away from the touch-down point cancels the click
            2 -> if (clickPending && (abs((touchDownX - motionEvent.x).toDouble()) > 10.0 || abs(
                    (touchDownY - motionEvent.y).toDouble()
                ) > 10.0
            )
            ) {
                clickPending = false
            }
        }
        return false
    }

    companion object
}
