/*
 * Sends a RequestObjectInfo message whose only field is the request id given to the constructor;
 * the same command code, 12, is used for the request and for its expected response.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.veltenex.model.RequestId;
import com.squareup.wire.Message;

public class AckNotificationRequest extends TCPBarRequest
{
    public AckNotificationRequest(RequestId i_request_id)
    {
        super(i_request_id);
    }

    @Override
    protected int getRequestCommand()
    {
        return 12;
    }

    @Override
    protected int getResponseCommand()
    {
        return 12;
    }

    @Override
    protected Message getMessage()
    {
        RequestObjectInfo.Builder builder = new RequestObjectInfo.Builder();
        builder.requestid(mRequestId.toByteString());
        return builder.build();
    }
}
