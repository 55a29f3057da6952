/*
 * Immutable Wire protobuf message pairing a required string Name with a required enum Error and an
 * optional int32 RequestId. Construction goes through the private constructor, from either the
 * public field constructor or the builder. equals compares the three declared fields, and hashCode
 * folds them together with multiplier 37 and caches the result.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelInfoByDomainNameError extends Message {

    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_NAME = "";
    /**
     * The static block at the end of the class assigns this Unknown, the constant with wire value
     * 0.
     */
    public static final ChannelInfoByDomainNameError$ErrorCodeType DEFAULT_ERROR;
    public static final Integer DEFAULT_REQUESTID = Integer.valueOf(0);
    @ProtoField(
            label = Message.Label.REQUIRED,
            tag = 1,
            type = Message.Datatype.STRING
    )
    public final String Name;
    @ProtoField(
            label = Message.Label.REQUIRED,
            tag = 2,
            type = Message.Datatype.ENUM
    )
    public final ChannelInfoByDomainNameError$ErrorCodeType Error;
    @ProtoField(
            tag = 3,
            type = Message.Datatype.INT32
    )
    public final Integer RequestId;

    /**
     * This wraps a fresh empty builder, so unlike build() it makes no required-field check and a
     * null Name or Error passes through.
     */
    public ChannelInfoByDomainNameError(String name, ChannelInfoByDomainNameError$ErrorCodeType error, Integer requestId) {
        this(new ChannelInfoByDomainNameError$Builder(), name, error, requestId);
    }

    private ChannelInfoByDomainNameError(ChannelInfoByDomainNameError$Builder builder, String name, ChannelInfoByDomainNameError$ErrorCodeType error, Integer requestId) {
        super(builder);
        this.Name = name;
        this.Error = error;
        this.RequestId = requestId;
    }

    ChannelInfoByDomainNameError(ChannelInfoByDomainNameError$Builder builder) {
        this( builder, builder.Name, builder.Error, builder.RequestId);
        // super(builder) runs after the fields are set, so the message keeps what the builder carried
        // besides the declared fields.
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ChannelInfoByDomainNameError)) {
            return false;
        } else {
            ChannelInfoByDomainNameError error = (ChannelInfoByDomainNameError) other;
            // Each field is compared through the base class helper; nothing else the message
            // carries takes part in the comparison.
            return this.equals(this.Name, error.Name) && this.equals(this.Error, error.Error) && this.equals(this.RequestId, error.RequestId);
        }
    }

    @Override
    public final int hashCode() {
        // The hash is cached after first use, with 0 doubling as the not-computed marker. Example:
        // Name null, Error null and RequestId 5 give 0, 0, then 0*37+5 = 5.
        int result = this.hashCode;
        if (result == 0) {
            result = this.Name != null ? this.Name.hashCode() : 0;
            result = result * 37 + (this.Error != null ? this.Error.hashCode() : 0);
            result = result * 37 + (this.RequestId != null ? this.RequestId.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    static {
        DEFAULT_ERROR = ChannelInfoByDomainNameError$ErrorCodeType.Unknown;
    }
}
