/*
 * Immutable protocol message carrying one required int32 sub-channel id under tag 1, with value
 * equality on that id and a lazily cached hash. Instances come from the public constructor or from
 * its builder, and both paths end in the same field assignment.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class JoinMicQueueRequest extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_SUBCHANNELID = 0;

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer SubChannelId;

    /**
     * Passes an empty builder only to satisfy the base constructor; the id is assigned directly,
     * so this path does not reject a null id.
     */
    public JoinMicQueueRequest(Integer subChannelId) {
        this(new JoinMicQueueRequest$Builder(), subChannelId);
    }

    JoinMicQueueRequest(JoinMicQueueRequest$Builder builder, Integer subChannelId) {
        super(builder);
        this.SubChannelId = subChannelId;
    }

    JoinMicQueueRequest(JoinMicQueueRequest$Builder builder) {
        this(builder, builder.SubChannelId);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj == this)? true : !(obj instanceof JoinMicQueueRequest)?false : equals(this.SubChannelId, ((JoinMicQueueRequest)obj).SubChannelId);
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            result = this.SubChannelId != null?this.SubChannelId.hashCode():0;
            this.hashCode = result;
        }

        return result;
    }
}
