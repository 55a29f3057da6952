/*
 * Protobuf reply carrying an optional reason code and an optional unsigned server version number.
 * It is built through VersionErrorReply$Builder or the public constructor. Equality and hashing
 * cover both fields, in tag order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VersionErrorReply extends Message
{
    private static final long serialVersionUID = 0L;
    /**
     * The constructors never assign these defaults, so an unset Reason or ServerVersion stays
     * null.
     */
    public static final VersionErrorReply$ErrorCode DEFAULT_REASON = VersionErrorReply$ErrorCode.NONE;
    public static final Integer DEFAULT_SERVERVERSION = 0;

    /**
     * An ENUM field goes on the wire as the number from getValue, not as the constant's ordinal.
     */
    @ProtoField(tag = 1, type = Message.Datatype.ENUM)
    public final VersionErrorReply$ErrorCode Reason;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer ServerVersion;

    public VersionErrorReply(VersionErrorReply$ErrorCode Reason, Integer ServerVersion) {
        this(new VersionErrorReply$Builder(), Reason, ServerVersion);
    }

    VersionErrorReply(VersionErrorReply$Builder builder, VersionErrorReply$ErrorCode Reason, Integer ServerVersion) {
        super(builder);
        this.Reason = Reason;
        this.ServerVersion = ServerVersion;
    }

    VersionErrorReply(VersionErrorReply$Builder builder) {
        this(builder, builder.Reason, builder.ServerVersion);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VersionErrorReply)) {
            return false;
        }
        VersionErrorReply o = (VersionErrorReply) other;
        return equals(Reason, o.Reason)
                && equals(ServerVersion, o.ServerVersion);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Enum hashCode is identity-based in Java, so this hash can differ between processes.
            // Equal messages within one process still hash alike.
            result = Reason != null ? Reason.hashCode() : 0;
            result = result * 37 + (ServerVersion != null ? ServerVersion.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
