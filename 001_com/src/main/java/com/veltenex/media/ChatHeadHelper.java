/*
 * Drives the chat-head bubble service by sending it explicit Intents that share one action and
 * carry a cmd extra. The three show methods pick an avatar, PNG-encode it and send
 * cmd_show_new_msg with a type: 2 for a club session with its group avatar, 4 for a session shown
 * with a member avatar, and 1 for a buddy message. When the avatar is missing they send a
 * placeholder, and types 4 and 1 also queue a download whose runnable re-sends the bubble. The
 * static enabled flag gates showChatHeadIfEnabled, and setChatHeadEnabled starts or stops the
 * service.
 */
package com.veltenex.media;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;

import com.veltenex.app.AppInitializer;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat.ChatSession;
import com.veltenex.chat.SessionManager;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.util.AppLog;

import java.io.ByteArrayOutputStream;

public class ChatHeadHelper {

    private static final String TAG = ChatHeadHelper.class.getSimpleName();

    /**
     * Process-wide switch read by showChatHeadIfEnabled; only setChatHeadEnabled changes it, and
     * it starts false.
     */
    private static boolean chatHeadEnabled = false;

    /**
     * Shows the bubble for a club session, keyed by the session id, unless that discussion is
     * dismissed.
     */
    public static void showChatHead(final ChatMessage chatMessage, final boolean isBackground) {
        final String sessionKey = chatMessage.getKey();
        final ChatSession chatSession = SessionManager.getInstance().getSession(sessionKey);
        final long clubId = chatSession.getId();

        if (DiscussionInfoManager.getInstance().getItem(clubId).isDismissed()) {
            return;
        }

        // The unread count comes from the groupPrefix key, while showChatHeadWithAvatar reads the
        // clubPrefix key for the same id.
        final int num = UnreadCounter.getInstance().getCountBySession(
                UnreadCounter.groupPrefix + chatSession.getId());

        Bitmap avatar = GroupAvatarManager.getInstance().getGroupAvatar(Long.valueOf(clubId));
        // A missing or empty group avatar falls back to avatar id 1 with no download queued, so
        // the bubble keeps that placeholder.
        if (avatar == null || avatar.getRowBytes() == 0) {
            avatar = AvatarManager.getInstance().getNormalAvatar(1L);
        }

        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        avatar.compress(CompressFormat.PNG, 100, stream);
        byte[] avatarByte = stream.toByteArray();

        final Intent intent = new Intent();
        intent.setAction("com.zalsabex.chathead.service");
        intent.putExtra("cmd", "cmd_show_new_msg");
        intent.putExtra("userId", clubId);
        intent.putExtra("num", num);
        intent.putExtra("type", 2);
        intent.putExtra("byte", avatarByte);
        intent.putExtra("isBackground", isBackground);
        intent.setClassName(AppInitializer.getApplication(), "com.zalsabex.chathead.ChatHeadService");
        AppInitializer.getApplication().startService(intent);
    }

    /**
     * num is read once here and reused by the queued runnable, so the later re-send carries the
     * same count.
     */
    public static void showChatHeadWithAvatar(final ChatMessage chatMessage, final long avatarId, final boolean isBackground) {
        final String sessionKey = chatMessage.getKey();
        final ChatSession chatSession = SessionManager.getInstance().getSession(sessionKey);
        final int num = UnreadCounter.getInstance().getCountBySession(
                UnreadCounter.clubPrefix + chatSession.getId());
        
        final long clubId = chatSession.getId();
        Bitmap avatar = AvatarManager.getInstance().getNormalAvatar(Long.valueOf(avatarId));
        
        // Placeholder now, real avatar later: ChatHeadAvatarRunnable re-sends type 4 for clubId
        // once avatarId downloads, and only if the bitmap then loads.
        if (avatar == null || avatar.getRowBytes() == 0) {
            avatar = AvatarManager.getInstance().getNormalAvatar(1L);
            AvatarManager.getInstance().downloadAvatarThumb(avatarId, new ChatHeadAvatarRunnable(avatarId, clubId, num, isBackground));
        }
        
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        avatar.compress(CompressFormat.PNG, 100, stream);
        byte[] avatarByte = stream.toByteArray();

        final Intent intent = new Intent();
        intent.setAction("com.zalsabex.chathead.service");
        intent.putExtra("cmd", "cmd_show_new_msg");
        intent.putExtra("userId", clubId);
        intent.putExtra("num", num);
        intent.putExtra("type", 4);
        intent.putExtra("byte", avatarByte);
        intent.putExtra("isBackground", isBackground);
        intent.setClassName(AppInitializer.getApplication(), "com.zalsabex.chathead.ChatHeadService");
        AppInitializer.getApplication().startService(intent);
    }

    public static void showChatHeadForMsg(final BBChatMsgInfo chatMsgInfo, final boolean isBackground) {
        final BBBuddyIdInfo buddyInfo = BuddyCache.getInstance().getBuddy(chatMsgInfo.getUserId());
        // Only messages from a cached buddy with option 0 produce a bubble; otherwise nothing is
        // sent.
        if (buddyInfo != null && buddyInfo.getOption() == 0) {
            final int fromId = chatMsgInfo.getFromId();
            final long avatarid = chatMsgInfo.getUserInfo().getAvatar();
            // The count and the bubble key use fromId, while the buddy lookup above uses the
            // message's userId.
            final int num = UnreadCounter.getInstance().getCountForUser(fromId);
            Bitmap avatar = AvatarManager.getInstance().getNormalAvatar(Long.valueOf(avatarid));
            if (avatar == null || avatar.getRowBytes() == 0) {
                avatar = AvatarManager.getInstance().getNormalAvatar(1L);
                AvatarManager.getInstance().downloadAvatarThumb(avatarid, new ChatHeadMsgRunnable(avatarid, fromId, num, isBackground));
            }
            
            final ByteArrayOutputStream stream = new ByteArrayOutputStream();
            avatar.compress(CompressFormat.PNG, 100, stream);
            byte[] avatarByte = stream.toByteArray();
            
            final Intent intent = new Intent();
            intent.setAction("com.zalsabex.chathead.service");
            intent.putExtra("cmd", "cmd_show_new_msg");
            // Widened to long so it is stored as a long extra, like clubId in the other commands.
            intent.putExtra("userId", (long)fromId);
            intent.putExtra("num", num);
            intent.putExtra("type", 1);
            intent.putExtra("byte", avatarByte);
            intent.putExtra("isBackground", isBackground);
            intent.setClassName(AppInitializer.getApplication(), "com.zalsabex.chathead.ChatHeadService");
            AppInitializer.getApplication().startService(intent);
        }
    }

    /**
     * Sends a hide command to the running service rather than stopping it; compare stopChatHead.
     */
    public static void hideChatHead() {
        final Intent intent = new Intent();
        intent.setAction("com.zalsabex.chathead.service");
        intent.putExtra("cmd", "cmd_hide_chathead");
        intent.setClassName(AppInitializer.getApplication(), "com.zalsabex.chathead.ChatHeadService");
        AppInitializer.getApplication().startService(intent);
    }

    public static void showChatHeadIfEnabled() {
        if (ChatHeadHelper.chatHeadEnabled) {
            final Intent intent = new Intent();
            intent.setAction("com.zalsabex.chathead.service");
            intent.putExtra("cmd", "cmd_show_chathead");
            intent.setClassName(AppInitializer.getApplication(), "com.zalsabex.chathead.ChatHeadService");
            AppInitializer.getApplication().startService(intent);
        }
    }

    public static boolean isChatHeadEnabled() {
        return chatHeadEnabled;
    }

    public static void setChatHeadEnabled(final boolean enabled) {
        ChatHeadHelper.chatHeadEnabled = enabled;

        // The flag is set before showChatHeadIfEnabled runs, because that method reads it;
        // disabling stops the service outright instead of sending a command.
        if (enabled) {
            showChatHeadIfEnabled();
        } else {
            final Intent intent = new Intent();
            intent.setAction("com.zalsabex.chathead.service");
            intent.setClassName(AppInitializer.getApplication(), "com.zalsabex.chathead.ChatHeadService");
            AppInitializer.getApplication().stopService(intent);
        }
    }

    /**
     * Passes userId as a long extra, matching the key the show methods use: clubId for types 2 and
     * 4, fromId for type 1.
     */
    public static void deleteChatHeadMsg(long userId) {
        final Intent intent = new Intent();
        intent.setAction("com.zalsabex.chathead.service");
        intent.putExtra("cmd", "cmd_delete_msg");
        intent.putExtra("userId", userId);
        intent.setClassName(AppInitializer.getApplication(), "com.zalsabex.chathead.ChatHeadService");
        AppInitializer.getApplication().startService(intent);
    }

    /**
     * Stops the service regardless of the enabled flag, which it leaves unchanged.
     */
    public static void stopChatHead() {
        AppLog.debug("com.zalsabex.chathead.service");
        final Intent intent = new Intent();
        intent.setAction("com.zalsabex.chathead.service");
        intent.setClassName(AppInitializer.getApplication(), "com.zalsabex.chathead.ChatHeadService");
        AppInitializer.getApplication().stopService(intent);
    }
}
