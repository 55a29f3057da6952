/*
 * Builds the app-update notification with Install and Cancel buttons that send actions to
 * BTAppUpdateService. Its build repeats the base steps but skips the ticker and the API-dependent
 * large icon, and sets the icon in applyContent instead.
 */
package com.veltenex.notify.style.builder;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat.BigTextStyle;
import android.support.v4.app.NotificationCompat.Builder;

import com.zalsabex.DrawableIds;
import com.zalsabex.StringResources;
import com.veltenex.media.NotificationPrefs;
import com.veltenex.notify.NotificationData;
import com.veltenex.service.BTAppUpdateService;
import com.veltenex.util.ResourceHelper;

public final class UpdateNotificationBuilder extends BaseNotificationBuilder {

	public UpdateNotificationBuilder(NotificationData item) {
		super(item);
	}

	@Override
	public final Notification build(Context context) {
		final BigTextStyle style = new BigTextStyle();
		applyStyle(style);

		final Builder builder = new Builder(context);
		applyContent(builder, context);
		builder.setStyle(style);

		builder.setContentIntent(createContentIntent(context));
		if (!NotificationPrefs.getInstance().isDoNotDisturbActive()) {
			builder.setPriority(Notification.PRIORITY_MAX);
		}
		applySoundAndVibration(builder);
		return builder.build();
	}

	@Override
	protected final void applyContent(Builder builder, Context context) {
		// This override does not call super, so no setNumber is applied here.
		builder.setSmallIcon(DrawableIds.bee_gray) //
				.setLargeIcon(ResourceHelper.getBitmap(DrawableIds.icon_bee_l)) //
				.setContentTitle(ResourceHelper.getString(StringResources.title_new_zalsabex_available)) //
				.setContentText(item.getMessage()) //
				.setAutoCancel(true);

		Intent dismissIntent = new Intent(context, BTAppUpdateService.class);
		dismissIntent.setAction("action_dismiss");
		// Both service intents share request code 0 but differ in action, so the platform keeps
		// them as two separate pending intents.
		final PendingIntent pDismissIntent = PendingIntent.getService(context, 0, dismissIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		Intent installIntent = new Intent(context, BTAppUpdateService.class);
		installIntent.setAction("action_install");
		// The metadata carries the file path. FLAG_UPDATE_CURRENT replaces the extra on an
		// existing install intent, so the latest path wins.
		installIntent.putExtra("install_file_path", item.getMetadata());
		final PendingIntent pInstallIntent = PendingIntent.getService(context, 0, installIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		// Install is added first, so it appears before Cancel.
		builder.addAction(DrawableIds.ic_action_done, ResourceHelper.getString(StringResources.bt_install_no_translation), pInstallIntent);
		builder.addAction(DrawableIds.ic_action_delete, ResourceHelper.getString(StringResources.bt_cancel_no_translation), pDismissIntent);

	}
}
