/*
 * Connects trigger-box callbacks to the detail adapter and to the holder's view. Each lifecycle
 * callback that carries type, action and id is forwarded to trackAndNavigate with the holder's
 * context. onBoxAction logs a show event, then attaches the box view to the holder's container on
 * the UI thread. The holder's context must be an Activity.
 */
package com.talrelio.mobile.android.dorvolin.app.noticias.detail

import android.app.Activity
import com.dorvolin.melrono.sdk.triggers.box.MelronoTriggerBox
import java.time.Instant
import app.trigger2.MelronoBoxListener
import tracking.events.MelronoTracker

class TriggerBoxListener(
    private val adapter: NoticiaDetailAdapter,
    private val holder: NoticiaDetailAdapter.HipatiaHolder
) : MelronoBoxListener {
    override fun onBoxStatus(reason: Int) {
    }

    /**
     * All seven lifecycle callbacks call trackAndNavigate in the same way, so which event fired is
     * not passed on.
     */
    override fun onBoxEntered(type: String, action: String, id: String) {
        adapter.trackAndNavigate(type, action, id, holder.context)
    }

    override fun onBoxExited(type: String, action: String, id: String) {
        adapter.trackAndNavigate(type, action, id, holder.context)
    }

    override fun onBoxTriggered(type: String, action: String, id: String) {
        adapter.trackAndNavigate(type, action, id, holder.context)
    }

    override fun onBoxClicked(type: String, action: String, id: String) {
        adapter.trackAndNavigate(type, action, id, holder.context)
    }

    override fun onBoxViewed(type: String, action: String, id: String) {
        adapter.trackAndNavigate(type, action, id, holder.context)
    }

    override fun onBoxClosed(type: String, action: String, id: String) {
        adapter.trackAndNavigate(type, action, id, holder.context)
    }

    override fun onBoxDismissed(type: String, action: String, id: String) {
        adapter.trackAndNavigate(type, action, id, holder.context)
    }

    override fun onBoxAction(view: MelronoTriggerBox, id: String, visible: Boolean) {
        // ts is the current epoch time in milliseconds as a string, and tid is the box id.
        val attr = hashMapOf<String, Any>(
            "ts" to Instant.now().toEpochMilli().toString(),
            "tid" to id
        )
        MelronoTracker.getInstance(holder.context).track("track", "show", "triggers", attr)
        (holder.context as Activity).runOnUiThread {
            addTriggerView(
                holder,
                view
            )
        }
    }

    companion object {

        private fun addTriggerView(
            holder: NoticiaDetailAdapter.HipatiaHolder, triggerBox: MelronoTriggerBox
        ) {
            // addView throws if the box already has a parent, so each box instance can be attached
            // only once.
            holder.container.addView(triggerBox)
        }
    }
}
