/*
 * Sends a saved-threads request whose only field is this request's id. It uses command 103 for
 * both the request and the expected response.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.protocol.cmd.RequestGetSavedThreads;
import com.squareup.wire.Message;

public class GetSavedThreadRequest extends TCPBarRequest {
    @Override
    protected Message getMessage() {
        RequestGetSavedThreads.Builder builder = new RequestGetSavedThreads.Builder();
        builder.requestid(getId().toByteString());
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 103;
    }

    @Override
    protected int getResponseCommand() {
        return 103;
    }
}
