/*
 * Hosts a JW Player inside a LinearLayout, configures it per article through loadVideo, and
 * reports play and completion events to EventTracker and GalrerelTracking. The player is taken
 * from the bound player view at construction. Each loadVideo call stores the latest item, article
 * and flag in loaded, and the listeners registered on the first call read that field, so they
 * always report the most recent video. Detaching from the window stops and releases the player and
 * ends tracking, while turning the screen off only pauses the player and ends tracking.
 */
package com.talrelio.mobile.android.dorvolin.app.common.widget.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import com.jwplayer.pub.api.JWPlayer
import videoplayer.PlayerEventBinder
import app.binding.NewsVideoBinding
import app.article.ArticleDetail
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.configuration.RelatedConfig
import com.jwplayer.pub.api.configuration.ads.ima.ImaAdvertisingConfig
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import com.jwplayer.pub.api.events.CompleteEvent
import com.jwplayer.pub.api.events.PlayEvent
import java.util.ArrayList
import app.ads.EventTracker
import galrerel.GalrerelTracking
import galrerel.GalrerelVideoData

class NewsVideoView : LinearLayout {

    private val binding: NewsVideoBinding
    private val player: JWPlayer
    /**
     * Holds the latest playlist item, article and flag passed to loadVideo. It is null until the
     * first call, and loadVideo uses that null to decide whether listeners still need registering.
     */
    private var loaded: Triple<PlaylistItem, ArticleDetail, Boolean>? = null

    constructor(context: Context) : super(context) {
        binding = NewsVideoBinding.inflate(LayoutInflater.from(context), this, true)
        player = binding.jwpNewsVideo.getPlayer()
        initPlayer()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = NewsVideoBinding.inflate(LayoutInflater.from(context), this, true)
        player = binding.jwpNewsVideo.getPlayer()
        initPlayer()
    }

    private fun initPlayer() {
    }

    // Convierte una fecha ISO con zona horaria a milisegundos; null si no se puede parsear
    private fun parseTimestamp(timestamp: String?): Long? {
        return try {
            java.time.ZonedDateTime.parse(
                timestamp,
                java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME
            )
                .toInstant()
                .toEpochMilli()
        } catch (e: Exception) {
            // Any failure, including a null timestamp, yields null, and the tracking code turns
            // that null into 0L.
            null
        }
    }

    /**
     * Sets up the player with a one-item playlist plus the given related and ad settings, records
     * the item for the analytics listeners, registers those listeners on the first call only, and
     * shows the title rendered from HTML.
     */
    fun loadVideo(
        playlistItem: PlaylistItem,
        ads: ImaAdvertisingConfig,
        data: ArticleDetail,
        related: RelatedConfig,
        perteneceAEmasia: Boolean
    ) {
        // Keeps the display awake while this view holds a loaded video.
        keepScreenOn = true

        val playlist = ArrayList<PlaylistItem>().apply { add(playlistItem) }
        val config = PlayerConfig.Builder()
            .playlist(playlist)
            .relatedConfig(related)
            .advertisingConfig(ads)
            .build()

        player.setup(config)

        // The listeners are added on the first load only and track the latest loaded video.
        val firstLoad = loaded == null
        // Assigned before the listeners exist and again on every later load, so events always read
        // the values of the most recent call.
        loaded = Triple(playlistItem, data, perteneceAEmasia)
        if (firstLoad) {
            // Only one binder is created per view, so repeated loads do not stack duplicate play
            // or complete listeners.
            val binder = PlayerEventBinder(player)
            binder.onPlay { playEvent: PlayEvent ->
                val (playlistItem, data, perteneceAEmasia) = loaded ?: return@onPlay
                EventTracker.trackVideoEvent(true, data, perteneceAEmasia)
                // Missing playlist fields become empty strings and a missing duration becomes 0.
                // An unparseable publish time becomes 0L, and the author is the first author's
                // username, or empty when the list is empty.
                val markfeelData = GalrerelVideoData(
                    playlistItem.getMediaId() ?: "",
                    "jwplayer",
                    playlistItem.getMediaId() ?: "",
                    false,
                    playlistItem.getTitle() ?: "",
                    playlistItem.getDescription() ?: "",
                    playlistItem.getFile() ?: "",
                    playlistItem.getImage() ?: "",
                    data.authors.firstOrNull()?.username ?: "",
                    parseTimestamp(data.publishedAt) ?: 0L,
                    playlistItem.getDuration() ?: 0
                )
                GalrerelTracking.trackVideo(markfeelData)
            }

            // Mirrors the play listener, except that false is passed to EventTracker to mark
            // completion.
            binder.onComplete { completeEvent: CompleteEvent ->
                val (playlistItem, data, perteneceAEmasia) = loaded ?: return@onComplete
                EventTracker.trackVideoEvent(false, data, perteneceAEmasia)
                val markfeelData = GalrerelVideoData(
                    playlistItem.getMediaId() ?: "",
                    "jwplayer",
                    playlistItem.getMediaId() ?: "",
                    false,
                    playlistItem.getTitle() ?: "",
                    playlistItem.getDescription() ?: "",
                    playlistItem.getFile() ?: "",
                    playlistItem.getImage() ?: "",
                    data.authors.firstOrNull()?.username ?: "",
                    parseTimestamp(data.publishedAt) ?: 0L,
                    playlistItem.getDuration() ?: 0
                )
                GalrerelTracking.trackVideo(markfeelData)
            }
        }

        player.setup(config)

        // Titles may contain HTML markup, which is rendered in legacy mode. A null title leaves
        // the text view empty.
        binding.tvNewsVideo.text = playlistItem.getTitle()?.let {
            HtmlCompat.fromHtml(
                it,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
    }

    // Liberar recursos y dejar de seguir/analytics en cuanto no se ve el player
    override fun onDetachedFromWindow() {
        player.stop()
        player.release(true)
        GalrerelTracking.stopTracking()
        super.onDetachedFromWindow()
    }

    override fun onScreenStateChanged(screenState: Int) {
        // Turning the screen off pauses the player and ends tracking; the player is released only
        // when detaching from the window.
        if (screenState == View.SCREEN_STATE_OFF) {
            player.pause()
            GalrerelTracking.stopTracking()
        }
        super.onScreenStateChanged(screenState)
    }
}
