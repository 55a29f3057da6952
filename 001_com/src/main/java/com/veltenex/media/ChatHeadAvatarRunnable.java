package com.veltenex.media;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;

import com.veltenex.app.AppInitializer;

import java.io.ByteArrayOutputStream;

/**
 * Download callback that re-sends a type 4 bubble once the avatar is available; it looks the
 * avatar up by avatarId and addresses the bubble by the club id in userId.
 */
final class ChatHeadAvatarRunnable implements Runnable {

    final long avatarId;
    final long userId;
    final int num;
    final boolean isBackground;

    ChatHeadAvatarRunnable(final long avatarId, final long userId, final int num, final boolean isBackground) {
        this.avatarId = avatarId;
        this.userId = userId;
        this.num = num;
        this.isBackground = isBackground;
    }

    @Override
    public final void run() {
        Bitmap avatar = AvatarManager.getInstance().getNormalAvatar(Long.valueOf(avatarId));
        // If the avatar is still missing after the download, no second intent is sent and the
        // default-avatar bubble stays.
        if (avatar == null || avatar.getRowBytes() <= 0) {
            return;
        }
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        avatar.compress(CompressFormat.PNG, 100, stream);
        byte[] avatarByte = stream.toByteArray();

        final Intent intent = new Intent();
        intent.setAction("com.zalsabex.chathead.service");
        intent.putExtra("cmd", "cmd_show_new_msg");
        // userId here holds the club id passed in by showChatHeadWithAvatar, the bubble key.
        intent.putExtra("userId", userId);
        intent.putExtra("num", num);
        intent.putExtra("type", 4);
        intent.putExtra("byte", avatarByte);
        intent.putExtra("isBackground", isBackground);
        intent.setClassName(AppInitializer.getApplication(), "com.zalsabex.chathead.ChatHeadService");
        AppInitializer.getApplication().startService(intent);
    }
}
