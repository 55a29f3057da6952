/*
 * Handles the server's reply to a posted comment. It parses the reply, clears the matching
 * sending-queue entry, stores the first returned comment locally and fires an update event keyed
 * by club and buzz.
 */
package com.zalsabex.club.logic.processor.buzz;

import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubBuzzCommentInfo;
import com.zalsabex.club.protocol.ResponseBuzzComment;
import com.zalsabex.club.util.BTClubBuzzSendingQueue;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.media.MessageParser;

public class BuzzCommentCreateProcessor extends AbstractTCPProcessor {
    public static final String CMD_TAG = "BuzzCommentPostProcessor";

    @Override
    public void processLogic(byte[] data, int offset, int length) {
        ResponseBuzzComment response = MessageParser.PARSER.parseFrom(data, offset, length, ResponseBuzzComment.class);
        // The queue entry is popped before the error check, so a failed reply also clears its
        // pending send.
        BTClubBuzzSendingQueue.getInstance().pop(response.RequestId);
        if (response.ErrorCode.intValue() == 0 && response.BuzzComment != null) {
            // Only the first comment in the reply is stored.
            DBClubBuzzCommentInfo commentInfo = new DBClubBuzzCommentInfo(response.BuzzComment.get(0));
            DatabaseManager.getInstance().getClubBuzzCommentDao().save(commentInfo);
            // The key joins club id and buzz id with an underscore: club 7 and buzz 42 give
            // "7_42", the same form the delete handler builds.
            String buzzKey = String.valueOf(commentInfo.getClubId()) + "_" + commentInfo.getBuzzId();
            // Type 0 fires COMMENTS_UPDATED; every other type fires LIKES_UPDATED.
            if (response.BuzzComment.get(0).commenttype.intValue() == 0) {
                EventBus.getInstance().fire("COMMENTS_UPDATED", new Event((Object) buzzKey));
            } else {
                EventBus.getInstance().fire("LIKES_UPDATED", new Event((Object) buzzKey));
            }
        }
    }

    /**
     * Returns 25, the command code this processor is registered for.
     */
    public int getCommand() {
        return 25;
    }

}
