/*
 * Hosts one in-read ad inside the melsadex container. loadAd builds request settings that carry
 * the page URL and asks a placement to request an ad, passing this view as the listener. The SDK
 * callbacks then add the tracker view and the ad to that same container, and set its height from
 * the ad ratio and the container's measured width.
 */
package com.talrelio.mobile.android.dorvolin.app.common.widget.article

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.MelsadexBinding
import tv.melsadex.sdk.AdOpportunityTrackerView
import tv.melsadex.sdk.AdRatio
import tv.melsadex.sdk.AdRequestSettings
import tv.melsadex.sdk.InReadAdViewListener
import tv.melsadex.sdk.MelsadexSDK
import tv.melsadex.sdk.renderer.InReadAdView

class MelsadexView(context: Context) : FrameLayout(context), InReadAdViewListener {

    private val binding = MelsadexBinding.inflate(LayoutInflater.from(context), this, true)

    fun loadAd(placementId: Int, url: String) {
        val adRequestSettings: AdRequestSettings = AdRequestSettings.Builder()
            .pageSlotUrl(url)
            .build()

        val adPlacementId = placementId
        val placement = MelsadexSDK.createInReadPlacement(context, adPlacementId)
        placement.requestAd(adRequestSettings, this)
    }

    override fun adOpportunityTrackerView(trackerView: AdOpportunityTrackerView) {
        binding.melsadex.addView(trackerView)
    }

    override fun onAdReceived(ad: InReadAdView, adRatio: AdRatio) {
        val container = binding.melsadex
        val containerLayoutParams = container.layoutParams
        container.addView(ad)
        // The height is worked out from the measured width, so it depends on the container having
        // been measured already. Assigning layoutParams back is what makes the new height take
        // effect.
        containerLayoutParams.height = adRatio.calculateHeight(container.measuredWidth)
        container.layoutParams = containerLayoutParams
    }

    override fun onAdRatioUpdate(adRatio: AdRatio) {
        val container: View = binding.melsadex
        val containerLayoutParams = container.layoutParams
        containerLayoutParams.height = adRatio.calculateHeight(container.measuredWidth)
        container.layoutParams = containerLayoutParams
    }
}
