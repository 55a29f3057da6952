/*
 * Applies a server-confirmed comment deletion to local storage. It removes the comment row and the
 * my-message entry for that club, buzz and comment, then fires COMMENTS_UPDATED for type 0 or
 * LIKES_UPDATED for other types, keyed by "clubId_buzzId". A nonzero ErrorCode logs and returns
 * before anything is removed.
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

import java.io.IOException;

public class BuzzCommentDeleteProcessor extends AbstractTCPProcessor
{
    public static final String CMD_TAG = "BuzzCommentPostDeleteProcessor";

    @Override
    public void processLogic(byte[] data, int offset, int len) throws IOException
    {
        ResponseBuzzCommon response = MessageParser.parser.parseFrom(data, offset, len, ResponseBuzzCommon.class);

        if (response.ErrorCode != 0)
        {
            Logger.log("BuzzPostProcessor buzz is invalid");
            return;
        }
        
        // The bean passed to remove is built from only the club id and the comment id. The
        // my-message removal on the next line takes the buzz id as well.
        DatabaseManager.getInstance().getClubBuzzCommentDao().remove(new DBClubBuzzCommentInfo(response.ClubId.intValue(), response.CommentId.longValue()));
        DatabaseManager.getInstance().getBuzzMyMessageDao().remove(response.ClubId.intValue(), response.BuzzId.longValue(), response.CommentId.longValue());
        // ClubId and BuzzId are boxed values concatenated directly, so club 7 and buzz 1001 give
        // "7_1001".
        String id = response.ClubId + "_" + response.BuzzId;
        if(response.CommentType == 0)
        {
            EventBus.getInstance().fire("COMMENTS_UPDATED", new Event((Object) id));
        }
        else
        {
            EventBus.getInstance().fire("LIKES_UPDATED", new Event((Object) id));
        }
    }

    @Override
    public int getCommand()
    {
        return 38;
    }
}
