package browser

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import java.net.URISyntaxException
import tv.melsadex.sdk.utils.logger.MelsadexLog

/**
 * Used by [BrowserLauncher] to determine how we should open a url.
 *
 * A "blob://" or "blob:" prefix in front of an http url is stripped first. Http and file urls
 * then go to [UrlCallback.onWebUrl], anything else to [UrlCallback.onOtherUrl].
 */
internal object BrowserUtils {

    @JvmStatic
    fun handleUrl(urlString: String, opener: UrlCallback) {
            var url = urlString
            if (url.startsWith("blob://") && url.contains("http")) {
                val split = url.split("blob://")
                url = split[1]
            } else if (url.startsWith("blob:") && url.contains("http")) {
                val split = url.split("blob:")
                url = split[1]
            }

            // A bare prefix test, so "https" and "file:" urls both count as web urls.
            if (url.startsWith("http") || url.startsWith("file")) {
                opener.onWebUrl(url)
            } else {
                opener.onOtherUrl(url)
            }
    }

    @JvmStatic
    fun openDeepLink(context: Context, url: String): Boolean {
        var handled = false
        try {
            // ActivityNotFoundException and URISyntaxException are caught; they are logged and false is returned. The
            // parsed intent is limited to browsable activities, and NEW_TASK lets a non-activity
            // context start it.
            val uri = Intent.parseUri(url, 0)
            uri.addCategory(Intent.CATEGORY_BROWSABLE)
            uri.component = null
            uri.selector = null
            uri.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(uri)
            handled = true
        } catch (ex: ActivityNotFoundException) {
            MelsadexLog.w("BrowserUtils", "Error during deeplink open: $url\n $ex", null)
        } catch (ex: URISyntaxException) {
            MelsadexLog.w("BrowserUtils", "Error during deeplink open: $url\n $ex", null)
        }
        return handled
    }
}
