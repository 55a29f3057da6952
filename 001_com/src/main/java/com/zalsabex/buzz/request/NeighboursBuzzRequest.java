/*
 * Builds the neighbours buzz request from a position, a cursor position and a time window, always
 * asking for club buzz as well, and frames it for sending through BuzzRequest.send.
 */
package com.zalsabex.buzz.request;

import com.sellevel.dailylife.RequestBuzzNeighbours$Builder;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.model.RequestId;
import com.squareup.wire.ByteString;
import com.sellevel.dailylife.RequestBuzzNeighbours;

public final class NeighboursBuzzRequest extends BuzzRequest {

    private final float longitude;
    private final float latitude;
    private final int cursorPos;
    /**
     * Defaults to three days in seconds (259200), but the constructor always replaces it with
     * timeInterval.
     */
    private int validTimeInterval = 3 * 24 * 60 * 60;

    public NeighboursBuzzRequest(RequestId requestId, float latitude, float longitude, int cursorPos, int timeInterval) {
        super(requestId);
        this.longitude = longitude;
        this.latitude = latitude;
        this.cursorPos = cursorPos;
        this.validTimeInterval = timeInterval;
    }

    @Override
    protected final FramedPacket createRequest() {
        RequestBuzzNeighbours$Builder builder = new RequestBuzzNeighbours$Builder();
        builder.longitude(longitude);
        builder.latitude(latitude);
        builder.cursor_pos(cursorPos);
        builder.need_club_buzz(true);
        // The request id goes into the packet; the reply's request_id is the value
        // NeighboursBuzzHandler wraps in its events.
        builder.request_id(ByteString.of(getRequestId().toBytes()));
        builder.valid_time_interval(validTimeInterval);

        return new FramedPacket(161, 25,
                builder.build().toByteArray());
    }
}
