package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class JoinMicQueueRequest$Builder extends Message.Builder<JoinMicQueueRequest> {
    public Integer SubChannelId;

    public JoinMicQueueRequest$Builder() {
    }

    public JoinMicQueueRequest$Builder(JoinMicQueueRequest message) {
        super(message);
        if (message != null) {
            this.SubChannelId = message.SubChannelId;
        }
    }

    public final JoinMicQueueRequest$Builder SubChannelId(Integer SubChannelId) {
        this.SubChannelId = SubChannelId;
        return this;
    }

    @Override
    public final JoinMicQueueRequest build() {
        checkRequiredFields();
        return new JoinMicQueueRequest(this);
    }
}
