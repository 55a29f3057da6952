/*
 * Collects the two required ids, a sub-channel and a user, through chained setters or a copy of an
 * existing MicQueueIncreaseTime, and builds the immutable message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class MicQueueIncreaseTime$Builder extends Message.Builder<MicQueueIncreaseTime> {

    public Integer SubChannelId;
    public Integer UserId;

    public MicQueueIncreaseTime$Builder() {
    }

    public MicQueueIncreaseTime$Builder(com.ixtefen.android.talktalk.protocol.MicQueueIncreaseTime message) {
        super(message);
        if (message == null) return;
        this.SubChannelId = message.SubChannelId;
        this.UserId = message.UserId;
    }

    public MicQueueIncreaseTime$Builder SubChannelId(Integer SubChannelId) {
        this.SubChannelId = SubChannelId;
        return this;
    }

    public MicQueueIncreaseTime$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    @Override
    public com.ixtefen.android.talktalk.protocol.MicQueueIncreaseTime build() {
        // Throws unless SubChannelId and UserId are both non-null; a value of 0 counts as set.
        checkRequiredFields();
        return new com.ixtefen.android.talktalk.protocol.MicQueueIncreaseTime(this);
    }
}
