/*
 * Holds an immutable error message with two required fields, an error type and a channel id, with
 * value equality and a cached hash. JoinErrorInfo$Builder.build() checks both fields before
 * construction, while the public constructor does not.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class JoinErrorInfo extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults stand for absent fields but are not filled in by the constructors.
     */
    public static final JoinErrorInfo$JoinErrorType DEFAULT_ERROR = JoinErrorInfo$JoinErrorType.UnknownError;
    public static final Integer DEFAULT_CHANNELID = 0;

    @ProtoField(tag = 1, type = Message.Datatype.ENUM, label = Message.Label.REQUIRED)
    public final JoinErrorInfo$JoinErrorType Error;

    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer ChannelId;

    public JoinErrorInfo(JoinErrorInfo$JoinErrorType Error, Integer ChannelId) {
        this(new JoinErrorInfo$Builder(), Error, ChannelId);
    }

    JoinErrorInfo(JoinErrorInfo$Builder builder, JoinErrorInfo$JoinErrorType Error, Integer ChannelId) {
        super(builder);
        this.Error = Error;
        this.ChannelId = ChannelId;
    }

    JoinErrorInfo(JoinErrorInfo$Builder builder) {
        this(builder, builder.Error, builder.ChannelId);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof JoinErrorInfo)) return false;
        JoinErrorInfo o = (JoinErrorInfo) obj;
        return equals(Error, o.Error)
                && equals(ChannelId, o.ChannelId);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // An enum's hash is its identity hash, so this value can differ between runs even for
            // equal messages; a cached 0 means the hash is not yet computed.
            result = Error != null ? Error.hashCode() : 0;
            result = result * 37 + (ChannelId != null ? ChannelId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
