/*
 * Opens a url by passing it to BrowserUtils.handleUrl. Web and file urls go to launch, which hands
 * them with useInAppBrowser and requestCode to BrowserActivity.w.a, and other urls are started as
 * deep links. open returns false only when context or url is null, and otherwise true, even if the
 * deep link finds no activity.
 */
package browser

import android.content.Context
import tv.melsadex.sdk.utils.browser.BrowserActivity

internal class BrowserLauncher(private val useInAppBrowser: Boolean, private val requestCode: Int = -1) {

    companion object

    private fun launch(context: Context, url: String) {
        BrowserActivity.w.a(context, url, useInAppBrowser, requestCode)
    }

    fun open(context: Context?, url: String?): Boolean {
        if (context != null && url != null) {
            BrowserUtils.handleUrl(
                urlString = url,
                opener = object : UrlCallback {
                    override fun onWebUrl(url: String) {
                            launch(context, url)
                    }

                    override fun onOtherUrl(url: String) {
                            BrowserUtils.openDeepLink(context, url)
                    }
                })
            return true
        }
        return false
    }
}
