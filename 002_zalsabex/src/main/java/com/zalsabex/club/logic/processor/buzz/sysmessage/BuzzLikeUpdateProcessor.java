/*
 * Handles a system message that a like on a club buzz post changed. Another user's like is saved
 * through the comment DAO, and an update is fired keyed by the post's unique id. The notification
 * step replaces rather than adds: a stored like notification for the same club, buzz and comment
 * is removed before the new one is saved. No chat entry is built, and the message id is deleted
 * from the club chat session.
 */
package com.zalsabex.club.logic.processor.buzz.sysmessage;

import com.zalsabex.buzz.event.Event;
import com.veltenex.chat.ChatSession;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubBuzzCommentInfo;
import com.zalsabex.club.orm.bean.DBClubBuzzMyMessage;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.orm.dao.ClubBuzzMyMessageDao;
import com.zalsabex.club.protocol.ClubBuzzSysMsg;
import com.zalsabex.club.util.DataMapper;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.manager.AccountManager;

public class BuzzLikeUpdateProcessor extends BaseBuzzMessageProcessor {

    @Override
    protected void generateBuzzContent(ClubBuzzSysMsg message) {
        if (!message.OpId.equals(AccountManager.getInstance().getUserId())) { // ignore the comment from &
                                                        // sent by self brought
                                                        // back
            DBClubBuzzCommentInfo comment = new DBClubBuzzCommentInfo(message);
            DatabaseManager.getInstance().getClubBuzzCommentDao().save(comment);// save
                                                                                // like
                                                                                // also
                                                                                // to
                                                                                // comment
            String uniqueBuzzId = String.valueOf(new DBClubBuzzPost(comment.getBuzzId(), comment.getClubId()).getId());
            // This uses the same split as the comment processors: commenttype 0 fires
            // COMMENTS_UPDATED, and any other value fires LIKES_UPDATED.
            if (message.BuzzInfo.commenttype == 0) {
                EventBus.getInstance().fire("COMMENTS_UPDATED", new Event((Object) uniqueBuzzId));
            } else {
                EventBus.getInstance().fire("LIKES_UPDATED", new Event((Object) uniqueBuzzId));
            }
        }

    }

    /**
     * Unlike the base version, this override skips the BTClubBuzzItem validity check. It stores a
     * notification for any relevant message from another user.
     */
    @Override
    protected void generateBuzzMyMessage(ClubBuzzSysMsg message) {
        if (!message.OpId.equals(AccountManager.getInstance().getUserId())) { // ignore the comment from
                                                // &
            // sent by self brought back
            if (message.BuzzInfo.isrelative.equals(1)) { // save message only if
                                                         // it's relavent
                ClubBuzzMyMessageDao dao = DatabaseManager.getInstance().getBuzzMyMessageDao();
                DBClubBuzzMyMessage myMessage = new DBClubBuzzMyMessage();

                DataMapper.map(message, myMessage);
                // The lookup runs on the already mapped bean, so it uses the same club, buzz and
                // comment ids that will be saved. A repeated like therefore replaces the earlier
                // match instead of adding a second notification.
                DBClubBuzzMyMessage duplicate = dao.findLikeMessage(myMessage.getClubId(),
                        myMessage.getBuzzId(), myMessage.getCommentId());
                if (duplicate != null) {
                    dao.remove(duplicate);
                }
                dao.save(myMessage);
                EventBus2.getInstance().post("NOTIFICATION_CHANGE", new BusEvent(myMessage.getClubId()));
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
