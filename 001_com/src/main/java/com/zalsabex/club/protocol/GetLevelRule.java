/*
 * Immutable Wire protobuf message whose only field is a request id string under tag 1. It is built
 * either through the public constructor or through GetLevelRule$Builder, whose fields the
 * package-private constructor reads. equals compares the request id, and hashCode caches the
 * string's hash.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetLevelRule extends Message
{
    public static final String DEFAULT_REQUESTID = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    
    public GetLevelRule(final String RequestId) {
        this(new GetLevelRule$Builder(), RequestId);
    }

    private GetLevelRule(GetLevelRule$Builder builder, final String RequestId) {
        super(builder);
        this.RequestId = RequestId;
    }
    
    GetLevelRule(final GetLevelRule$Builder builder)
    {
        this(builder, builder.RequestId);
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Same object, or another GetLevelRule whose RequestId matches through the base equals
        // helper, where two nulls count as equal.
        return o == this || (o instanceof GetLevelRule && this.equals(this.RequestId, ((GetLevelRule)o).RequestId));
    }
    
    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // A null RequestId hashes to 0, which leaves the cache at 0, so the value is recomputed on
        // every call.
        if (hashCode == 0) {
            if (this.RequestId != null) {
                hashCode = this.RequestId.hashCode();
            }
            else {
                hashCode = 0;
            }
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
