/*
 * Shows a notification about one user, taking the title from the user's display name and the large
 * icon from their avatar. The avatar is scaled down to the platform's large-icon size when it is
 * bigger.
 */
package com.veltenex.notify.style.builder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat.Builder;
import android.util.DisplayMetrics;

import com.zalsabex.DrawableIds;
import com.zalsabex.StringResources;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.AvatarManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.notify.NotificationData;
import com.veltenex.util.ResourceHelper;

/**
 * Extended notification builder, with specific info set by a BBUserInfo object
 *
 */
public final class UserNotificationBuilder extends BaseNotificationBuilder {

	private final BBUserInfo user;

	public UserNotificationBuilder(NotificationData item) {
		super(item);
		// The metadata must be a decimal user id; otherwise Integer.parseInt throws
		// NumberFormatException.
		user = UserInfoManager.getInstance().getUserInfo(Integer.parseInt(item.getMetadata()));
	}

	@Override
	protected final void applyContent(Builder builder, Context context) {
		super.applyContent(builder, context);
		long avatarId = user.getAvatar();
		Bitmap avatar = AvatarManager.getInstance().getNormalAvatar(avatarId);
		if (avatar == null) {
			avatar = ResourceHelper.getBitmap(DrawableIds.bee_gray);
		} else {
			if (context != null) {
				Resources r = context.getResources();
				if (r != null) {
					DisplayMetrics metrics = r.getDisplayMetrics();
					float density = metrics.density;

					if (density > 0) {
						// Icon size in pixels, as returned by getDimension, to match the bitmap's
						// pixel size.
						int thumbnailW = (int) r.getDimension(android.R.dimen.notification_large_icon_width);
						int thumbnailH = (int) r.getDimension(android.R.dimen.notification_large_icon_height);
						// Scales only when either side exceeds the limit; for example, with a 128
						// px limit a 200x100 avatar is reduced and a 96x96 one is kept.
						if (avatar.getWidth() > thumbnailW || avatar.getHeight() > thumbnailH) {
							avatar = DiskCache.createThumbnail(avatar, thumbnailW, thumbnailH);
						}
					}
				}
			}
		}
		builder.setLargeIcon(avatar).setContentTitle(user.getDisplayName());
	}

	@Override
	public final String getText() {
		final String v = item.getMessage();
		final String displayName = user.getDisplayName();
		// Prefixes the sender, so the message "hi" becomes a ticker like "User1: hi". Messages
		// that already start with the name, and the shared multiple-requests text, are returned
		// unchanged.
		if (v.startsWith(displayName)) {
			return v;
		}
		if (v.equals(ResourceHelper.getString(StringResources.text_field_multiple_requests_notification))) {
			return v;
		}
		return displayName + ": " + v;
	}
}
