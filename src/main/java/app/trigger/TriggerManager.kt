/*
 * Fetches trigger content for a position through MelronoSdk and shows it as an embedded box, a
 * wall or a modal dialog, styled with this instance's colors, sizes and fonts. Each show call
 * returns early when tracking is not allowed and builds its query from the SDK config. It then
 * passes the parsed result, the HTTP error code, or status 4 when nothing parsed, to the caller's
 * listener. Modal requests also send the ids of recently closed modals, which are kept as JSON
 * records in shared preferences. DialogListenerAdapter writes these records on close, and
 * pruneClosedTriggers removes expired ones before each modal request.
 */
package app.trigger

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import app.modal.ModalJsonParser
import network.HttpCallback
import app.melrono.MelronoSdk
import app.trigger2.MelronoBoxListener
import app.trigger2.MelronoWallListener
import app.trigger2.TriggerListener
import com.dorvolin.melrono.sdk.triggers.box.MelronoTriggerBox
import com.dorvolin.melrono.sdk.triggers.box.MelronoTriggerBoxWall
import model.Trigger
import model.TriggerFrequency
import org.json.JSONObject
import ui.dialog.MessageDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Instances come only from Factory.getInstance, and each call returns a new manager with default
 * styling. Setters therefore affect only the instance they are called on.
 */
class TriggerManager private constructor(private val context: Context) {
    /**
     * The "closedIds" string set in this file holds one TriggerFrequency serialized by
     * ModalJsonParser for each closed modal.
     */
    private val prefs = context.getSharedPreferences("sharedPref", Context.MODE_PRIVATE)
    private var titleSize = 20f
    private var bodySize = 30f
    private var buttonColor = "#FFFFFF"
    private var titleColor = "#000000"
    private var subtextColor = "#9C9C9C"
    private var textColor = "#FFFFFF"
    private var accentColor = "#0B419B"

    private var regularFont: Typeface = Typeface.DEFAULT
    private var mediumFont: Typeface = Typeface.DEFAULT
    private var boldFont: Typeface = Typeface.DEFAULT_BOLD

    companion object Factory {
        fun getInstance(context: Context): TriggerManager = TriggerManager(context)
    }

    /**
     * Android views must be created and shown on the main thread, so the dialog is built inside a
     * post to the main looper. That lets this run from whatever thread delivers the HTTP callback.
     * The styling fields are read when the post runs, not when the request started.
     */
    private fun showDialog(data: Trigger, fullscreen: Boolean, listener: TriggerListener) {
        val dialogOnClickListener = DialogListenerAdapter(listener, this, data)

        Handler(Looper.getMainLooper()).post {
            val messageDialog = MessageDialog(
                context, data, fullscreen, dialogOnClickListener,
                accentColor, regularFont, mediumFont, boldFont,
                titleColor, buttonColor, subtextColor, textColor,
                bodySize, titleSize
            )
            messageDialog.show()
            // onTriggerFlag is called only after show(), so the listener hears about hideContent
            // once the dialog is on screen.
            listener.onTriggerFlag(data.id, data.hideContent)
        }
    }

    /**
     * Parses startDate as GMT in the same "dd/MM/yyyy HH:mm" format recordClosedTrigger writes,
     * adds frequency.days, and reports expiry once the current time is later. With days 0, a
     * record expires as soon as the clock passes its stamped minute. A malformed startDate makes
     * parse throw, which aborts the prune.
     */
    private fun isClosedExpired(frequency: TriggerFrequency): Boolean {
        val fmt = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
        fmt.timeZone = TimeZone.getTimeZone("GMT")
        val date = fmt.parse(frequency.startDate)

        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        calendar.time = date
        calendar.add(Calendar.DAY_OF_MONTH, frequency.days)
        val date2 = calendar.time

        val calendar2 = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        val now = calendar2.time

        return now.after(date2)
    }

    // Drops expired closed-trigger records and returns the remaining trigger ids, comma-separated.
    private fun pruneClosedTriggers(): String {
        // A missing key yields the empty default, so a first run returns "" and writes back an
        // empty set.
        val set = prefs.getStringSet("closedIds", emptySet<String>())
        var ids = ""
        val list = ArrayList<TriggerFrequency>()
        set?.forEach {
            // Each unexpired record is decoded again here and re-serialized below, so the stored
            // set ends up holding only the records that survived.
            if (!isClosedExpired(ModalJsonParser.fromJson(it))) {
                list.add(ModalJsonParser.fromJson(it))
            }
        }

        val newCloseIds = mutableSetOf<String>()
        list.forEach {
            ids += it.triggerId + ","
            newCloseIds.add(ModalJsonParser.toJson(it))
        }

        // The write happens while the modal query string is being built, so storage is pruned
        // whether or not the request then succeeds.
        prefs.edit().putStringSet("closedIds", newCloseIds).apply()
        // dropLast(1) removes the trailing comma: records for "a" and "b" give "a,b". With no
        // records it gives "", so the query ends in "triggersClosed=".
        return ids.dropLast(1)
    }

    /**
     * Stamps the current GMT time to the minute, in the format isClosedExpired parses. Closing the
     * same id again in a later minute adds a second record rather than replacing the first, and
     * the prune then lists the id once per unexpired record.
     */
    internal fun recordClosedTrigger(triggerId: String, days: Int) {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        val format = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("GMT")
        val dateStr = format.format(calendar.time)

        val original = ModalJsonParser.toJson(TriggerFrequency(triggerId, dateStr, days))
        val set = prefs.getStringSet("closedIds", emptySet<String>())
        set?.let {
            // The set returned by getStringSet must not be modified in place, so its entries are
            // copied into a new set before the new record is added and saved.
            val newSet = mutableSetOf<String>()
            it.forEach { id -> newSet.add(id) }
            newSet.add(original)
            prefs.edit().putStringSet("closedIds", newSet).apply()
        }
    }

    /**
     * When tracking is disallowed, this returns without calling the listener at all. An HTTP error
     * code goes to onBoxStatus unchanged. A null success body makes checkNotNull throw inside the
     * callback.
     */
    fun showTrigger(
        positionId: String, contentType: String, role: String,
        accessType: String, listener: MelronoBoxListener
    ) {
        val sdk = MelronoSdk.getInstance(context)
        if (!sdk.isTrackingAllowed) return

        val config = sdk.config
        val query = "trigger/${config.groupId}/${config.mediaId}" +
                "?boxId=${positionId}&contentType=$contentType&rol=$role&accessType=$accessType"

        MelronoSdk.getInstance(context).getRequest(query, object : HttpCallback {
            override fun onError(code: Int) = listener.onBoxStatus(code)
            override fun onSuccess(response: String?) {
                val dialogListenerAdapter = BoxCallbackForwarder(listener)

                val data = ModalJsonParser.parseFirstBox(JSONObject(checkNotNull(response)))
                if (data != null) {
                    val trigger = MelronoTriggerBox(context)
                    trigger.bind(
                        data, dialogListenerAdapter, accentColor,
                        regularFont, mediumFont, boldFont,
                        titleColor, buttonColor, subtextColor, textColor,
                        bodySize, titleSize
                    )
                    // The bound view is handed to the listener; this manager never attaches it to
                    // a layout itself.
                    listener.onBoxAction(trigger, data.id, data.hideContent)
                } else {
                    // Status 4 marks a successful response that held no box to show.
                    listener.onBoxStatus(4)
                }
            }
        })
    }

    /**
     * Follows the same flow as showTrigger, but the wall is bound without the medium font, and
     * data.active is passed to the listener as well.
     */
    fun showTriggerWall(
        positionId: String, contentType: String, role: String,
        accessType: String, wallListener: MelronoWallListener
    ) {
        val sdk = MelronoSdk.getInstance(context)
        if (!sdk.isTrackingAllowed) return

        val config = sdk.config
        val query = "trigger/${config.groupId}/${config.mediaId}" +
                "?boxId=${positionId}&contentType=$contentType&rol=$role&accessType=$accessType"

        MelronoSdk.getInstance(context).getRequest(query, object : HttpCallback {
            override fun onError(code: Int) = wallListener.onWallStatus(code)
            override fun onSuccess(response: String?) {
                val data = ModalJsonParser.parseFirstBox(JSONObject(checkNotNull(response)))
                val dialogListenerAdapter = WallCallbackForwarder(wallListener)

                if (data != null) {
                    val trigger = MelronoTriggerBoxWall(context)
                    trigger.bind(
                        data, dialogListenerAdapter, accentColor,
                        regularFont, boldFont,
                        titleColor, buttonColor, subtextColor, textColor,
                        bodySize, titleSize
                    )
                    wallListener.onWallTriggered(trigger, data.id, data.hideContent, data.active)
                } else {
                    wallListener.onWallStatus(4)
                }
            }
        })
    }

    fun showTriggerModal(
        positionId: String, contentType: String, role: String,
        accessType: String, listener: TriggerListener
    ) {
        val sdk = MelronoSdk.getInstance(context)
        if (!sdk.isTrackingAllowed) return

        val config = sdk.config
        val query = "trigger/${config.groupId}/${config.mediaId}" +
                "?boxId=${positionId}&contentType=$contentType&rol=$role&accessType=$accessType" +
                "&triggersClosed=${pruneClosedTriggers()}"

        MelronoSdk.getInstance(context).getRequest(query, object : HttpCallback {
            override fun onError(code: Int) = listener.onTriggerStatus(code)
            override fun onSuccess(response: String?) {
                val data = ModalJsonParser.parseModalFromData(JSONObject(checkNotNull(response)))
                if (data != null) {
                    // Any other templateId is silently ignored: no dialog is shown and no listener
                    // method is called.
                    if (data.templateId == "FMT-MODAL-SIMPLE") showDialog(data, false, listener)
                    else if (data.templateId == "FMT-MODAL-FS") showDialog(data, true, listener)
                } else {
                    listener.onTriggerStatus(4)
                }
            }
        })
    }

    /**
     * Because styling is read only when a response is bound or the dialog is posted, a setter
     * called after a show call but before its response arrives still affects that response.
     */
    fun setBoldFont(font: Typeface) {
        boldFont = font
    }

    fun setAccentColor(newColor: String) {
        accentColor = newColor
    }

    fun setTextColor(color: String) {
        textColor = color
    }

    fun setTitleSize(size: Float) {
        titleSize = size
    }

    fun setMediumFont(font: Typeface) {
        mediumFont = font
    }

    fun setRegularFont(font: Typeface) {
        regularFont = font
    }

    fun setSubtextColor(color: String) {
        subtextColor = color
    }

    fun setBodySize(size: Float) {
        bodySize = size
    }

    fun setButtonColor(color: String) {
        buttonColor = color
    }
}
