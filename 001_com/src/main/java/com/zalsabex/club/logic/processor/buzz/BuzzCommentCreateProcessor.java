/*
 * Handles the server's reply to a posted buzz comment or like. It parses the reply, pops the
 * request id from the buzz sending queue, saves the first returned comment locally and fires an
 * update event keyed by "clubId_buzzId". The pop runs before the error check, so it also runs for
 * failed replies. Comment type 0 fires COMMENTS_UPDATED and any other type fires LIKES_UPDATED.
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

import java.io.IOException;

public class BuzzCommentCreateProcessor extends AbstractTCPProcessor
{
    public static final String CMD_TAG = "BuzzCommentPostProcessor";

    @Override
    public void processLogic(byte[] data, int offset, int len) throws IOException
    {
        ResponseBuzzComment response = MessageParser.parser.parseFrom(data, offset, len, ResponseBuzzComment.class);
        BTClubBuzzSendingQueue.getInstance().pop(response.RequestId);

        if (response.ErrorCode != 0 || response.BuzzComment == null) 
        {
            return;
        }

        DBClubBuzzCommentInfo comment = new DBClubBuzzCommentInfo(response.BuzzComment.get(0));
        DatabaseManager.getInstance().getClubBuzzCommentDao().save(comment);
        // Event key example: club 7 and buzz 1001 give "7_1001". This is the same key format the
        // delete processor fires.
        String id = comment.getClubId() + "_" + comment.getBuzzId();
        if(response.BuzzComment.get(0).commenttype == 0)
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
        return 25;
    }
    
}
