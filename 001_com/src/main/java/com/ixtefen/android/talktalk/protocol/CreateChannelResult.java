/*
 * Immutable protobuf reply to a channel-creation attempt, holding a required error code (tag 1,
 * ENUM) and an optional channel id (tag 2, UINT32). Instances come from
 * CreateChannelResult$Builder.build(), which enforces the required field, or from the public
 * constructor, which does not. equals compares both fields, and hashCode caches a combination of
 * them.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CreateChannelResult extends Message {
    
    private static final long serialVersionUID = 0L;
    
    /**
     * OK is the declared default, but the constructors do not apply it; an unset Error stays null.
     */
    public static final CreateChannelResult$ErrorCodeType DEFAULT_ERROR = CreateChannelResult$ErrorCodeType.OK;
    public static final Integer DEFAULT_CHANNELID = Integer.valueOf(0);
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.ENUM)
    public final CreateChannelResult$ErrorCodeType Error;
    /**
     * Held in a signed Integer although encoded as UINT32, so values above 2147483647 read as
     * negative.
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer ChannelId;
    
    public CreateChannelResult(CreateChannelResult$ErrorCodeType errorCodeType, Integer integer) {
        this(new CreateChannelResult$Builder(), errorCodeType, integer);
    }

    CreateChannelResult(CreateChannelResult$Builder builder, CreateChannelResult$ErrorCodeType errorCodeType, Integer integer) {
        super(builder);
        this.Error = errorCodeType;
        this.ChannelId = integer;
    }
    
    CreateChannelResult(CreateChannelResult$Builder createchannelresultbuilder) {
        this(createchannelresultbuilder, createchannelresultbuilder.Error, createchannelresultbuilder.ChannelId);
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CreateChannelResult)) {
            return false;
        } else {
            CreateChannelResult createChannelResult = (CreateChannelResult)obj;
            return equals(Error, createChannelResult.Error) && equals(ChannelId, createChannelResult.ChannelId);
        }
    }
    
    @Override
    public final int hashCode() {
        // cached in the Message's hashCode field; 0 means not computed yet
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int hashCode1 = 0;
            if (Error != null) {
                // An enum's hashCode is identity-based, so this message's hash can differ between
                // JVM runs, unlike messages built only from Integer fields.
                hashCode1 = Error.hashCode();
            }
            int hashCode2 = 0;
            if (ChannelId != null) {
                hashCode2 = ChannelId.hashCode();
            }
            hashCode = hashCode1 * 37 + hashCode2;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
