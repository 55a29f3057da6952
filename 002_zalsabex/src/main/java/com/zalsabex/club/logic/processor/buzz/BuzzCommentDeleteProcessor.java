/*
 * Handles the reply to a comment deletion. On a zero error code it removes the comment from the
 * comment store and from the my-message store, then fires an update event for its buzz. Unlike the
 * create handler, it never touches the sending queue.
 */
package com.zalsabex.club.logic.processor.buzz;

import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubBuzzCommentInfo;
import com.zalsabex.club.protocol.ResponseBuzzCommon;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.media.MessageParser;
import com.veltenex.util.Logger;

public class BuzzCommentDeleteProcessor extends AbstractTCPProcessor {
    public static final String CMD_TAG = "BuzzCommentPostDeleteProcessor";

    @Override
    public void processLogic(byte[] data, int offset, int length) {
        ResponseBuzzCommon response = MessageParser.PARSER.parseFrom(data, offset, length, ResponseBuzzCommon.class);
        // Any nonzero error code logs and returns, so neither store changes and no event fires.
        if (response.ErrorCode.intValue() != 0) {
            Logger.log("BuzzPostProcessor buzz is invalid", new Object[0]);
            return;
        }

        // A comment object holding just the club id and the comment id is handed to remove.
        DBClubBuzzCommentInfo commentInfo = new DBClubBuzzCommentInfo(response.ClubId.intValue(),
                response.CommentId.longValue());
        DatabaseManager.getInstance().getClubBuzzCommentDao().remove(commentInfo);
        // The my-message entry is addressed by club, buzz and comment id together.
        DatabaseManager.getInstance().getBuzzMyMessageDao().remove(response.ClubId.intValue(), response.BuzzId.longValue(), response.CommentId.longValue());

        // Same "club_buzz" key form as the create handler, for example "7_42".
        String buzzKey = String.valueOf(response.ClubId) + "_" + response.BuzzId;
        // Type 0 fires COMMENTS_UPDATED; any other type fires LIKES_UPDATED.
        if (response.CommentType.intValue() == 0) {
            EventBus.getInstance().fire("COMMENTS_UPDATED", new Event((Object) buzzKey));
        } else {
            EventBus.getInstance().fire("LIKES_UPDATED", new Event((Object) buzzKey));
        }
    }

    public int getCommand() {
        return 38;
    }

}
