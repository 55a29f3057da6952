/*
 * Immutable message pairing a channel id with an error code, both marked required under tags 1 and
 * 2. Instances come either from the builder's build, which checks the required fields first, or
 * from the public constructor, which takes the values directly without that check. Equality and
 * hashing compare both fields, and the hash is computed once and kept in the inherited hashCode
 * field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestChannelInfoError$RequestError extends Message {

    private static final long                 serialVersionUID = 0L;

    /**
     * Defaults for an absent field; the constructors never apply them, so an unset field stays
     * null here.
     */
    public static final Integer               DEFAULT_CHANNELID = Integer.valueOf(0);

    public static final RequestChannelInfoError$ErrorCode DEFAULT_ERROR = RequestChannelInfoError$ErrorCode.UNKNOWN;

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer                      ChannelId;

    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.ENUM)
    public final RequestChannelInfoError$ErrorCode Error;

    public RequestChannelInfoError$RequestError(Integer ChannelId, RequestChannelInfoError$ErrorCode Error) {
        this(new RequestChannelInfoError$RequestError$Builder(), ChannelId, Error);
    }

    RequestChannelInfoError$RequestError(RequestChannelInfoError$RequestError$Builder builder, Integer ChannelId, RequestChannelInfoError$ErrorCode Error) {
        super(builder);
        this.ChannelId = ChannelId;
        this.Error = Error;
    }

    RequestChannelInfoError$RequestError(RequestChannelInfoError$RequestError$Builder builder) {
        this(builder, builder.ChannelId, builder.Error);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof RequestChannelInfoError$RequestError))
            return false;
        RequestChannelInfoError$RequestError o = (RequestChannelInfoError$RequestError) other;
        return equals(ChannelId, o.ChannelId) && equals(Error, o.Error);
    }

    @Override
    public final int hashCode() {
        // Zero means not yet computed, so a hash that truly works out to zero is recomputed on
        // each call.
        int result = hashCode;
        if (result == 0) {
            result = ChannelId != null ? ChannelId.hashCode() : 0;
            result = result * 37 + (Error != null ? Error.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
