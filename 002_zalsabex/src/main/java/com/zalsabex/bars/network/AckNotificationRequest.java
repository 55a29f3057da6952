/*
 * Sends a RequestObjectInfo message carrying the value of mRequestId, which the caller supplies
 * through the constructor's super call. Request and response use the same command code.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.veltenex.e.RequestId;
import com.squareup.wire.Message;

public class AckNotificationRequest extends TCPBarRequest {

    public AckNotificationRequest(RequestId requestId) {
        super(requestId);
    }

    @Override
    protected int getRequestCommand() {
        return 12;
    }

    @Override
    protected int getResponseCommand() {
        return 12;
    }

    @Override
    protected Message getMessage() {
        return new RequestObjectInfo.Builder().requestid(mRequestId.getValue()).build();
    }
}
