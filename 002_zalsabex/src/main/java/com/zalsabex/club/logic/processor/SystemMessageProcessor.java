/*
 * Turns a club system message into a chat entry in that club's chat store, skipping messages
 * already fully stored; subclasses supply generateChat.
 */
package com.zalsabex.club.logic.processor;

import com.zalsabex.club.orm.DatabaseManager;
import com.veltenex.chat.ChatSession;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.protocol.ClubSysMsg;

public abstract class SystemMessageProcessor {

    public void process(ClubSysMsg sysMsg) {
        // 1. Generate chat into store.
        ChatSession store = ChatStoreProvider.getInstance().getClubStore(sysMsg.ClubId);

        // A message id already in the store is skipped unless its database row is missing or holds
        // only the receive id; in that case the chat is generated again.
        if (store.contains(sysMsg.MsgId)) {
            DBClubChatInfo chat = DatabaseManager.getInstance().getClubChatInfoDao().get(sysMsg.MsgId);
            if (chat != null && !chat.isReceiveIdOnly()) {
                return;
            }
        }

        generateChat(store, sysMsg);
    }

    protected abstract void generateChat(ChatSession store, ClubSysMsg sysMsg);
}
