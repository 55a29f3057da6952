/*
 * Sends a CreateLike message for one thread with a fixed type. Request and response share one
 * command code.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.protocol.cmd.CreateLike;
import com.squareup.wire.Message;

public class CreateLikeRequest extends TCPBarNetworkQueueRequest {

    private long mThreadId;

    public CreateLikeRequest(long threadId) {
        mThreadId = threadId;
    }

    @Override
    protected Message getMessage() {
        CreateLike.Builder builder = new CreateLike.Builder();
        builder.requestid(getId().toByteString());
        builder.threadid(mThreadId);
        builder.type(1);

        // Context is stored here inside getMessage(), not in preStartRequest(), as the bare thread
        // id under getId().
        putContext(getId(), mThreadId);

        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 80;
    }

    @Override
    protected int getResponseCommand() {
        return 80;
    }
}
