/*
 * Handles a system message for a new club buzz post. Another user's post is stored and the club's
 * new-post count is raised, while NEW_POST_ARRIVED is posted for every post, the user's own
 * included. A notification is saved only when the post mentions the current user. For infotype 0,
 * the club chat info for the message id is created or updated and handed to
 * BBClubChatProxyManager, and the chat session entry is left in place.
 */
package com.zalsabex.club.logic.processor.buzz.sysmessage;

import com.zalsabex.club.data.buzz.BTClubBuzzPostCommonInfo;
import com.veltenex.chat.ChatSession;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.manager.BTClubChatManager;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.orm.bean.DBClubBuzzMyMessage;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.protocol.BuzzInfo;
import com.zalsabex.club.protocol.ClubBuzzSysMsg;
import com.zalsabex.club.util.DataMapper;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.manager.AccountManager;

/**
 * Handles a new buzz post in a club: stores it, records mentions of the
 * current user and updates the club chat.
 */
public class BuzzPostNewProcessor extends BaseBuzzMessageProcessor {

    @Override
    protected void generateBuzzContent(ClubBuzzSysMsg message) {
        DBClubBuzzPost post = new DBClubBuzzPost(message);

        if (!message.OpId.equals(AccountManager.getInstance().getUserId())) { // ignore the post from & sent by
                                                        // self brought back
            DatabaseManager.getInstance().getClubBuzzPostDao().save(post);

            LocalClubStorage.getInstance().incrementNewCount(message.ClubId);

        }
        EventBus2.getInstance().post("NEW_POST_ARRIVED", new BusEvent(post.getClubId()));
    }

    /**
     * This replaces the base isrelative check with a mention test: the notification is kept only
     * if the parsed content's mention list holds the current user's id. A null list means no
     * notification.
     */
    @Override
    protected void generateBuzzMyMessage(ClubBuzzSysMsg message) {
        if (!message.OpId.equals(AccountManager.getInstance().getUserId())) { // ignore the comment from
                // &
            // sent by self brought back
            DBClubBuzzMyMessage myMessage = new DBClubBuzzMyMessage();
            DataMapper.map(message, myMessage);
            BTClubBuzzPostCommonInfo post = BTClubBuzzPostCommonInfo.parseBuzzContent(myMessage
                    .getContent());
            if (post.mentionUserIds != null
                    && post.mentionUserIds.contains(AccountManager.getInstance().getUserId())) {
                DatabaseManager.getInstance().getBuzzMyMessageDao().save(myMessage);
                EventBus2.getInstance().post("NOTIFICATION_CHANGE", new BusEvent(myMessage.getClubId()));
            }
        }
    }

    @Override
    protected void generateChat(ChatSession store, ClubBuzzSysMsg message) {
        BuzzInfo buzzInfo = message.BuzzInfo;
        // A null BuzzInfo, or any infotype other than 0, builds no chat entry.
        if (buzzInfo != null && buzzInfo.infotype.equals(0)) {
            DBClubChatInfo info = DatabaseManager.getInstance().getClubChatInfoDao()
                    .getOrCreate(message.MsgId);
            // The state is read before the update, which may change it, so the proxy manager
            // learns what state the chat info had before this message.
            boolean prevFullState = info.isInitState();
            BTClubChatManager.getInstance().updateByNewBuzzMessage(info, message);
            DatabaseManager.getInstance().getClubChatInfoDao().save(info);

            BBClubChatProxyManager.getInstance().onChatArrived(prevFullState, info);
        }
    }

    @Override
    protected void deleteChat(ChatSession store, ClubBuzzSysMsg message) {

    }

}
