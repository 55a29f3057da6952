/*
 * Builder for VersionErrorReply that takes a Reason code and a ServerVersion number through
 * chained setters before build.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class VersionErrorReply$Builder extends Message.Builder<VersionErrorReply>
{
    public VersionErrorReply$ErrorCode Reason;
    public Integer ServerVersion;

    public VersionErrorReply$Builder() {
    }

    public VersionErrorReply$Builder(VersionErrorReply message) {
        super(message);
        if (message == null) {
            return;
        }
        this.Reason = message.Reason;
        this.ServerVersion = message.ServerVersion;
    }

    public final VersionErrorReply$Builder Reason(VersionErrorReply$ErrorCode Reason) {
        this.Reason = Reason;
        return this;
    }

    public final VersionErrorReply$Builder ServerVersion(Integer ServerVersion) {
        this.ServerVersion = ServerVersion;
        return this;
    }

    @Override
    public final VersionErrorReply build() {
        // No field of VersionErrorReply is REQUIRED, so build creates the message without
        // checkRequiredFields, and both fields may be null.
        return new VersionErrorReply(this);
    }
}
