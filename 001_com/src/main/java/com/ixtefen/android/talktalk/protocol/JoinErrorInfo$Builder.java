/*
 * Accumulates the error type and channel id for a JoinErrorInfo. Setters only store values and
 * return this for chaining, and build() refuses to create the message while either required field
 * is null.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class JoinErrorInfo$Builder extends Message.Builder<JoinErrorInfo> {

    public JoinErrorInfo$JoinErrorType Error;
    public Integer ChannelId;

    public JoinErrorInfo$Builder() {
        super();
    }

    public JoinErrorInfo$Builder(JoinErrorInfo message) {
        super(message);
        // A null message leaves both fields null.
        if (message == null) return;
        Error = message.Error;
        ChannelId = message.ChannelId;
    }


    public final JoinErrorInfo$Builder Error(JoinErrorInfo$JoinErrorType Error) {
        this.Error = Error;
        return this;
    }

    public final JoinErrorInfo$Builder ChannelId(Integer ChannelId) {
        this.ChannelId = ChannelId;
        return this;
    }

    @Override
    public final JoinErrorInfo build() {
        checkRequiredFields();
        return new JoinErrorInfo(this);
    }
}
