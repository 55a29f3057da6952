/*
 * Handles replies to command 66, a page of comments. Only the comment ids are kept, in server
 * order and without null ids. After the ack they are published on the network bus under
 * "get_comment_list_received" as a Pair of the response cursor and the id list. Nothing is stored
 * locally here. A timeout publishes a network error under the same name.
 */
package com.zalsabex.bars.processor;

import android.util.Pair;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.CommentInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseCommentInfo;
import com.veltenex.model.RequestId;
import com.veltenex.error.AckErrorCode;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus;
import com.veltenex.util.Logger;
import com.veltenex.proto.WireHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BTBarGetPostCommentListProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] data, int offset, int size) throws IOException {
        ResponseCommentInfo response = WireHolder.wire.parseFrom(data, offset, size, ResponseCommentInfo.class);
        // A null response or a nonzero error code produces no ack and no event. The error case is
        // also logged.
        if (response != null) {
            if (response.error != null && response.error.intValue() != 0) {
                Logger.error("Ack error=" + AckErrorCode.getGameErrorMessage(response.error) + ", code=" + response.error);
            } else {
                RequestId requestId = new RequestId(response.requestid);
                List<Long> idList = new ArrayList<Long>();
                // The ids keep the server's order. The brief-list processor, by contrast, sorts
                // them.
                if (response.comments != null && response.comments.size() > 0) {
                    for (int i = 0; i < response.comments.size(); i++) {
                        CommentInfo cInfo = response.comments.get(i);
                        if (cInfo.commentid != null) {
                            idList.add(cInfo.commentid);
                        }
                    }
                }

                ack(response.requestid);
                // The cursor is passed on exactly as received, including null when the response
                // has none.
                EventBus.publish("get_comment_list_received", new NetworkEvent(requestId, new Pair<>(response.cursor, idList)), BusType.NETWORK_BUS);
            }
        }
    }

    @Override
    public int getCommand() {
        return 66;
    }

    @Override
    protected void handleTimeout(byte[] protobuf, int offset) throws IOException {
        RequestObjectList request = WireHolder.wire.parseFrom(protobuf, 0, offset, RequestObjectList.class);
        // The sent request bytes are decoded to recover the request id for the error event.
        fireNetworkErrorEvent("get_comment_list_received", new RequestId(request.requestid));
    }
}
