/*
 * Sends a Checkin message for one bar with the device's timezone from TimeUtil. Before sending, it
 * registers an ObjectId for the bar as context under the request id.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.protocol.cmd.Checkin;
import com.veltenex.j.TimeUtil;
import com.squareup.wire.Message;

public class CheckInRequest extends TCPBarRequest {

    private int mBarId;

    public CheckInRequest(int barId) {
        mBarId = barId;
    }

    @Override
    protected void preStartRequest() {
        super.preStartRequest();

        // Only the bar id is given; the other two ObjectId arguments are -1.
        putContext(mRequestId, new ObjectId(mBarId, -1L, -1L));
    }

    @Override
    protected Message getMessage() {
        Checkin.Builder checkin = new Checkin.Builder();
        checkin.barid(mBarId);
        checkin.timezone(TimeUtil.getTimezone());

        // getValue() is sent here, where most requests in this package send
        // getId().toByteString().
        checkin.requestid(getId().getValue());

        return checkin.build();
    }

    @Override
    protected int getRequestCommand() {
        return 21;
    }

    @Override
    protected int getResponseCommand() {
        return 21;
    }
}
