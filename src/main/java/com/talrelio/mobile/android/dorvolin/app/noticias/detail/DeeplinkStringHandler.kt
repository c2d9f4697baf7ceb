/*
 * Passes a deep-link string to the listener that the adapter references; if no listener is set or
 * it has been collected, the call does nothing.
 */
package com.talrelio.mobile.android.dorvolin.app.noticias.detail

class DeeplinkStringHandler(private val adapter: NoticiaDetailAdapter) : (String)->Unit {

    override fun invoke(deeplink: String) {

        deliver(deeplink)
    }

    fun deliver(deeplink: String) {
        adapter.deeplinkAdapterListener?.get()?.onDeeplink(deeplink)
    }
}
