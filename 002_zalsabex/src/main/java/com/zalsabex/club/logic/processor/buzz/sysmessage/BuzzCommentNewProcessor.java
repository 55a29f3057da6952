/*
 * Handles a system message that a comment or like was added to a club buzz post. Another user's
 * comment is saved, and COMMENTS_UPDATED or LIKES_UPDATED is fired on the buzz event bus. The base
 * class's notification step applies unchanged. No chat entry is built, and the message id is
 * deleted from the club chat session.
 */
package com.zalsabex.club.logic.processor.buzz.sysmessage;

import com.zalsabex.buzz.event.Event;
import com.veltenex.chat.ChatSession;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubBuzzCommentInfo;
import com.zalsabex.club.protocol.ClubBuzzSysMsg;
import com.veltenex.manager.AccountManager;
import com.veltenex.util.Logger;

/**
 * Handles a new comment or like on a club buzz post.
 */
public class BuzzCommentNewProcessor extends BaseBuzzMessageProcessor {

    public BuzzCommentNewProcessor() {

    }

    @Override
    protected void generateBuzzContent(ClubBuzzSysMsg message) {
        Logger.debug("commentNew, opId=" + message.OpId + ", msgId=" + message.MsgId, new Object[0]);

        // Compares against AccountManager.getUserId(), unlike the sibling processors that ask
        // AccountManager.
        if (!message.OpId.equals(AccountManager.getUserId())) { // ignore the comment from
                                                      // & sent by self brought
                                                      // back
            DatabaseManager.getInstance().getClubBuzzCommentDao().save(new DBClubBuzzCommentInfo(message));

            Event event = new Event();
            // The event key is built directly as clubId_buzzId, so club 12 and buzz 345 give
            // "12_345", rather than taken from DBClubBuzzPost.getId as in the delete processor.
            event.data = message.ClubId + "_" + message.Buzzid;
            if (message.BuzzInfo.commenttype == 0) {
                EventBus.getInstance().fire("COMMENTS_UPDATED", event);
            } else {
                EventBus.getInstance().fire("LIKES_UPDATED", event);
            }
        }
    }

    @Override
    protected void generateChat(ChatSession store, ClubBuzzSysMsg messasgeData) {
        
    }

    @Override
    protected void deleteChat(ChatSession store, ClubBuzzSysMsg message) {
        store.delete(message.MsgId);
    }

}
