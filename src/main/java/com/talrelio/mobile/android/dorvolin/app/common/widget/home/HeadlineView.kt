/*
 * Shows a home-page headline as an article with an image, a text-only article, an opinion piece
 * with an author photo, or an embedded video. Each bind method fills the same title, topic, hour,
 * author and date views: the title is parsed as HTML, the created string is formatted by
 * DateFormatter, and an exclusive badge is toggled from accessType. playVideo replaces the image
 * with a player, sets the player up with one playlist item plus ad and related settings, and
 * reports play and complete events for the ArticleDetail passed most recently. The player is
 * stopped when the view leaves the window, or when the screen turns off while it is playing.
 */
package com.talrelio.mobile.android.dorvolin.app.common.widget.home

import videoplayer.PlayerEventBinder
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.PlayerState
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.text.HtmlCompat
import app.ads.ContentViews
import app.ads.DateFormatter
import app.ads.EventTracker
import app.article.ArticleDetail
import app.binding.ViewImportantBinding
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.configuration.RelatedConfig
import com.jwplayer.pub.api.configuration.ads.ima.ImaAdvertisingConfig
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import com.ixvaza.veinte_minutos.R
import extensions.hide
import extensions.show

class HeadlineView : LinearLayout {
    private val binding: ViewImportantBinding
    /**
     * Taken once from the inflated player view in the constructor; every later setup and stop goes
     * through this same instance.
     */
    private val player: JWPlayer
    /**
     * Stays null until the first playVideo call, so it also marks whether the tracking listeners
     * have already been attached.
     */
    private var videoData: ArticleDetail? = null

    constructor(context: Context): super(context) {
        binding = ViewImportantBinding.inflate(LayoutInflater.from(context), this, true)
        player = binding.jwpHeadline.player
        initView()
    }

    private fun initView() {}

    /**
     * The created string goes to both formatTime and formatDate, one result for the hour label and
     * the other for the date label.
     */
    fun bindArticle(img: String, title: String, topic: String, created: String, author: String, accessType: String){
        ContentViews.loadImage(binding.ivHeadline, img)
        binding.headlineTitle.text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.headlineTopic.text = topic
        binding.headlineHour.text = DateFormatter.formatTime(created)
        binding.headlineAuthor.text = author
        binding.tvHeadlineDate.text = DateFormatter.formatDate(created)

        // The match is exact and case-sensitive: only suscripcion shows the exclusive badge, and
        // any other string hides it.
        if (accessType == "suscripcion") binding.llImportantExclusive.show()
        else binding.llImportantExclusive.hide()
    }

    /**
     * Fills the same fields as bindArticle, but hides the headline image instead of loading one.
     */
    fun bindArticleNoImage(title: String, topic: String, created: String, author: String, accessType: String){
        binding.ivHeadline.hide()
        binding.headlineTitle.text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.headlineTopic.text = topic
        binding.headlineHour.text = DateFormatter.formatTime(created)
        binding.headlineAuthor.text = author
        binding.tvHeadlineDate.text = DateFormatter.formatDate(created)

        if (accessType == "suscripcion") binding.llImportantExclusive.show()
        else binding.llImportantExclusive.hide()
    }

    fun playVideo(playlistItem: PlaylistItem, ad: ImaAdvertisingConfig, related: RelatedConfig,
                  title: String, topic: String, created: String, author: String, data: ArticleDetail, accessType: String){
        binding.ivHeadline.hide()
        binding.jwpHeadline.show()
        // Moves the card's top anchor to the player's bottom so the text sits below the video.
        // Cloning first keeps every other constraint of the container.
        ConstraintSet().apply {
            clone(binding.headlineContainer)
            connect(R.id.cv_headline, ConstraintSet.TOP, R.id.jwp_headline, ConstraintSet.BOTTOM)
            applyTo(binding.headlineContainer)
        }
        // Clears any vertical offset so the card lines up with its new anchor.
        binding.cvHeadline.translationY = 0F
        keepScreenOn = true
        // The player gets a one-item playlist, and setup runs again on every call with the new
        // item, ad and related settings.
        val listItems = ArrayList<PlaylistItem>()
        listItems.add(playlistItem)
        val playerConfig = PlayerConfig.Builder()
                .playlist(listItems)
                .relatedConfig(related)
                .advertisingConfig(ad)
                .build()
        player.setup(playerConfig)

        binding.headlineTitle.text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.headlineTopic.text = topic
        binding.headlineHour.text = DateFormatter.formatTime(created)
        binding.headlineAuthor.text = author
        binding.tvHeadlineDate.text = DateFormatter.formatDate(created)

        if (accessType == "suscripcion") binding.llImportantExclusive.show()
        else binding.llImportantExclusive.hide()

        // Listeners are added on the first playVideo call and track the latest article. The first
        // tracking flag is true on play and false on completion.
        val firstBind = videoData == null
        videoData = data
        if (firstBind) PlayerEventBinder(player).run {
            onPlay { videoData?.let { d -> EventTracker.trackVideoEvent(true, d, true) } }
            onComplete { videoData?.let { d -> EventTracker.trackVideoEvent(false, d, true) } }
        }
    }

    fun bindOpinion(img: String, title: String, topic: String, created: String, author: String, authorImage: String, accessType: String){
        binding.headlineTitle.text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.headlineTopic.text = topic
        binding.headlineHour.text = DateFormatter.formatTime(created)
        binding.headlineAuthor.text = author
        // In the opinion form the date moves from the headline date label to the opinion date
        // label.
        binding.tvHeadlineDate.hide()
        binding.clOpinion.show()
        ContentViews.loadImage(binding.ivHeadline, img)
        ContentViews.loadImage(binding.ivOpinion, authorImage)

        binding.tvDateOpinion.show()
        binding.tvDateOpinion.text = DateFormatter.formatDate(created)

        if (accessType == "suscripcion") binding.llImportantExclusive.show()
        else binding.llImportantExclusive.hide()

        // Both images are requested before this check, even an empty author image. With no author
        // image, the opinion block shown above is hidden again.
        if(authorImage.isEmpty()){
            binding.clOpinion.hide()
            binding.ivOpinion.hide()
        }else
        binding.ivOpinion.show()
    }

    override fun onDetachedFromWindow() {
        // Only a player in the PLAYING state is stopped, and this happens before the superclass
        // handles the detach.
        if (player.state == PlayerState.PLAYING) {
            player.stop()
        }
        super.onDetachedFromWindow()
    }

    override fun onScreenStateChanged(screenState: Int) {
        // Playback stops only when the screen turns off during play; turning the screen back on
        // does not restart it.
        if (screenState == SCREEN_STATE_OFF && player.state == PlayerState.PLAYING) {
            player.stop()
        }
        super.onScreenStateChanged(screenState)
    }
}
