/*
 * Runs on the background tasks after each login to restore message state. Unsent chats from the
 * database are removed from ChatMessageManager, and failed chat and discussion messages are
 * resent. Club messages are retried when clubs are enabled for the user's region, and unread
 * counts are reloaded.
 */
package com.zalsabex.session;

import com.zalsabex.club.manager.BTClubChatManager;
import com.zalsabex.autoupdate.AppUpdateManager;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.discussion.DiscussionMessageManager;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.media.ChatMessageManager;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.PhoneNumberHelper;
import com.veltenex.media.UnreadManager;

final class ReloadMessagesTask implements Runnable
{
    @Override
    public final void run()
    {
        ChatMessageManager messageManager = ChatMessageManager.getInstance();

        for (BBChatMsgInfo msgInfo : UserDatabase.getInstance().getUnsentChats())
        {
            // Each unsent chat is removed by its message id and sender id before the resend calls
            // below run.
            messageManager.removeMessage(msgInfo.getMsgid(), msgInfo.getFromId());
        }

        ChatMessageManager.getInstance().resendFailedMessages();
        DiscussionMessageManager.getInstance().resendFailedMessages();

        String region = PhoneNumberHelper.regionForCode(MyUserInfoManager.getInstance().getAccount(), "ALL");

        if (AppUpdateManager.getInstance().isClubEnabled(region))
        {
            BTClubChatManager.getInstance().retrySendingMessage();
        }

        UnreadManager.getInstance().reload();
    }
}
