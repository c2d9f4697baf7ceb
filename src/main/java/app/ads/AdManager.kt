/*
 * Builds and tracks ad placements: Google Ad Manager banners, a sticky banner, interstitials,
 * Amazon DTB-bid banners with a plain fallback, and Taboola units. Every Ad Manager request
 * carries the same custom targeting keys plus a publisher ID that depends on Didomi consent. That
 * targeting is set up in buildRequest, or, for DTB bids, on a builder seeded from the bid
 * response. Each created view, DTB request and Taboola unit is kept in a list so destroyAds can
 * release them all in one pass. These lists grow until destroyAds runs. Interstitials are
 * rate-limited by a counter checked against a remote-config frequency.
 */
package app.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.article.Ad
import app.article.CustomTargeting
import app.config.AppHolder
import logging.Logger
import app.storage.PreferencesHelper
import extensions.show
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.amazon.device.ads.DTBAdUtil
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.talrelio.mobile.android.dorvolin.app.common.widget.home.StickyAdView
import com.taboola.android.TBLClassicUnit
import com.taboola.android.Taboola
import com.taboola.android.listeners.TBLClassicListener
import io.didomi.sdk.Didomi
import io.didomi.sdk.exceptions.DidomiNotReadyException
import remoteconfig.remoteConfig

@SuppressLint("VisibleForTests")
class AdManager {

    companion object {
        /**
         * Targeting keys shared by buildRequest and the DTB success path, so both kinds of request
         * send identical key names.
         */
        const val TARGETING_ID      = "m20_id"
        const val TARGETING_PAGE    = "m20_page"
        const val TARGETING_SECTION = "m20_secc"
        const val TARGETING_TAGS    = "m20_tags"
        const val TARGETING_POS     = "pos"
        const val TARGETING_ALAYANS = "pr_alayans_seg"
    }

    /**
     * Calls skipped since the last shown interstitial; reset only when an interstitial actually
     * loads.
     */
    private var interstitialCount = 0
    /**
     * These three lists hold everything destroyAds must release; entries are added right after
     * each load starts.
     */
    private val adViews    = ArrayList<AdManagerAdView>()
    private val dtbRequests = ArrayList<DTBAdRequest>()
    private val taboolaUnits = ArrayList<TBLClassicUnit>()

    // ── Helpers privados ──────────────────────────────────────────────────────

    private fun buildPublisherId(context: Context): String {
        // If the user has the personalized-ads purpose enabled, the anonymous ID is sent;
        // otherwise, or if Didomi throws DidomiNotReadyException, "0" is sent instead.
        return try {
            if (Didomi.getInstance().userStatus.purposes.global.enabled.contains("select_personalized_ads")) {
                PreferencesHelper(context).getAnonymousId()
            } else {
                "0"
            }
        } catch (e: DidomiNotReadyException) {
            e.printStackTrace()
            "0"
        }
    }



    private fun buildAlayansSegments(context: Context): List<String> {
        return PreferencesHelper(context).getUserSegments()
    }

    // ── AdManagerAdRequest compartido (DRY) ───────────────────────────────────

    private fun buildRequest(context: Context, targeting: CustomTargeting): AdManagerAdRequest {
        // Null page, section, tags and pos fall back to empty strings; m20_id is sent through
        // toString, and segments go as a list value.
        return AdManagerAdRequest.Builder()
            .setPublisherProvidedId(buildPublisherId(context))
            .addCustomTargeting(TARGETING_ID,      targeting.m20_id.toString())
            .addCustomTargeting(TARGETING_PAGE,    targeting.m20_page    ?: "")
            .addCustomTargeting(TARGETING_SECTION, targeting.m20_secc ?: "")
            .addCustomTargeting(TARGETING_TAGS,    targeting.m20_tags    ?: "")
            .addCustomTargeting(TARGETING_POS,     targeting.pos         ?: "")
            .addCustomTargeting(TARGETING_ALAYANS, buildAlayansSegments(context))
            .build()
    }

    // ── Anuncios ──────────────────────────────────────────────────────────────

    fun loadStickyAd(mView: StickyAdView, ad: Ad, context: Context, rv: RecyclerView) {
        val view = AdManagerAdView(context)
        // Clears any earlier sticky ad so repeated calls replace the banner rather than stack
        // views.
        mView.ad.removeAllViews()

        val source = ad.adSizes
        // Each size string must be WIDTHxHEIGHT, e.g. "320x50" gives AdSize(320, 50); with null,
        // zero or more than two entries no size is set here.
        when {
            source != null && source.size == 1 -> view.setAdSizes(
                source[0].split("x").let { AdSize(it[0].toInt(), it[1].toInt()) })
            source != null && source.size == 2 -> view.setAdSizes(
                source[0].split("x").let { AdSize(it[0].toInt(), it[1].toInt()) },
                source[1].split("x").let { AdSize(it[0].toInt(), it[1].toInt()) })
        }

        val request = buildRequest(context, ad.customTargeting)

        // The container is shown only once an ad arrives, so a failed load leaves it as it was.
        view.adListener = object : AdListener() {
            override fun onAdLoaded() {
                mView.show()
                val params = LinearLayout.LayoutParams(rv.layoutParams)
                // Bottom margin equals the loaded ad's height (0 if the size is unknown) passed
                // through ContentViews.dpToPx, so list content is not hidden under the sticky
                // banner; e.g. a 50-high ad gives dpToPx(50).
                params.setMargins(0, 0, 0, ContentViews.dpToPx(view.adSize?.height ?: 0, context))
                rv.layoutParams = params
                super.onAdLoaded()
            }
        }

        view.adUnitId = ad.adUnitID
        view.loadAd(request)
        // The view is attached before loading finishes; onAdLoaded above then reveals the
        // container.
        mView.ad.addView(view)
        adViews.add(view)
    }

    fun destroyAds() {
        // Destroys views, stops pending DTB requests, then resets Taboola units; clearing
        // afterwards stops a second call from touching released objects.
        for (item in adViews) {
            item.destroy()
            item.invalidate()
        }
        for (req in dtbRequests) req.stop()
        for (unit in taboolaUnits) {
            unit.reset()
            unit.onDestroy()
            unit.invalidate()
        }
        adViews.clear()
        dtbRequests.clear()
        taboolaUnits.clear()
    }

    fun loadDtbBanner(size: String?, fallbackSizes: List<String>?, uuid: String, adUnitId: String,
                      targeting: CustomTargeting, mView: FrameLayout, context: Context) {
        // width and height stay null when size is null; a present size must contain "x", or get(1)
        // throws.
        val width  = size?.split("x")?.get(0)?.toInt()
        val height = size?.split("x")?.get(1)?.toInt()

        val dtbAdRequest = DTBAdRequest()
        // Without a parsed size the DTB request is given null sizes.
        dtbAdRequest.setSizes(if (width != null && height != null) DTBAdSize(width, height, uuid) else null)

        dtbAdRequest.loadAd(object : DTBAdCallback {
            override fun onFailure(adError: AdError) {
                // On a DTB failure no bid is used; the slot falls back to a plain Ad Manager
                // banner built from fallbackSizes.
                loadFallbackBanner(fallbackSizes, adUnitId, targeting, mView, context)
            }

            override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                val view = AdManagerAdView(context)
                view.adUnitId = adUnitId
                view.setAdSizes(if (width != null && height != null) AdSize(width, height) else null)
                // The builder comes pre-filled from the DTB response, so buildRequest cannot be
                // reused; the same targeting is added by hand here.
                val adRequest = DTBAdUtil.INSTANCE.createAdManagerAdRequestBuilder(dtbAdResponse)
                    .setPublisherProvidedId(buildPublisherId(context))
                    .addCustomTargeting(TARGETING_ID,      targeting.m20_id.toString())
                    .addCustomTargeting(TARGETING_PAGE,    targeting.m20_page ?: "")
                    .addCustomTargeting(TARGETING_SECTION, targeting.m20_secc ?: "")
                    .addCustomTargeting(TARGETING_TAGS,    targeting.m20_tags ?: "")
                    .addCustomTargeting(TARGETING_POS,     targeting.pos ?: "")
                    .addCustomTargeting(TARGETING_ALAYANS, buildAlayansSegments(context))
                    .build()

                view.loadAd(adRequest)

                mView.addView(view)
                adViews.add(view)
            }
        })
        // Stored right after loadAd so destroyAds can stop it even if the callback has not fired
        // yet.
        dtbRequests.add(dtbAdRequest)
    }

    fun loadFallbackBanner(sizes: List<String>?, adUnitId: String, targeting: CustomTargeting,
                           mView: FrameLayout, context: Context) {
        val view = AdManagerAdView(context)
        when {
            sizes != null && sizes.size == 1 -> view.setAdSizes(
                sizes[0].split("x").let { AdSize(it[0].toInt(), it[1].toInt()) })
            sizes != null && sizes.size == 2 -> view.setAdSizes(
                sizes[0].split("x").let { AdSize(it[0].toInt(), it[1].toInt()) },
                sizes[1].split("x").let { AdSize(it[0].toInt(), it[1].toInt()) })
        }
        val adRequest = buildRequest(context, targeting)
        view.adUnitId = adUnitId
        view.loadAd(adRequest)
        mView.addView(view)
        adViews.add(view)
    }

    fun showInterstitial(ad: String, targeting: CustomTargeting, context: Context, activity: Activity) {
        // Example with frequency 3: calls one to three raise the count to 3, and the fourth call
        // loads an ad. If that load fails the count stays at 3, so the next call tries again.
        if (interstitialCount == getInterstitialFrequency()) {
            val adRequest = buildRequest(context, targeting)
            AdManagerInterstitialAd.load(
                context,
                ad,
                adRequest,
                object : AdManagerInterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) { /* no-op */ }
                    override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                        interstitialCount = 0
                        interstitialAd.show(activity)
                    }
                }
            )
        } else {
            interstitialCount++
        }
    }

    private fun getInterstitialFrequency(): Int {
        // Read on every call, so a remote-config change applies to the next showInterstitial; the
        // long value is truncated to Int.
        return AppHolder.remoteConfig.getLong("interstitial").toInt()
    }

    fun loadFluidBanner(adUnitId: String, targeting: CustomTargeting, mView: FrameLayout, context: Context) {
        val view = AdManagerAdView(context)
        val adRequest = buildRequest(context, targeting)
        view.adUnitId = adUnitId
        // Fluid size lets the ad set its own height instead of using fixed dimensions.
        view.setAdSizes(AdSize.FLUID)
        view.loadAd(adRequest)
        mView.addView(view)
        adViews.add(view)
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun loadTaboolaWidget(
        taboolaWidget: TBLClassicUnit,
        publisher: String,
        mode: String,
        placement: String,
        pageType: String,
        targetType: String,
        url: String
    ) {
        val extraProperties = hashMapOf<String, String>("detailedErrorCodes" to "true",
            "autoCollapseOnError" to "true", "darkMode" to "true")
        // JavaScript must be on for the script injected after each page load to run.
        taboolaWidget.tblWebView.settings.javaScriptEnabled = true
        taboolaWidget.tblWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Runs after every finished page load in the unit's WebView, not just the first.
                taboolaWidget.tblWebView.evaluateJavascript(DarkModeScript.buildScript(), null)
                super.onPageFinished(view, url)
            }
        }
        taboolaWidget.setPublisherName(publisher)
            .setUnitExtraProperties(extraProperties)
            .setTargetType(targetType)
        val tblPage = Taboola.getClassicPage(url, pageType)
        // Only failures are handled; they are logged, and autoCollapseOnError in extraProperties
        // is passed to the unit.
        tblPage.addUnitToPage(taboolaWidget, placement, mode, 1, object: TBLClassicListener() {
            override fun onAdReceiveFail(errorMessage: String?) {
                Logger.error("Error cargando taboola: $errorMessage")
            }
        })
        taboolaWidget.fetchContent()
        // Tracked so destroyAds can reset and destroy the unit later.
        taboolaUnits.add(taboolaWidget)
    }

}
