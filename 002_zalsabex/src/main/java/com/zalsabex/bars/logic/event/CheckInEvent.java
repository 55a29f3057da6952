/*
 * Network result event for a check-in, carrying the score awarded; no data payload is attached.
 */
package com.zalsabex.bars.logic.event;

import com.veltenex.model.RequestId;

public class CheckInEvent extends NetworkEvent {
    public Integer score;

    public CheckInEvent(RequestId id, Integer score) {
        this(id, 0, score);
    }

    public CheckInEvent(RequestId id, int errorCode, Integer score) {
        super(id, errorCode, null);
        this.score = score;
    }
}
