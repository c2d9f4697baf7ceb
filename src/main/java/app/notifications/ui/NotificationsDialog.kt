/*
 * Builds a non-cancelable prompt once, at construction, asking whether to turn on notifications.
 * Enable and disable switch NotificationSettings on or off, while the neutral later button only
 * closes the dialog. Whichever button closes it, the dismiss listener then writes
 * show_enable_notifications_dialog as false into the melrono_notifications preferences. show only
 * displays the prebuilt dialog, and nothing in this class reads that flag back.
 */
package app.notifications.ui

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.ixvaza.veinte_minutos.R
import com.dorvolin.melrono.sdk.notifications.NotificationSettings

class NotificationsDialog(context: Context) {
    private val prefs = context.getSharedPreferences("melrono_notifications", Context.MODE_PRIVATE)

    private var dialog: AlertDialog? = null

    init {
        // setCancelable(false) stops the back key and outside touches from closing the dialog, so
        // it ends only through one of the three buttons.
        dialog = AlertDialog.Builder(context)
                .setTitle(R.string.melrono_notifications_title)
                .setMessage(R.string.melrono_notifications_message)
                .setCancelable(false)
                .setPositiveButton(R.string.melrono_notifications_enable) { di: DialogInterface, which: Int -> onPositiveClick(context, di, which) }
                .setNeutralButton(R.string.melrono_notifications_later, null)
                .setNegativeButton(R.string.melrono_notifications_disable) { di: android.content.DialogInterface?, which: Int -> onNegativeClick(context, di, which) }
                .setOnDismissListener { di: android.content.DialogInterface? -> onDismiss(di) }
                .create()
    }

    private fun onPositiveClick(context: Context, di: DialogInterface, which: Int) {
        NotificationSettings.getInstance(context).enableNotifications()
    }

    private fun onNegativeClick(context: Context, di: android.content.DialogInterface?, which: Int) {
        NotificationSettings.getInstance(context).disableNotifications()
    }

    // Once dismissed, the dialog is not offered again
    private fun onDismiss(di: android.content.DialogInterface?) {
        prefs.edit().putBoolean("show_enable_notifications_dialog", false).apply()
    }

    fun show() {
        dialog?.show()
    }
}
