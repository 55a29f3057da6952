/*
 * Requests the recommend list, sending the list version kept in LocalStorage and this request's
 * id. Command 3 is used for both directions.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.squareup.wire.Message;

public class GetRecommendListRequest extends TCPBarRequest
{
    @Override
    protected Message getMessage()
    {
        RequestObjectList.Builder builder = new RequestObjectList.Builder();
        // The version is read when the message is built, not when the request is constructed.
        builder.version(LocalStorage.getInstance().getRecommendListVersion());
        builder.requestid(getId().toByteString());
        return builder.build();
    }

    @Override
    protected int getRequestCommand()
    {
        return 3;
    }

    @Override
    protected int getResponseCommand()
    {
        return 3;
    }

}
