/*
 * Builds analytics bundles for screens, articles, videos and generic events and hands them to
 * SessionManager.logEvent; it also sets user properties and records a measurement impression
 * through S2SAgent. Each bundle combines event-specific fields with the user ids from
 * SessionManager and the Gigya login state. Most functions then append SessionManager's extra
 * parameters and log the bundle twice, once under the given name and once as screen_view.
 */
package app.ads

import android.content.Context
import androidx.core.os.bundleOf
import app.session.SessionManager
import app.article.ArticleDetail
import app.article.DataLayer
import app.storage.PreferencesHelper
import com.gfk.s2s.s2sagent.S2SAgent
import com.gigya.android.sdk.Gigya
import com.talrelio.mobile.android.dorvolin.app.profile.GigyaCustomUser
import com.ixvaza.veinte_minutos.R
import io.didomi.sdk.Didomi
import io.didomi.sdk.exceptions.DidomiNotReadyException

/**
 * Shared helpers that send analytics bundles through SessionManager; every bundle carries
 * platform "app" plus the user ids and login flag.
 */
object EventTracker {

    /**
     * Yields the login flag as the string "1" or "0" rather than a boolean, so it is stored as a
     * string value in the bundle.
     */
    private fun loginState() = if (Gigya.getInstance(GigyaCustomUser::class.java).isLoggedIn) "1" else "0"

    fun trackScreen(eventName: String, layout: String) {
        val bundle = bundleOf(
            "layout"             to layout,
            "platform"           to "app",
            "user_id"            to SessionManager.getUserId(),
            "user_anonymous_id"  to SessionManager.getAnonymousId(),
            "user_logged"        to loginState(),
        )
        // Extra params are put after the fixed keys, so an extra with the same name, such as
        // "layout", overwrites the value set above.
        SessionManager.getExtraParams().forEach { (k, v) -> bundle.putString(k, v) }
        SessionManager.logEvent(eventName, bundle)
        // The same bundle object is logged again as screen_view, so both events carry identical
        // parameters.
        SessionManager.logEvent("screen_view", bundle)
    }

    /**
     * Works like trackScreen, with the article title and slug added to the bundle.
     */
    fun trackArticleScreen(eventName: String, layout: String, title: String, slug: String) {
        val bundle = bundleOf(
            "layout"             to layout,
            "title"              to title,
            "slug"               to slug,
            "platform"           to "app",
            "user_id"            to SessionManager.getUserId(),
            "user_anonymous_id"  to SessionManager.getAnonymousId(),
            "user_logged"        to loginState(),
        )
        SessionManager.getExtraParams().forEach { (k, v) -> bundle.putString(k, v) }
        SessionManager.logEvent(eventName, bundle)
        SessionManager.logEvent("screen_view", bundle)
    }

    /**
     * Unlike the other bundle builders, no extra params are appended here, yet the event is still
     * followed by a screen_view.
     */
    fun trackEvent(eventName: String) {
        val bundle = bundleOf(
            "platform"           to "app",
            "user_id"            to SessionManager.getUserId(),
            "user_anonymous_id"  to SessionManager.getAnonymousId(),
            "user_logged"        to loginState(),
        )
        SessionManager.logEvent(eventName, bundle)
        SessionManager.logEvent("screen_view", bundle)
    }

    /**
     * Copies every DataLayer field into the bundle under fixed key names, then appends the extras
     * and logs twice, as trackScreen does.
     */
    fun trackArticleEvent(eventName: String, data: DataLayer) {
        val bundle = bundleOf(
            "layout"             to data.layout,
            "categoria"          to data.category,
            "subcategoria"       to data.subcategory,
            "terciariacategoria" to data.thirdCategory,
            "lastmodify"         to data.lastModify,
            "createdby"          to data.createdBy,
            "firma"              to data.signature,
            "fechapublicacion"   to data.publishDate,
            "fechaactualizacion" to data.updateDate,
            "keywords"           to data.keywords,
            "noticia_id"         to data.article_id,
            "mediatype"          to data.mediaType,
            "accesstype"         to data.accessType,
            "seotag"             to data.seoTag,
            "title"              to data.title,
            "slug"               to data.slug,
            "platform"           to "app",
            "user_logged"        to loginState(),
            "user_id"            to SessionManager.getUserId(),
            "user_anonymous_id"  to SessionManager.getAnonymousId(),
        )
        SessionManager.getExtraParams().forEach { (k, v) -> bundle.putString(k, v) }
        SessionManager.logEvent(eventName, bundle)
        SessionManager.logEvent("screen_view", bundle)
    }

    fun setUserProperties(context: Context, user: GigyaCustomUser) {
        val props = HashMap<String, String>()
        // A new PreferencesHelper is created for each of the two reads; missing role or contract
        // data becomes an empty string rather than leaving the key out.
        props["suscriptor"]         = PreferencesHelper(context).suscribrtAnalytics
        props["tiposuscripcion"]    = user.data?.role?.tipoSuscriptor               ?: ""
        props["periodosuscripcion"] = user.data?.role?.lastActiveContract()?.Periodo ?: ""
        props["cookie_gid"]         = PreferencesHelper(context).getAnonymousId()
        SessionManager.setUserProperties(props)
    }

    fun trackVideoEvent(isStart: Boolean, data: ArticleDetail, useMultimedia: Boolean) {
        val eventName = if (isStart) "video_start" else "video_complete"
        // Collects the ids of every item in the chosen list, while the URL comes only from the
        // first item, so an empty list makes the [0] access below throw an index exception.
        val videoId = if (useMultimedia) data.multimedia.map { it.id }
        else data.videoCaptioned.map { it.id }
        val videoUrl = if (useMultimedia) data.multimedia[0].fileUrl
        else data.videoCaptioned[0].file_url

        val bundle = bundleOf(
            "layout"             to data.dataLayer.layout,
            "categoria"          to data.dataLayer.category,
            "subcategoria"       to data.dataLayer.subcategory,
            "terciariacategoria" to data.dataLayer.thirdCategory,
            "lastmodify"         to data.dataLayer.lastModify,
            "createdby"          to data.dataLayer.createdBy,
            "firma"              to data.dataLayer.signature,
            "fechapublicacion"   to data.dataLayer.publishDate,
            "fechaactualizacion" to data.dataLayer.updateDate,
            "keywords"           to data.dataLayer.keywords,
            "noticia_id"         to data.dataLayer.article_id,
            "mediatype"          to data.dataLayer.mediaType,
            "accesstype"         to data.dataLayer.accessType,
            "seotag"             to data.dataLayer.seoTag,
            "title"              to data.dataLayer.title,
            "slug"               to data.dataLayer.slug,
            "platform"           to "app",
            "user_logged"        to loginState(),
            "user_id"            to SessionManager.getUserId(),
            "user_anonymous_id"  to SessionManager.getAnonymousId(),
            "video_url"          to videoUrl,
            "video_id"           to videoId.toString(),
        )
        SessionManager.getExtraParams().forEach { (k, v) -> bundle.putString(k, v) }
        // Video events are logged once, with no screen_view after them.
        SessionManager.logEvent(eventName, bundle)
    }

    /**
     * Reads the Didomi consent state and builds a new S2SAgent on each call to record one
     * impression tagged with the given category as c2.
     */
    fun sendImpression(category: String, context: Context) {
        try {
            val user = Didomi.getInstance()
            // The agent's opt-in follows the consent given to vendor 758
            val collectionConsentEnable = user.userStatus.vendors.consent.enabled.contains("758")

            S2SAgent(
                "https://es-config.sensic.net/s2s-android.json",
                context.getString(R.string.gfk_media_id),
                collectionConsentEnable,
                context
            ).impression(
                "default", mapOf(
                    "c1" to "com.ixvaza.veinte_minutos",
                    "c2" to category
                )
            )
        } catch (e: DidomiNotReadyException) {
            // If Didomi has not finished initialising, the exception is only printed and no
            // impression is recorded.
            e.printStackTrace()
        }

    }
}
