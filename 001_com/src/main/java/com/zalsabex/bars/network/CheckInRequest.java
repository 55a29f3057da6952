/*
 * Sends a Checkin message for one bar under command 21. It carries the bar id, the device time
 * zone from TimeUtils and the request id in byte-string form.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.protocol.cmd.Checkin;
import com.veltenex.util.TimeUtils;
import com.squareup.wire.Message;

public class CheckInRequest extends TCPBarRequest
{
    private int mBarId;

    public CheckInRequest(int barId)
    {
        super();
        mBarId = barId;
    }

    @Override
    protected Message getMessage()
    {
        Checkin.Builder builder = new Checkin.Builder();
        builder.barid(mBarId);
        builder.timezone(TimeUtils.getTimeZone());
        builder.requestid(getId().toByteString());
        return builder.build();
    }

    @Override
    protected int getRequestCommand()
    {
        return 21;
    }

    @Override
    protected int getResponseCommand()
    {
        return 21;
    }

    @Override
    protected void preStartRequest()
    {
        super.preStartRequest();
        // The context is an ObjectId for the bar alone, with -1 in both long slots, keyed by
        // mRequestId.
        putContext(mRequestId, new ObjectId(mBarId, -1L, -1L));
    }

}
