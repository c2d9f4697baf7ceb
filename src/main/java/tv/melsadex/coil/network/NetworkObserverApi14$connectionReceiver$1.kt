/*
 * A broadcast receiver that reacts only to the connectivity-change action. On each such broadcast
 * it passes the result of b.a() to the callback in a. Both lateinit fields must be assigned before
 * the first broadcast arrives.
 */
package tv.melsadex.coil.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import connectivity.ConnectivityObserver

class `NetworkObserverApi14$connectionReceiver$1` : BroadcastReceiver() {

    lateinit var a: ConnectivityObserver.ConnectivityCallback
    lateinit var b: a_2

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            a.onConnectivityChanged(b.a())
        }
    }
}
