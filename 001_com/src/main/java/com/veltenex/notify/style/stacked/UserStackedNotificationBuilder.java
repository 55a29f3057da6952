package com.veltenex.notify.style.stacked;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.AvatarManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.notify.NotificationData;
import com.veltenex.notify.NotificationIntents;

import java.util.List;

/**
 * Several messages from one buddy: titled by the buddy with the buddy's avatar, opening the chat
 * with the buddy. The metadata holds the user id.
 */
public final class UserStackedNotificationBuilder extends BaseStackedNotificationBuilder {
    private final int userId;
    private final BBUserInfo user;

    public UserStackedNotificationBuilder(NotificationData latest, List<NotificationData> summary, int count) {
        super(latest, summary, count);
        userId = Integer.parseInt(latest.getMetadata());
        user = UserInfoManager.getInstance().getUserInfo(userId);
    }

    @Override
    protected Intent createIntent() {
        return NotificationIntents.getChatIntentForUser(userId);
    }

    @Override
    protected void applyStyle(NotificationCompat.Builder builder, Context context) {
        super.applyStyle(builder, context);
        if (user != null) {
            Bitmap avatar = AvatarManager.getInstance().getNormalAvatar(user.getAvatar());
            if (avatar != null) {
                builder.setLargeIcon(avatar);
            }
            builder.setContentTitle(user.getDisplayName());
        }
    }
}
