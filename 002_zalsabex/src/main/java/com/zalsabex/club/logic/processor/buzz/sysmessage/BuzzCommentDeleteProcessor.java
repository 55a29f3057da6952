/*
 * Handles a system message that a comment or like was removed from a club buzz post. For another
 * user's action it removes the stored comment and fires COMMENTS_UPDATED or LIKES_UPDATED on the
 * buzz event bus, keyed by the post's unique id. The current user's own actions are skipped. No
 * chat entry is built, and the message id is deleted from the club chat session.
 */
package com.zalsabex.club.logic.processor.buzz.sysmessage;

import com.zalsabex.buzz.event.Event;
import com.veltenex.chat.ChatSession;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubBuzzCommentInfo;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.protocol.ClubBuzzSysMsg;
import com.veltenex.manager.AccountManager;

public class BuzzCommentDeleteProcessor extends BaseBuzzMessageProcessor {

    @Override
    protected void generateBuzzContent(ClubBuzzSysMsg message) {
        if (!message.OpId.equals(AccountManager.getInstance().getUserId())) { // ignore the comment from & sent by self brought back 
            DBClubBuzzCommentInfo comment = new DBClubBuzzCommentInfo(message);
            DatabaseManager.getInstance().getClubBuzzCommentDao().remove(comment);
            String uniqueBuzzId = String.valueOf(new DBClubBuzzPost(comment.getBuzzId(), comment.getClubId()).getId());
            // commenttype 0 notifies the comment listeners; any other value fires LIKES_UPDATED.
            if (message.BuzzInfo.commenttype == 0) {
                EventBus.getInstance().fire("COMMENTS_UPDATED", new Event((Object) uniqueBuzzId));
            } else {
                EventBus.getInstance().fire("LIKES_UPDATED", new Event((Object) uniqueBuzzId));
            }
        }
    }
    
    @Override
    protected void generateChat(ChatSession store, ClubBuzzSysMsg message) {
        
    }

    @Override
    protected void deleteChat(ChatSession store, ClubBuzzSysMsg message) {
        store.delete(message.MsgId);
    }
}
