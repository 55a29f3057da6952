/*
 * Shared flow for club buzz system messages. process runs generateBuzzContent, then
 * generateBuzzMyMessage, then generateChat and deleteChat unless the chat entry is already
 * complete. Subclasses supply the three abstract steps and may override the notification step. The
 * first two steps run for every message, repeats included; only the chat steps can be skipped.
 */
package com.zalsabex.club.logic.processor.buzz.sysmessage;

import com.zalsabex.club.data.buzz.BTClubBuzzItem;
import com.veltenex.chat.ChatSession;
import com.veltenex.chat.SessionManager;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubBuzzMyMessage;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.protocol.ClubBuzzSysMsg;
import com.zalsabex.club.util.DataMapper;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.util.Logger;
import com.veltenex.manager.AccountManager;

public abstract class BaseBuzzMessageProcessor {

    /**
     * @param message
     *            the event message
     */
    public void process(ClubBuzzSysMsg message) {
        generateBuzzContent(message);
        generateBuzzMyMessage(message);

        // The early return below skips the chat steps only when the session already holds this
        // message id and its stored chat info exists and is not marked receive-id-only. A message
        // known only by its id still gets its chat built.
        ChatSession store = SessionManager.getInstance().getClubSession(message.ClubId);
        if (store.contains(message.MsgId)) {
            DBClubChatInfo chatInfo = DatabaseManager.getInstance().getClubChatInfoDao().get(message.MsgId);
            if (chatInfo != null && !chatInfo.isReceiveIdOnly()) {
                return;
            }
        }

        Logger.debug("message.OpId=%d, processor=%s", message.OpId, this);
        generateChat(store, message);
        deleteChat(store, message);
    }

    protected abstract void generateBuzzContent(ClubBuzzSysMsg message);

    protected abstract void generateChat(ChatSession store, ClubBuzzSysMsg message);

    protected void generateBuzzMyMessage(ClubBuzzSysMsg message) {
        if (!message.OpId.equals(AccountManager.getInstance().getUserId())) { // ignore the ones sent by self
            if (message.BuzzInfo.isrelative.equals(1)) { // save
                                                              // message
                                                              // only if
                                                              // it's
                                                              // relavent
                BTClubBuzzItem post = new BTClubBuzzItem(message.ClubId + "_" + message.Buzzid);
                // The item key is clubId_buzzId, so club 12 and buzz 345 give "12_345". A
                // notification is stored only when that item reports itself valid.
                if (post.isValid()) {
                    DBClubBuzzMyMessage myMessage = new DBClubBuzzMyMessage();
                    DataMapper.map(message, myMessage);
                    DatabaseManager.getInstance().getBuzzMyMessageDao().save(myMessage);
                    EventBus2.getInstance().post("NOTIFICATION_CHANGE", new BusEvent(myMessage.getClubId()));
                }
            }
        }
    }

    protected abstract void deleteChat(ChatSession store, ClubBuzzSysMsg message);
}
