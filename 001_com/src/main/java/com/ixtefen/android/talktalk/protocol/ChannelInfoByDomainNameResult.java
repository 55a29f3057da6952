/*
 * Immutable Wire protobuf message holding a required string Name, a required nested
 * ChannelSimpleInfo message and an optional int32 RequestId. Both constructors funnel into the
 * private one, and equals and a cached, 37-multiplier hashCode use only those three fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelInfoByDomainNameResult extends Message {

    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_NAME = "";
    public static final Integer DEFAULT_REQUESTID = Integer.valueOf(0);
    @ProtoField(
            label = Message.Label.REQUIRED,
            tag = 1,
            type = Message.Datatype.STRING
    )
    public final String Name;
    @ProtoField(
            label = Message.Label.REQUIRED,
            tag = 2
    )
    public final ChannelSimpleInfo Info;
    @ProtoField(
            tag = 3,
            type = Message.Datatype.INT32
    )
    public final Integer RequestId;

    /**
     * This uses a fresh empty builder and makes no required-field check, so a null Info is
     * accepted here, unlike through build().
     */
    public ChannelInfoByDomainNameResult(String name, ChannelSimpleInfo info, Integer requestId) {
        this(new ChannelInfoByDomainNameResult$Builder(), name, info, requestId);
    }

    private ChannelInfoByDomainNameResult(ChannelInfoByDomainNameResult$Builder builder, String name, ChannelSimpleInfo info, Integer requestId) {
        super(builder);
        this.Name = name;
        this.Info = info;
        this.RequestId = requestId;
    }

    ChannelInfoByDomainNameResult(ChannelInfoByDomainNameResult$Builder builder) {
        this( builder, builder.Name, builder.Info, builder.RequestId);
        // super(builder) runs after the fields are set, so the message keeps what the builder carried
        // besides the declared fields.
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ChannelInfoByDomainNameResult)) {
            return false;
        } else {
            ChannelInfoByDomainNameResult result = (ChannelInfoByDomainNameResult) other;
            // Info is compared through its own equals, so two results match only when their nested
            // infos match too.
            return this.equals(this.Name, result.Name) && this.equals(this.Info, result.Info) && this.equals(this.RequestId, result.RequestId);
        }
    }

    @Override
    public final int hashCode() {
        // The hash is built once and stored. Info contributes its own hashCode, so nested fields
        // feed in. For example, Name "" (hash 0), Info null and RequestId 2 give 0, 0, then 2.
        int result = this.hashCode;
        if (result == 0) {
            result = this.Name != null ? this.Name.hashCode() : 0;
            result = result * 37 + (this.Info != null ? this.Info.hashCode() : 0);
            result = result * 37 + (this.RequestId != null ? this.RequestId.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }
}
