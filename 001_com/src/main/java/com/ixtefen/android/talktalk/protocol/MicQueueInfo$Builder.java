/*
 * Assembles a sub-channel id, a nested MicQueueOptions message, a mic time and a list of user ids,
 * then builds the immutable MicQueueInfo. Values are set through chained setters or taken from an
 * existing message, in which case the user list is copied into a new ArrayList the builder can
 * change on its own.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class MicQueueInfo$Builder extends Message.Builder<MicQueueInfo> {

    public Integer SubChannelId;
    public MicQueueOptions Options;
    public Integer MicTime;
    public List<Integer> UserId;

    public MicQueueInfo$Builder() {
    }

    public MicQueueInfo$Builder(com.ixtefen.android.talktalk.protocol.MicQueueInfo message) {
        super(message);
        if (message == null) return;
        this.SubChannelId = message.SubChannelId;
        // The nested options object is shared by reference with the source message.
        this.Options = message.Options;
        this.MicTime = message.MicTime;
        this.UserId = (message.UserId == null ? null : new java.util.ArrayList<>(message.UserId));
    }

    public MicQueueInfo$Builder SubChannelId(Integer SubChannelId) {
        this.SubChannelId = SubChannelId;
        return this;
    }

    public MicQueueInfo$Builder Options(MicQueueOptions Options) {
        this.Options = Options;
        return this;
    }

    public MicQueueInfo$Builder MicTime(Integer MicTime) {
        this.MicTime = MicTime;
        return this;
    }

    public MicQueueInfo$Builder UserId(List<Integer> UserId) {
        // A list holding a null element is rejected here, before build runs.
        this.UserId = checkForNulls(UserId);
        return this;
    }

    @Override
    public com.ixtefen.android.talktalk.protocol.MicQueueInfo build() {
        // SubChannelId, Options and MicTime are REQUIRED and must be non-null; the UserId list may
        // be null or empty.
        checkRequiredFields();
        return new com.ixtefen.android.talktalk.protocol.MicQueueInfo(this);
    }
}
