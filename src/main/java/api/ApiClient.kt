/*
 * Sends HTTP requests to the app's backend through one shared OkHttp client. The public methods
 * build a request from a base URL resource, a path and the x-api-key header, then pass it to send,
 * which appends the userId, su and views query parameters and enqueues it. ResponseCallback runs
 * when the call finishes and hands the caller either the raw Response or an integer error code.
 * The three credential fields are shared module-wide state read while each request is built, so
 * they need to be set before the first call.
 */
package api

import android.content.Context
import com.ixvaza.veinte_minutos.R
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject

object ApiClient {

    /**
     * Read when each request is built, so a change applies only to requests built afterwards.
     */
    var apiKey: String = ""
    var userId: String = ""
    var suToken: String = ""

    /**
     * Level NONE, so the interceptor logs nothing.
     */
    private val logger = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)
    /**
     * One client is reused by every call, so all requests share its connection pool and dispatcher
     * threads.
     */
    private val client = OkHttpClient
        .Builder()
        .addInterceptor(logger)
        .build()



    fun get(
        path: String,
        onResponse: (Response) -> Unit,
        onFailure: (Int) -> Unit,
        context: Context
    ) {
        val request = Request
            .Builder()
            .url("${context.getString(R.string.melrono_api_url)}$path")
            .header("x-api-key", apiKey)
            // Its one caller is NotificationSettings.unsubscribeFcmToken, whose path GET subscribes
            // and DELETE unsubscribes.
            .delete()
            .build()
        send(request, onResponse, onFailure, context)
    }

    fun getResource(
        path: String,
        onResponse: (Response) -> Unit,
        onFailure: (Int) -> Unit,
        context: Context
    ) {
        val request = when {
            // Prefixes are matched ignoring case, and pxtracking: paths go to the tracker base URL
            // with the prefix removed.
            path.startsWith("pxtracking:", true) -> Request.Builder()
                .url("${context.getString(R.string.melrono_tracker_url)}${path.replace("pxtracking:", "")}")
                .header("x-api-key", apiKey)
                .build()
            // For example, "ids:img/a.png" becomes the assets base URL followed by "img/a.png".
            path.startsWith("ids:", true) -> Request.Builder()
                .url("${context.getString(R.string.melrono_assets_url)}${path.replace("ids:", "")}")
                .header("x-api-key", apiKey)
                .build()
            else -> Request
                .Builder()
                .url("${context.getString(R.string.melrono_api_url)}$path")
                .header("x-api-key", apiKey)
                .build()
        }
        send(request, onResponse, onFailure, context)
    }

    fun post(
        path: String,
        params: JSONObject,
        onResponse: (Response) -> Unit,
        onFailure: (Int) -> Unit,
        context: Context
    ) {
        val json = MediaType.parse("application/json; charset=utf-8")
        // The body is the JSONObject's compact string form, sent as UTF-8 JSON.
        val body = RequestBody.create(json, params.toString())
        val request = Request
            .Builder()
            .url("${context.getString(R.string.melrono_api_url)}$path")
            .header("x-api-key", apiKey)
            .post(body)
            .build()
        send(request, onResponse, onFailure, context)
    }

    private fun send(
        request: Request,
        onResponse: (Response) -> Unit,
        onFailure: (Int) -> Unit,
        context: Context
    ) {
        // views is the size of the page_count string set in the sharedPref preferences, so three
        // stored entries give views=3.
        val pageCount = context.getSharedPreferences("sharedPref", Context.MODE_PRIVATE)
        val finalRequest = request
            .newBuilder()
            .url(request
                .url()
                .newBuilder()
                .addQueryParameter("userId", userId)
                .addQueryParameter("su", suToken)
                .addQueryParameter("views", pageCount.getStringSet("page_count", setOf())?.size.toString())
                .build())
            .build()
        // enqueue is asynchronous, so this returns at once and the callback fires later on an
        // OkHttp worker thread, not the main thread.
        client
            .newCall(finalRequest)
            .enqueue(ResponseCallback(onResponse, onFailure))
    }

    class ResponseCallback(
        private val responseHandler: (Response) -> Unit,
        private val failureHandler: (Int) -> Unit
    ): Callback {
        /**
         * Network errors, timeouts and cancellation all map to -1, the same code as unlisted
         * statuses.
         */
        override fun onFailure(call: Call, e: IOException) { failureHandler(-1) }
        override fun onResponse(call: Call, response: Response) {
            // Only 200 counts as success, so a 201 or 204 takes the failure path with -1. On
            // success the body stays open, and the response handler must read or close it.
            if (response.code() == 200) {
                responseHandler(response)
            } else {
                // The body is closed here because the failure handler gets only a code, never the
                // response.
                response.body()?.close()
                failureHandler(when (response.code()) {
                    401, 403 -> 2 // Auth problem
                    404 -> 3 // Resource not found
                    500, 501, 502, 503, 504 -> 1 // API Error
                    else -> -1
                })
            }
        }
    }
}
