/*
 * Static holder for download notification settings: channel id, notification id, icon and string
 * resource ids, progress text, and an optional content intent. Every field is private and exposed
 * only through getters. No setters are declared, so the values seen are the initializers.
 */
package offline.download;

import android.app.PendingIntent;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import java.lang.ref.WeakReference;

import com.ixvaza.veinte_minutos.R;

public class DownloadNotificationConfig {
    /**
     * Held weakly, so the PendingIntent may be collected, after which the getter yields null.
     */
    private static WeakReference<PendingIntent> contentIntent;
    private static @DrawableRes int downloadIcon = R.drawable.ic_download;
    private static String progressText = "Currently downloading media...";
    /**
     * Passed by DownloadManagerProvider to DownloadNotificationHelper when the notification
     * manager is built.
     */
    private static String channelId = "download_channel";
    private static @DrawableRes int completeIcon = R.drawable.ic_download_complete;
    private static @DrawableRes int failIcon = R.drawable.ic_download_fail;
    private static int notificationId = 1990;
    private static @StringRes int downloadTitle = R.string.jwplayer_download;
    private static @StringRes int drmChannelDescription = R.string.jwplayer_drm_channel_description;

    public static @StringRes int getDrmChannelDescription() {
        return drmChannelDescription;
    }

    public static String getChannelId() {
        return channelId;
    }

    public static @StringRes int getDownloadTitle() {
        return downloadTitle;
    }

    public static @DrawableRes int getCompleteIcon() {
        return completeIcon;
    }

    public static @DrawableRes int getFailIcon() {
        return failIcon;
    }

    public static @DrawableRes int getDownloadIcon() { return downloadIcon; }

    public static int getNotificationId() { return notificationId; }

    public static String getProgressText() { return progressText; }

    /**
     * Returns null both when no reference is held and when the referenced intent has already been
     * collected.
     */
    public static PendingIntent getContentIntent() {
        if (contentIntent != null) {
            return contentIntent.get();
        }
        return null;
    }
}
