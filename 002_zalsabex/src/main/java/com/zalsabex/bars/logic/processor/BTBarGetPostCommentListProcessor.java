/*
 * Turns a comment list reply into its non-null comment ids, in reply order. It posts them, paired
 * with the reply's raw cursor object, as "get_comment_list_received". Nothing is written to the
 * database.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import android.util.Pair;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.ResponseCommentInfo;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.EventBus;
import com.veltenex.model.RequestId;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

public class BTBarGetPostCommentListProcessor
    extends AbstractTCPProcessor
{

    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException
    {
        final ResponseCommentInfo response = ProtoCodec.CursorCodec.parseFrom(data, offset, length, ResponseCommentInfo.class);
        // A null decode or an error reply posts no event, so listeners only hear about successful
        // pages.
        if (response == null)
        {
            return;
        }

        if (response.error != null && response.error != 0)
        {
            ErrorLogger.logError("Ack error=" + ErrorCodes.getErrorMessage(response.error) + ", code=" + response.error);
            return;
        }

        final RequestId requestId = new RequestId(response.requestid);
        List<Long> receivedIdList = new ArrayList<Long>();
        // An absent or empty comment list still posts an event, with an empty id list.
        if (response.comments != null && response.comments.size() > 0)
        {
            for (int i = 0; i < response.comments.size(); i++)
            {
                Long commentId = response.comments.get(i).commentid;
                if (commentId != null)
                {
                    receivedIdList.add(commentId);
                }
            }
        }

        // The cursor is passed as an untouched Object and may be null; listeners must interpret it
        // themselves.
        NetworkEvent<Pair<Object, List<Long>>> event = new NetworkEvent<Pair<Object, List<Long>>>(requestId, new Pair<Object, List<Long>>(response.cursor, receivedIdList));
        EventBus.getInstance().post("get_comment_list_received", event);
    }

    public int getCommand()
    {
        return 66;
    }

}
