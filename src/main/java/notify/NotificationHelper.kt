package notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.widget.RemoteViews
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.ixvaza.veinte_minutos.R
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * Handles the UI pieces of push notifications:
 * - channel creation (Oreo+);
 * - a custom RemoteViews layout (image + title + body);
 * - resolution of the activity opened on tap, read from the manifest
 *   meta-data with the package's launch intent as fallback.
 */
object NotificationHelper {

    /**
     * Process-scoped monotonic id for notifications. Starts at 1 and
     * increments on every [next] call.
     */
    object NotificationIdGenerator {
        /**
         * incrementAndGet keeps ids unique across threads, but the count restarts at 1 in a new
         * process.
         */
        private val counter = AtomicInteger(0)
        fun next(): Int = counter.incrementAndGet()
    }

    /**
     * Converts the first character of [text] to title case when it is
     * lowercase.
     */
    private fun capitalize(text: String): String {
        if (text.isEmpty()) return text
        val first = text[0]
        val head = if (first.isLowerCase()) {
            // titlecase returns a String because some letters map to more than one character.
            first.titlecase(Locale.getDefault())
        } else {
            first.toString()
        }
        return head + text.substring(1)
    }

    /**
     * The key names a <meta-data> entry in the app manifest. The key itself comes from a string
     * resource, so each app sets its own value.
     */
    private fun Context.getMetaInt(key: String, defaultValue: Int): Int {
        return packageManager
            .getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            .metaData
            .getInt(key, defaultValue)
    }

    private fun Context.getMetaString(key: String): String {
        return packageManager
            .getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            .metaData
            .getString(key, "")
    }

    private fun channelIdOrDefault(channelId: String?): String =
        channelId ?: "ultima_hora"

    /**
     * Resolves the Intent to launch when the user taps the
     * notification. Reads the activity class name from the manifest
     * meta-data and falls back to the package's launch intent if the
     * value is empty or the class can't be found.
     */
    fun Context.getLaunchIntent(): Intent? {
        val fallbackIntent = packageManager?.getLaunchIntentForPackage(packageName)
        val launchActivityClass =  getMetaString(getString(R.string.notification_open_activity))

        // A missing meta-data entry reads as empty. The fallback is null when the package has no
        // launcher activity.
        return if (launchActivityClass.isNotEmpty()) {
            try {
                Intent(this, Class.forName(launchActivityClass))
            } catch (e: ClassNotFoundException) {
                fallbackIntent
            }
        } else {
            fallbackIntent
        }
    }

    /**
     * Registers the high-importance channel required on Android 8+.
     * A null `channelId` falls back to `"ultima_hora"`.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(context: Context, channelId: String?) {
        // @RequiresApi is only a lint check. This runtime guard makes older versions return here
        // instead of reaching NotificationChannel.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val id = channelIdOrDefault(channelId)
        // The channel name is capitalized so it reads as a title in the
        // system settings.
        val name = capitalize(context.getString(R.string.notification_channel_title, id))
        val description = context.getString(R.string.notification_channel_description, id)
        // Once a channel exists, its importance stays fixed. Calling this again with the same id
        // only updates the name and description.
        val channel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)
        channel.description = description
        channel.setShowBadge(true)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        notificationManager?.createNotificationChannel(channel)
    }

    /**
     * Builds and posts the system notification. The `image` is
     * optional; when null the layout's image view stays empty.
     */
    fun Context.showNotification(
        title: String,
        body: String,
        channelId: String?,
        image: Bitmap?,
        intent: PendingIntent?,
    ) {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        val notificationId = NotificationIdGenerator.next()
        // The small layout is shown collapsed and the big one expanded. Both receive the same
        // title, body and image below.
        val remoteViewsSmall = RemoteViews(packageName, R.layout.notification_small)
        val remoteViewsBig = RemoteViews(packageName, R.layout.notification_big)

        val builder = NotificationCompat.Builder(this, channelIdOrDefault(channelId))

        builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        builder.setCustomContentView(remoteViewsSmall)
        builder.setCustomBigContentView(remoteViewsBig)

        // Falls back to the system alert icon when the manifest gives no icon.
        builder.setSmallIcon(getMetaInt(getString(R.string.notification_small_icon), android.R.drawable.ic_dialog_alert))

        remoteViewsSmall.setTextViewText(R.id.notification_title, capitalize(title))
        remoteViewsBig.setTextViewText(R.id.notification_title, capitalize(title))

        remoteViewsSmall.setTextViewText(R.id.notification_body, capitalize(body))
        remoteViewsBig.setTextViewText(R.id.notification_body, capitalize(body))

        // Defaults and priority apply only below Android 8. From Oreo on, the channel's importance
        // governs sound and heads-up display.
        builder.setDefaults(NotificationCompat.DEFAULT_SOUND)
        builder.setChannelId(channelIdOrDefault(channelId))
        builder.setAutoCancel(true)
        builder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
        val notificationColor = getMetaInt(getString(R.string.notification_color_accent), getColor(R.color.notification_accent))
        builder.setColor(notificationColor)
        builder.setPriority(android.app.Notification.PRIORITY_HIGH)

        image?.let {
            remoteViewsSmall.setImageViewBitmap(R.id.notification_image, image)
            remoteViewsBig.setImageViewBitmap(R.id.notification_image, image)
        }
        intent?.let { builder.setContentIntent(intent) }

        notificationManager?.notify(notificationId, builder.build())
    }
}
