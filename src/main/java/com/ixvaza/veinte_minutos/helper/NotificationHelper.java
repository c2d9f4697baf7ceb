/*
 * Builds and posts the app's push notifications for incoming items. sendNotification skips items
 * with an empty url and loads an icon. It then builds either a RemoteViews-based notification (API
 * 21+) or a plain builder notification (below 21) and posts it tagged by url.
 * addGroupSummaryNotification then posts an inbox-style summary tagged by group id. Every tap,
 * share, favorite and dismiss target is a PendingIntent wrapping an intent from DeepLinkActivity
 * or DeletePendingNotificationService, each given a fresh action string. On API 26+
 * createNotificationChannel has to run before posting, because every builder uses CHANNEL_ID.
 */
package com.ixvaza.veinte_minutos.helper;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.LayoutRes;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.activity.DeepLinkActivity;
import com.ixvaza.veinte_minutos.core.IncomingNotification;
import com.ixvaza.veinte_minutos.core.IncomingNotificationGroup;
import com.ixvaza.veinte_minutos.core.helper.DateHelper;
import com.ixvaza.veinte_minutos.core.service.DeletePendingNotificationService;

import java.util.List;
import java.util.Random;

public class NotificationHelper {

	/**
	 * notify is called with a string tag plus one of these ids, and the (tag, id) pair identifies
	 * a notification. Item notifications all use 4000 and differ by url tag, while summaries all
	 * use 3000 and differ by group id.
	 */
	private static final int GROUP_NOTIFICATION_ID = 3000;
	private static final int CONTENT_NOTIFICATION_ID = 4000;
	private static final String CHANNEL_ID = "CHANNEL_ID";
	private static final String TAG = "NotificationHelper";

	/**
	 * Returns early for a one-item list, posting a summary only below API 21, where the single
	 * item's legacy notification itself is marked as group summary. For two or more items it lists
	 * every title in an InboxStyle, puts the count in the content text and in setNumber, and uses
	 * a delete intent for the whole group.
	 */
	private void addGroupSummaryNotification(Context context, IncomingNotification notification, List<IncomingNotification> notificationGroup, Bitmap icon) {
		if (notificationGroup.size() == 1) {
			// Below API 21 a single notification is also posted as its own group summary
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
				Notification summaryNotification = buildLegacyNotification(context, notification, icon, notification.getUrl(), true);
				String groupId = notification.getGroup().getId();
				NotificationManagerCompat.from(context).notify(groupId, GROUP_NOTIFICATION_ID, summaryNotification);
			}
			return;
		}
		IncomingNotificationGroup group = notification.getGroup();
		String text = context.getString(R.string.notification_group_summary_big_content_title, String.valueOf(notificationGroup.size()));
		NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle()
				.setBigContentTitle(group.getTitle());

		for (IncomingNotification incomingNotification : notificationGroup) {
			inboxStyle.addLine(incomingNotification.getTitle());
		}
		NotificationCompat.Builder summaryBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);
		PendingIntent intent;
		if (notificationGroup.size() == 1) {
			IncomingNotification incomingNotification = notificationGroup.get(0);
			intent = open(context, incomingNotification.getUrl(), CONTENT_NOTIFICATION_ID, incomingNotification.getUrl());
		} else {
			// A multi-item summary opens the group url, passing GROUP_NOTIFICATION_ID as the type
			// and the group id as the id.
			intent = open(context, group.getUrl(), GROUP_NOTIFICATION_ID, group.getId());
		}

		Notification summary = summaryBuilder.setContentTitle(group.getTitle())
				.setContentText(text)
				.setSmallIcon(R.drawable.app_bar_icon)
				.setColor(context.getResources().getColor(R.color.primary))
				.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
				.setStyle(inboxStyle)
				.setGroup(group.getId())
				.setGroupSummary(true)
				.setDeleteIntent(deleteIncomingNotificationGroup(context, group.getId()))
				.setNumber(notificationGroup.size())
				.setContentIntent(intent)
				.build();
		NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
		String groupId = group.getId();
		// Because tag and id are fixed per group, a later call for the same group replaces the
		// earlier summary. The count and lines shown are therefore those of the latest list passed
		// in.
		notificationManagerCompat.notify(groupId, GROUP_NOTIFICATION_ID, summary);
	}

	/**
	 * Builds the standard fields, then a collapsed and an expanded RemoteViews that both show the
	 * title and the current time. These replace the builder's own views after build. The id
	 * argument is the url supplied by sendNotification.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private Notification buildCustomNotification(Context context, IncomingNotification notification, Bitmap icon, String id) {
		String url = notification.getUrl();
		String title = notification.getTitle();
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
			.setSmallIcon(R.drawable.app_bar_icon)
			.setContentTitle(context.getString(R.string.app_name))
			.setContentText(title)
			.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
			.setContentIntent(open(context, url, CONTENT_NOTIFICATION_ID, id))
			.setDeleteIntent(deleteIncomingNotification(context, url))
			.setGroup(notification.getGroup().getId())
			.setAutoCancel(true);
		// now_textView shows when the notification was built, taken from DateHelper, not a time
		// carried by the item.
		String now = DateHelper.getCurrentDateTime();
		int layoutId = R.layout.view_notification_item_collapsed;
		RemoteViews smallWebView = createRemoteViews(context, layoutId, title, now);
		int layoutId1 = R.layout.view_notification_item_expanded;
		RemoteViews bigWebView = createRemoteViews(context, layoutId1, title, now);

		// Without an icon, no large icon or wear background is set and the layouts keep their
		// default thumbnail.
		if (icon != null) {
			builder.setLargeIcon(icon);
			bigWebView.setImageViewBitmap(R.id.thumbnail_view, icon);
			smallWebView.setImageViewBitmap(R.id.thumbnail_view, icon);
			builder.extend(new NotificationCompat.WearableExtender().setBackground(icon));
		}

		// Share and favorite go both into builder actions and into the expanded layout's buttons.
		// For non-content items those buttons are hidden instead.
		if (notification.isContent()) {
			builder.addAction(R.drawable.bt_wear_share_normal, context.getString(R.string.share), share(context, url, id));
			builder.addAction(R.drawable.bt_wear_fav_normal, context.getString(R.string.save_favorite), favorite(context, url, id));
			bigWebView.setOnClickPendingIntent(R.id.share_option, share(context, url, id));
			bigWebView.setOnClickPendingIntent(R.id.favorite_option, favorite(context, url, id));
		} else {
			bigWebView.setViewVisibility(R.id.share_option, View.GONE);
			bigWebView.setViewVisibility(R.id.favorite_option, View.GONE);
		}

		// contentView and bigContentView are assigned after build(), so they override whatever
		// views the builder produced.
		Notification notificationObject = builder.build();
		notificationObject.contentView = smallWebView;
		notificationObject.bigContentView = bigWebView;
		return notificationObject;
	}

	/**
	 * Used below API 21, where there is no custom layout. BigTextStyle shows the whole title when
	 * expanded. isGroup is true only on the one-item summary path, making the item its own group
	 * summary.
	 */
	private Notification buildLegacyNotification(Context context, IncomingNotification notification, Bitmap icon, String id, boolean isGroup) {
		String groupMessage = "Building legacy notification. group id: " + notification.getGroup().getId();
		String url = notification.getUrl();
		String title = notification.getTitle();
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
			.setSmallIcon(R.drawable.app_bar_icon)
			.setContentTitle(context.getString(R.string.app_name))
			.setContentText(title)
			.setStyle(new NotificationCompat.BigTextStyle().bigText(title))
			.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
			.setContentIntent(open(context, url, CONTENT_NOTIFICATION_ID, id))
			.setDeleteIntent(deleteIncomingNotification(context, url))
			.setGroup(notification.getGroup().getId())
			.setGroupSummary(isGroup)
			.setAutoCancel(true);

		if (notification.isContent()) {
			builder.addAction(R.drawable.share_notification_icon, context.getString(R.string.share), share(context, url, id));
			builder.addAction(R.drawable.fav_notification_icon, context.getString(R.string.save_favorite), favorite(context, url, id));
		}

		if (icon != null) {
			builder.setLargeIcon(icon);
		}

		return builder.build();
	}

	/**
	 * Fills the two text views shared by the collapsed and expanded layouts.
	 */
	private RemoteViews createRemoteViews(Context context, @LayoutRes int layoutId, String articleTitle, String publicationDate) {
		String packageName = context.getPackageName();
		RemoteViews views = new RemoteViews(packageName, layoutId);
		views.setTextViewText(R.id.notification_news_title, articleTitle);
		views.setTextViewText(R.id.now_textView, publicationDate);
		return views;
	}

	/**
	 * PendingIntents with the same request code (0 here) match when their intents are
	 * filterEquals, which ignores extras. The unique action keeps each notification's intent
	 * distinct, so FLAG_CANCEL_CURRENT does not cancel another notification's pending intent.
	 */
	private PendingIntent deleteIncomingNotification(Context context, String url) {
		Intent deleteNotification = DeletePendingNotificationService.deleteNotification(context, url);
		deleteNotification.setAction(getActionNumber());
		return PendingIntent.getService(context, 0, deleteNotification, PendingIntent.FLAG_CANCEL_CURRENT);
	}

	private static PendingIntent deleteIncomingNotificationGroup(final Context context, final String id) {
		Intent deleteNotification = DeletePendingNotificationService.deleteNotificationGroup(context, id);
		deleteNotification.setAction(getActionNumber());
		return PendingIntent.getService(context, 0, deleteNotification, PendingIntent.FLAG_CANCEL_CURRENT);
	}

	private PendingIntent favorite(Context context, String url, String notificationId) {
		Intent intent = DeepLinkActivity.favoriteFromNotification(context, url, CONTENT_NOTIFICATION_ID, notificationId);
		intent.setAction(getActionNumber());
		return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
	}

	/**
	 * Concatenates current millis with a random int, e.g. 12345 and -678 give "12345-678". Calls
	 * within the same millisecond still differ by the random part.
	 */
	private static String getActionNumber() {
		return Long.toString(System.currentTimeMillis()) + new Random().nextInt();
	}

	/**
	 * True only for the summary id 3000; item notifications use 4000.
	 */
	public static boolean isNotificationGroup(final int notificationId) {
		return notificationId == GROUP_NOTIFICATION_ID;
	}

	/**
	 * notificationType is CONTENT_NOTIFICATION_ID for single items and GROUP_NOTIFICATION_ID for a
	 * group summary.
	 */
	private PendingIntent open(Context context, String url, int notificationType, String id) {
		Intent intent = DeepLinkActivity.openNotification(context, url, notificationType, id);
		intent.setAction(getActionNumber());
		return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
	}

	private PendingIntent share(Context context, String url, String notificationId) {
		Intent intent = DeepLinkActivity.shareFromNotification(context, url, CONTENT_NOTIFICATION_ID, notificationId);
		intent.setAction(getActionNumber());
		return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
	}

	/**
	 * Below API 26 nothing happens, since builders there ignore the channel id. Creating a channel
	 * whose id already exists does not add a second one.
	 */
	public void createNotificationChannel(final Context context) {
		// Create the NotificationChannel, but only on API 26+
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			CharSequence name = context.getResources().getString(R.string.push_notifications_channel_name);
			String description = context.getResources().getString(R.string.push_notifications_channel_description);
			int importance = NotificationManager.IMPORTANCE_DEFAULT;
			NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
			channel.setDescription(description);
			NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
			if (notificationManager != null) {
				notificationManager.createNotificationChannel(channel);
			}
		}
	}

	/**
	 * The group list is used only for its size and titles in the summary. The url doubles as
	 * notification tag and deep-link id.
	 */
	public void sendNotification(final Context context, final IncomingNotification notification, final List<IncomingNotification> group) {
		String notificationUrl = notification.getUrl();
		if (TextUtils.isEmpty(notificationUrl)) {
			Log.w(TAG, "Incoming notification with empty url");
			return;
		}

		Bitmap notificationIcon = ImageLoaderHelper.loadNotificationIcon(context, notification);
		Notification incomingNotification;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			incomingNotification = buildCustomNotification(context, notification, notificationIcon, notificationUrl);
		} else {
			incomingNotification = buildLegacyNotification(context, notification, notificationIcon, notificationUrl, false);
		}
		// Tagging by url means a second item with the same url replaces the first instead of
		// stacking.
		NotificationManagerCompat.from(context).notify(notificationUrl, CONTENT_NOTIFICATION_ID, incomingNotification);
		String message = "Notified " + notification.getTitle() + " group size: " + group.size();
		// The summary is posted after the item, so the item notification already exists when its
		// group summary appears.
		addGroupSummaryNotification(context, notification, group, notificationIcon);
	}

}
