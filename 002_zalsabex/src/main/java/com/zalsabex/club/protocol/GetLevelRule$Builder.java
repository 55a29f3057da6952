/*
 * Mutable builder for GetLevelRule that carries only a request ID. It is set through a chained
 * setter or copied from an existing message, and then passed to the GetLevelRule constructor by
 * build.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class GetLevelRule$Builder extends Message.Builder<GetLevelRule>
{
    public String RequestId;

    public GetLevelRule$Builder()
    {
    }

    public GetLevelRule$Builder(GetLevelRule message)
    {
        super(message);
        // A null source leaves RequestId null.
        if (message == null)
        {
            return;
        }
        else
        {
            RequestId = message.RequestId;
            return;
        }
    }

    public final GetLevelRule$Builder RequestId(String RequestId)
    {
        this.RequestId = RequestId;
        return this;
    }

    @Override
    public final GetLevelRule build()
    {
        return new GetLevelRule(this);
    }
}
