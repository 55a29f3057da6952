/*
 * Sends a DelObj message whose superior id is the thread id and which sets no object id. The
 * thread id is also put in context during getMessage().
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.protocol.cmd.DelObj;
import com.squareup.wire.Message;

public class DeleteLikeRequest extends TCPBarNetworkQueueRequest {

    private long mThreadId;

    public DeleteLikeRequest(long threadId) {
        mThreadId = threadId;
    }

    @Override
    protected Message getMessage() {
        DelObj.Builder builder = new DelObj.Builder();
        // objtid is left unset, unlike the other DelObj requests in this package.
        builder.superiorid(mThreadId);
        builder.requestid(getId().toByteString());

        putContext(mRequestId, mThreadId);

        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 82;
    }

    @Override
    protected int getResponseCommand() {
        return 82;
    }
}
