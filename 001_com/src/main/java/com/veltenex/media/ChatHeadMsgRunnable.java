/*
 * Download callback queued by showChatHeadForMsg. Once the avatar download finishes, it re-sends
 * the type 1 bubble for the sender with the real avatar in place of the placeholder.
 */
package com.veltenex.media;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;

import com.veltenex.app.AppInitializer;

import java.io.ByteArrayOutputStream;

final class ChatHeadMsgRunnable implements Runnable {

    /**
     * Holds the avatar id that showChatHeadForMsg passes in; it is used only for the avatar
     * lookup.
     */
    final long userId;
    final int fromId;
    final int num;
    final boolean isBackground;

    ChatHeadMsgRunnable(final long userId, final int fromId, final int num, final boolean isBackground) {
        this.userId = userId;
        this.fromId = fromId;
        this.num = num;
        this.isBackground = isBackground;
    }

    @Override
    public final void run() {
        Bitmap avatar = AvatarManager.getInstance().getNormalAvatar(Long.valueOf(userId));
        
        // If there is still no usable avatar, nothing is sent and the placeholder bubble already
        // shown stays.
        if (avatar == null || avatar.getRowBytes() <= 0) { 
            return;
        }
        
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        avatar.compress(CompressFormat.PNG, 100, stream);
        byte[] avatarByte = stream.toByteArray();
        
        final Intent intent = new Intent();
        intent.setAction("com.zalsabex.chathead.service");
        intent.putExtra("cmd", "cmd_show_new_msg");
        // Cast to long so the extra is stored as a long, the same type the other chat-head
        // commands use for userId.
        intent.putExtra("userId", (long)fromId);
        intent.putExtra("num", num);
        intent.putExtra("type", 1);
        intent.putExtra("byte", avatarByte);
        intent.putExtra("isBackground", isBackground);
        intent.setClassName(AppInitializer.getApplication(), "com.zalsabex.chathead.ChatHeadService");
        AppInitializer.getApplication().startService(intent);
    }
}
