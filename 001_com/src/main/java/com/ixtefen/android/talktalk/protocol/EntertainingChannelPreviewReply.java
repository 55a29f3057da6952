/*
 * Wire message carrying a list of EntertainingChannel messages (tag 1) and an optional uint32
 * RequestId (tag 2). Lists pass through immutableCopyOf in either constructor. equals and hashCode
 * combine the channel list first, then the request id.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class EntertainingChannelPreviewReply extends Message {

    public static final List<EntertainingChannel> DEFAULT_CHANNELS = Collections.emptyList();
    public static final Integer DEFAULT_REQUESTID = 0;
    private static final long serialVersionUID = 0;
    @ProtoField(tag = 1, label = Message.Label.REPEATED)
    public final List<EntertainingChannel> Channels;
    /**
     * RequestId is uint32 on the wire but held in a signed Integer, so values above
     * Integer.MAX_VALUE read as negative.
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer RequestId;

    public EntertainingChannelPreviewReply(List<EntertainingChannel> channels, Integer requestId) {
        this(new EntertainingChannelPreviewReply$Builder(), channels, requestId);
    }

    EntertainingChannelPreviewReply(EntertainingChannelPreviewReply$Builder builder, List<EntertainingChannel> channels, Integer requestId) {
        super(builder);
        this.Channels = immutableCopyOf(channels);
        this.RequestId = requestId;
    }

    EntertainingChannelPreviewReply(EntertainingChannelPreviewReply$Builder builder) {
        this(builder, builder.Channels, builder.RequestId);
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof EntertainingChannelPreviewReply)) {
            return false;
        } else {
            EntertainingChannelPreviewReply reply = (EntertainingChannelPreviewReply) o;
            return this.equals(this.Channels, reply.Channels) && this.equals(this.RequestId, reply.RequestId);
        }
    }

    /**
     * Example: an empty channel list (hash 1) and RequestId 2 give 1 * 37 + 2 = 39. A null
     * RequestId and a RequestId of 0 both add 0, so they hash alike even though equals tells them
     * apart. The result is cached in the inherited hashCode field.
     */
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int fieldHash;
            if (this.Channels != null) {
                fieldHash = this.Channels.hashCode();
            } else {
                fieldHash = 1;
            }

            hashCode = fieldHash * 37;
            if (this.RequestId != null) {
                fieldHash = this.RequestId.hashCode();
            } else {
                fieldHash = 0;
            }

            hashCode += fieldHash;
            this.hashCode = hashCode;
        }

        return hashCode;
    }
}
