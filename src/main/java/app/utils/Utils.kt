/*
 * Static helpers for scheduling work on the Android main thread, checking connectivity,
 * classifying and encoding URLs, parsing JSON header maps, reading assets and filtering
 * characters. The main-thread helpers differ: checkMainThread throws off the main looper's thread,
 * runOnMainThread launches a Dispatchers.Main coroutine, and the Handler variants catch and log
 * exceptions. One lazily built Moshi instance serves the JSON parsing.
 */
package app.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.StringHolder
import tv.melsadex.sdk.utils.logger.MelsadexLog
import java.net.URLEncoder

object Utils {
    /**
     * Built on first use by jsonHeaderToMap and reused after that.
     */
    private val moshiLazy = lazy { Moshi.Builder().build() }

    @JvmStatic
    fun checkMainThread() {
        if (!isOnMainThread()) {
            throw IllegalStateException("Method call should happen from the main thread.")
        }
    }

    @JvmStatic
    fun runOnMainThread(f: () -> Unit) {
        // Each call makes a new scope that is never cancelled; an exception from f is not caught
        // here, unlike in the Handler-based helpers.
        CoroutineScope(Dispatchers.Main).launch {
            f()
        }
    }

    @JvmStatic
    fun runSafeOnMainThread(f: () -> Unit) {
        Handler(Looper.getMainLooper()).post {
            try {
                f()
            } catch (e: Exception) {
                // Exceptions without a message are swallowed without logging.
                e.message?.let { MelsadexLog.w("runSafeOnMainThread", it) }
            }
        }
    }

    @JvmStatic
    fun runOnMainThreadDelayed(f: () -> Unit, delay: Long) {
        // delay is in milliseconds, as Handler.postDelayed expects.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                f()
            } catch (e: Exception) {
                e.message?.let { MelsadexLog.w("runOnMainThreadPostDelayed", it) }
            }
        }, delay)
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        val connectivityManager =
            context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network yields false. Only Wi-Fi, cellular or Ethernet transports count, so a
        // network reporting only Bluetooth returns false.
        connectivityManager.activeNetwork?.run {
            val capabilities = connectivityManager.getNetworkCapabilities(this)
            return when {
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> true
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> true
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true -> true
                else -> false
            }
        }
        return false
    }

    @JvmStatic
    fun isOnMainThread(): Boolean = Looper.getMainLooper().thread == Thread.currentThread()

    @JvmStatic
    fun isBlobHttpUrl(url: String): Boolean {
        return (url.startsWith("blob://") && url.contains("http")) ||
            (url.startsWith("blob:") && url.contains("http"))
    }

    @JvmStatic
    fun isIntentUrl(url: String): Boolean {
        return url.startsWith("intent:")
    }

    @JvmStatic
    fun jsonHeaderToMap(query: String): Map<String, String> {
        return try {
            // A null parse result fails the !! and, like malformed JSON, ends in an empty map; the
            // values are cast unchecked.
            getMoshi().adapter(Map::class.java).fromJson(query)!! as Map<String, String>
        } catch (e: Exception) {
            MelsadexLog.e("Utils.jsonHeaderToMap", "Error while parsing header map")
            emptyMap()
        }
    }

    @JvmStatic
    fun urlEncode(value: String) = URLEncoder.encode(value, "UTF-8").replace("+", "%20")

    private fun getMoshi() = moshiLazy.value

    // Routes the url through the configured proxy endpoint, when one is set.
    @JvmStatic
    @Suppress("ReturnCount")
    fun wrapWithProxyUrl(url: String): String {
        val proxy = StringHolder.value
        if (proxy.isNullOrEmpty()) return url
        return StringHolder.value + "?url=" + Uri.encode(url)
    }

    @JvmStatic
    fun readAssetText(context: Context, fileName: String): String? {
        return try {
            // use closes the reader; any failure, such as a missing asset, is printed and yields
            // null.
            context.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // Keeps printable ASCII characters and tabs.
    @JvmStatic
    fun stripControlChars(s: String?): String {
        return s?.filter { it.code > 31 || it == '\t'}?.filter{ it.code < 127 } ?: ""
    }
}
