/*
 * Callback that showNotification gives to UserInfoManager.requestUserInfo. When run, it posts the
 * notification for the message without the buddy option check that the cached path applies.
 */
package com.veltenex.chat2;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.media.NotificationHelper;

final class ChatMessageDeliveryTask
    implements Runnable
{
    final ChatMessageDispatcher owner;
    final BBChatMsgInfo message;

    ChatMessageDeliveryTask(ChatMessageDispatcher chatDispatcher, BBChatMsgInfo chatMsg)
    {
        this.owner = chatDispatcher;
        this.message = chatMsg;
    }

    @Override
    public final void run()
    {
        NotificationHelper.getInstance().notifyChatMessage(this.message);
    }
}
