/*
 * Mutable builder for VIPshipInfo. Callers set fields through chained setters, each returning
 * this, or seed them from an existing message, then call build to get an immutable VIPshipInfo.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

public final class VIPshipInfo$Builder extends Message.Builder<VIPshipInfo>
{
    public Integer VIPerId;
    public Integer IntimacyPts;
    public ByteString UTCBirthTime;
    public ByteString UTCExpireTime;

    public VIPshipInfo$Builder() {
    }

    /**
     * Copies the four field references from message. With a null message the fields stay null, as
     * after the no-argument constructor.
     */
    public VIPshipInfo$Builder(VIPshipInfo message) {
        super(message);
        if (message == null) {
            return;
        }
        this.VIPerId = message.VIPerId;
        this.IntimacyPts = message.IntimacyPts;
        this.UTCBirthTime = message.UTCBirthTime;
        this.UTCExpireTime = message.UTCExpireTime;
    }

    public final VIPshipInfo$Builder VIPerId(Integer VIPerId) {
        this.VIPerId = VIPerId;
        return this;
    }

    public final VIPshipInfo$Builder IntimacyPts(Integer IntimacyPts) {
        this.IntimacyPts = IntimacyPts;
        return this;
    }

    public final VIPshipInfo$Builder UTCBirthTime(ByteString UTCBirthTime) {
        this.UTCBirthTime = UTCBirthTime;
        return this;
    }

    public final VIPshipInfo$Builder UTCExpireTime(ByteString UTCExpireTime) {
        this.UTCExpireTime = UTCExpireTime;
        return this;
    }

    @Override
    public final VIPshipInfo build() {
        // checkRequiredFields from Wire's Message.Builder rejects the builder while VIPerId, the
        // only REQUIRED field, is null, so it must run before the message is made.
        checkRequiredFields();
        return new VIPshipInfo(this);
    }
}
