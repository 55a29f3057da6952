/*
 * Turns one NotificationData into a platform Notification with a big-text style, large icon, tap
 * intent, and optional sound and vibration. build fixes the order of steps, and applyContent and
 * getText are the hooks that subclasses override. createContentIntent, applyStyle and
 * applySoundAndVibration are final helpers that subclasses reuse in their own build.
 * Do-not-disturb mode drops the ticker, the top priority, and the sound and vibration.
 */
package com.veltenex.notify.style.builder;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.support.v4.app.NotificationCompat.BigTextStyle;
import android.support.v4.app.NotificationCompat.Builder;

import com.zalsabex.DrawableIds;
import com.zalsabex.StringResources;
import com.veltenex.media.NotificationPrefs;
import com.veltenex.notify.NotificationData;
import com.veltenex.notify.NotificationIntents;
import com.veltenex.platform.GoogleServices;
import com.veltenex.util.ResourceHelper;

public class BaseNotificationBuilder {

	protected final NotificationData item;

	public BaseNotificationBuilder(NotificationData item) {
		this.item = item;
	}

	public String getText() {
		return item.getMessage();
	}

	protected final PendingIntent createContentIntent(Context context) {
		Intent it = item.getIntent();
		// Falls back to the default intent. The CLEAR_TOP flag below is added to the item's own
		// intent object, which getIntent returns directly.
		if (it == null) {
			it = NotificationIntents.getDefaultIntent();
		}
		it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Each item gets its own request code, so UPDATE_CURRENT only replaces the extras of a
		// pending intent created for the same item.
		int requestCode = System.identityHashCode(item);
		PendingIntent pI = PendingIntent.getActivity(context, requestCode, it, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

		if (GoogleServices.isApi19OrLater()) {
			// drop the existing pending intent so a fresh one is created below
			pI.cancel();
		}

		return PendingIntent.getActivity(context, requestCode, it, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
	}

	public Notification build(Context context) {
		final BigTextStyle style = new BigTextStyle();
		applyStyle(style);

		final Builder builder = new Builder(context);
		// The large icon depends on the API level: one drawable from API 21 on and the gray one
		// before that.
		Bitmap largeBmp = BitmapFactory.decodeResource(context.getResources(), GoogleServices.isApi21OrLater() ? DrawableIds.icon_bee_l : DrawableIds.bee_gray);
		builder.setLargeIcon(largeBmp);
		applyContent(builder, context);
		builder.setStyle(style) //
				.setContentIntent(createContentIntent(context));
		if (!NotificationPrefs.getInstance().isDoNotDisturbActive()) {
			// The ticker comes from getText, so a subclass that overrides it changes only the
			// ticker; the content text stays the raw message.
			builder.setTicker(getText());
			builder.setPriority(Notification.PRIORITY_MAX);
		}

		applySoundAndVibration(builder);
		return builder.build();
	}

	protected final void applySoundAndVibration(Builder builder) {
		// A dismissed item stays silent, and both preferences count as on when they have never
		// been set.
		if (!item.isDismissed() && !NotificationPrefs.getInstance().isDoNotDisturbActive()) {
			if (NotificationPrefs.getInstance()._getBoolean("sound", true)) {
				builder.setSound(NotificationIntents.getSoundUri(), AudioManager.STREAM_NOTIFICATION);
			}
			if (NotificationPrefs.getInstance()._getBoolean("vibration", true)) {
				builder.setVibrate(NotificationIntents.getVibratePattern());
			}

		}
	}

	protected final void applyStyle(BigTextStyle style) {
		style.bigText(item.getMessage());
		style.setSummaryText(ResourceHelper.getString(StringResources.LANGUAGE_APP_NAME_DASHBOARD));
	}

	protected void applyContent(Builder builder, Context context) {
		// setNumber(1) and auto-cancel apply to every item, including those of subclasses that
		// call super.
		builder.setSmallIcon(DrawableIds.bee_gray) //
				.setContentTitle(ResourceHelper.getString(StringResources.title_app_notification)) //
				.setContentText(item.getMessage()) //
				.setNumber(1) //
				.setAutoCancel(true);
	}
}
