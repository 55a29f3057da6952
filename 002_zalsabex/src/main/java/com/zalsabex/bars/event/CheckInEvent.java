/*
 * Check-in response carrying a score. The two-argument constructor delegates with result code 0,
 * while the three-argument one passes a caller's code through with null data.
 */
package com.zalsabex.bars.event;

import com.veltenex.network.RequestId;

public class CheckInEvent extends NetworkEvent {
    public Integer score;

    public CheckInEvent(final RequestId requestId, final Integer score) {
        this(requestId, 0, score);
    }

    public CheckInEvent(final RequestId requestId, final int resultCode, final Integer score) {
        super(requestId, resultCode, null);
        this.score = score;
    }
}
