/*
 * Base for turning a club system message into a chat entry in that club's session. process skips
 * messages already present as full records and passes everything else to the subclass's
 * generateChat.
 */
package com.zalsabex.club.logic.processor;

import com.zalsabex.club.orm.DatabaseManager;
import com.veltenex.chat.SessionManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.protocol.ClubSysMsg;
import com.veltenex.chat.ChatSession;

public abstract class SystemMessageProcessor {
    public void process(ClubSysMsg msg) {
        ChatSession session = SessionManager.getInstance().getClubSession(msg.ClubId);
        // A message is skipped only when the session has its id and the stored chat info exists
        // and is not receive-id-only. If the chat info is missing or holds only the id, the chat
        // is generated again.
        if (session.contains(msg.MsgId)) {
            DBClubChatInfo chatInfo = DatabaseManager.getInstance().getClubChatInfoDao().get(msg.MsgId);
            if (chatInfo != null && !chatInfo.isReceiveIdOnly()) {
                return;
            }
        }
        generateChat(session, msg);
    }

    
    protected abstract void generateChat(ChatSession session, ClubSysMsg msg);


}
