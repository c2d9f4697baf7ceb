/*
 * Forwards app events to the Compass tracking library from a singleton object. Consent, user id,
 * user type, conversions, article page variables and scroll-page tracking go to one
 * CompassTracking instance, and video plays go to MultimediaTracking. Each method passes its
 * values straight through and keeps no state beyond the tracker reference. setPageDetails reads
 * the data layer of a DetailPair's article, and trackVideo unpacks a GalrerelVideoData.
 */
package galrerel

import androidx.recyclerview.widget.RecyclerView

import com.talrelio.mobile.android.dorvolin.app.profile.GigyaCustomUser
import com.galrerel.compass.core.model.compass.UserType
import com.galrerel.compass.core.model.multimedia.Event
import com.galrerel.compass.core.model.multimedia.MultimediaMetadata
import com.galrerel.compass.core.model.multimedia.Type
import com.galrerel.compass.tracker.CompassTracking
import com.galrerel.compass.tracker.multimedia.MultimediaTracking

import app.article.DetailPair

import logging.Logger

import java.util.Locale

object GalrerelTracking {

    /**
     * Obtained once, when the object is first used, and shared by all the non-video calls.
     */
    private val tracker = CompassTracking.getInstance()

    fun stopTracking() {
        Logger.d("GALREREL: STOP tracking")
        tracker.stopTracking()
    }

    fun enableUserConsent() {
        Logger.d("GALREREL: UserConsent tracking")
        tracker.setUserConsent(true)
    }

    fun trackConversion(conversion: String) {
        Logger.d("GALREREL: Conversion tracking")
        tracker.trackConversion(conversion)
    }

    /**
     * Each call initialises the item with its id, provider and metadata, then records a PLAY event
     * at position 0.
     */
    fun trackVideo(videoData: GalrerelVideoData) {
        val galrerelTracker = MultimediaTracking.getInstance()
        galrerelTracker.initializeItem(
            videoData.id, videoData.provider, videoData.providerId, Type.VIDEO,
            MultimediaMetadata(
                videoData.isLive, videoData.title, videoData.description,
                videoData.url, videoData.thumbnail, videoData.authors,
                videoData.publishTime, videoData.duration
            )
        )
        galrerelTracker.registerEvent(videoData.id, Event.PLAY, 0)
    }

    fun setUserId(userId: String) {
        Logger.d("GALREREL: UserID tracking")
        tracker.setSiteUserId(userId)
    }

    fun setUserType(user: GigyaCustomUser) {
        // Uppercasing with Locale.ROOT lets differently cased values match the same branch. A null
        // anywhere in the chain counts as a logged user. Any value with no branch leaves the user
        // type unchanged.
        when (user.data?.role?.tipoSuscriptor?.uppercase(Locale.ROOT)) {
            null -> tracker.setUserType(UserType.Logged)
            "DIGITAL" -> tracker.setUserType(UserType.Custom(5))
            "PAPEL" -> tracker.setUserType(UserType.Custom(4))
            "REGISTRADO" -> tracker.setUserType(UserType.Logged)
        }
    }

    fun setPageDetails(details: DetailPair) {
        // Each data-layer field is sent under the quoted key, so renaming a key changes what the
        // tracker receives.
        details.details.dataLayer.run {
            tracker.setPageVar("layout", layout)
            tracker.setPageVar("categoria", category)
            tracker.setPageVar("subcategoria", subcategory)
            tracker.setPageVar("terciariacategoria", thirdCategory)
            tracker.setPageVar("firma", signature)
            tracker.setPageVar("fechapublicacion", publishDate)
            tracker.setPageVar("noticia_id", article_id)
            tracker.setPageVar("author", createdBy)
            tracker.setPageVar("lastmodify", updateDate)
            tracker.setPageVar("accesstype", accessType)
            tracker.setPageVar("seotag", seoTag)
            tracker.setPageVar("keywords", keywords)
            tracker.setPageVar("mediatype", mediaType)
        }
    }

    fun trackScroll(url: String, recyclerView: RecyclerView) {
        Logger.d("GALREREL: ScrollView tracking")
        tracker.trackNewPage(url, recyclerView)
    }
}
