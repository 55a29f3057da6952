/*
 * Handles each incoming chat message on the main thread. Messages from the game message center
 * only open the chat list. Every other message is rebroadcast locally, its chat is opened, and it
 * is then announced by a sound, a chat head or a notification. The choice depends on whether
 * ActiveIdHolder shows the sender's chat, whether the app is in the foreground or ready, and
 * whether a notification was already posted earlier in the same call.
 */
package com.veltenex.chat2;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.media.ActiveIdHolder;
import com.veltenex.media.AppStateManager;
import com.veltenex.media.ChatHeadHelper;
import com.veltenex.media.ChatMessageManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.util.AppLog;
import com.veltenex.util.SoundPlayer;
import com.zalsabex.RawResources;

final class ChatArrivedListener extends MainThreadSubscriber
{
    final ChatMessageDispatcher dispatcher;

    ChatArrivedListener(ChatMessageDispatcher chatDispatcher)
    {
        this.dispatcher = chatDispatcher;
    }

    @Override
    public final void onEvent(BusEvent e)
    {
        if (e == null) return;

        final BBChatMsgInfo chatMsg = (BBChatMsgInfo) e.data;
        boolean notify;

        BusEvent local_chatArrivedEvent;
        boolean chatIsCurrent;

        // Message-center messages stop here, so they get no local_chat_arrived post, no ChatEvents
        // fire, and no sound or notification.
        if (chatMsg.isGameMessageCenterMessage()) ChatMessageManager.getInstance().openChatList();
        else
        {
            notify = false;

            // A zero fromId never triggers a notification. notify records this background
            // notification so that the ready-state branch below does not post a second one.
            if ((!AppStateManager.getInstance().isForeground()) && (chatMsg.getFromId() != 0))
            {
                AppLog.debug("App run in background. so using notification .");
                dispatcher.showNotification(chatMsg);
                notify = true;
            }

            // The rebroadcast and the getChatArrivalNotCurrent fire happen for every
            // non-message-center message, whether or not its chat is shown.
            local_chatArrivedEvent = new BusEvent(e.data);
            EventBus2.getInstance().post("local_chat_arrived", local_chatArrivedEvent);
            ChatEvents.getInstance().getChatArrivalNotCurrent().fire(e.data);

            chatIsCurrent = ActiveIdHolder.getInstance().isCurrent(chatMsg.getUserId());

            if ((!chatIsCurrent) && (chatMsg.getFromId() != 0) && (!chatMsg.getMetatag().startsWith("screenshot"))) ChatMessageManager.getInstance().openChat(chatMsg.getUserId());

            if (chatIsCurrent)
            {
                AppLog.debug("Current UI is for :%d", Integer.valueOf(chatMsg.getUserId()));

                // Mode 3 in the per-user config or a muted buddy silences the in-chat sound.
                // Metatags starting with v1.text.u, update or screenshot are also silent.
                boolean disableNotificationSound = BBSettingsConfigManager.getInstance().getUserConfig(chatMsg.getUserId()).notificationMode == 3
                        || BuddyCache.getInstance().isBuddyMuted(chatMsg.getUserId());

                if ((!chatMsg.getMetatag().startsWith("v1.text.u")) && (!chatMsg.getMetatag().startsWith("update")) && (!chatMsg.getMetatag().startsWith("screenshot")) && (!disableNotificationSound)) SoundPlayer.playRingtone(RawResources.message_inside);
            }
            else if ((AppStateManager.getInstance().isReady()) && (chatMsg.getFromId() != 0) && (!notify))
            {
                // Example: the app is in the foreground and ready, chat 42 is not shown, fromId is
                // nonzero and chat heads are off. There is no early notification, openChat(42)
                // runs above, and this branch falls through to showNotification.
                AppLog.debug("Current UI is not for %d", Integer.valueOf(chatMsg.getUserId()));

                if (ChatHeadHelper.isChatHeadEnabled() && AppStateManager.getInstance().isForeground()) ChatHeadHelper.showChatHeadForMsg(chatMsg, false);
                else dispatcher.showNotification(chatMsg);
            }
            else if ((ChatHeadHelper.isChatHeadEnabled()) && (!AppStateManager.getInstance().isForeground()))
            {
                if ((chatMsg.getFromId() != 0) && (!chatMsg.getMetatag().startsWith("screenshot")))
                    ChatMessageManager.getInstance().openChat(chatMsg.getUserId());
                ChatHeadHelper.showChatHeadForMsg(chatMsg, true);
            }
        }
    }
}
