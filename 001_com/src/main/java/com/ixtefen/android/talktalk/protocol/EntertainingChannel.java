/*
 * Wire message for a channel, with a required uint32 ChannelId (tag 1) and a repeated list of
 * EntertainingSubChannel messages (tag 2). Lists from either constructor pass through
 * immutableCopyOf. equals and hashCode combine the id first, then the list.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class EntertainingChannel extends Message {

    /**
     * ChannelId is uint32 on the wire but is held in a signed Integer, so ids above
     * Integer.MAX_VALUE appear negative here.
     */
    public static final Integer DEFAULT_CHANNELID = 0;
    public static final List<EntertainingSubChannel> DEFAULT_SUBCHANNELS = Collections.emptyList();
    private static final long serialVersionUID = 0;
    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer ChannelId;
    @ProtoField(tag = 2, label = Message.Label.REPEATED)
    public final List<EntertainingSubChannel> SubChannels;

    public EntertainingChannel(Integer channelId, List<EntertainingSubChannel> subChannels) {
        this(new EntertainingChannel$Builder(), channelId, subChannels);
    }

    EntertainingChannel(EntertainingChannel$Builder builder, Integer channelId, List<EntertainingSubChannel> subChannels) {
        super(builder);
        this.ChannelId = channelId;
        this.SubChannels = immutableCopyOf(subChannels);
    }

    EntertainingChannel(EntertainingChannel$Builder builder) {
        this(builder, builder.ChannelId, builder.SubChannels);
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof EntertainingChannel)) {
            return false;
        } else {
            EntertainingChannel channel = (EntertainingChannel) o;
            return this.equals(this.ChannelId, channel.ChannelId) && this.equals(this.SubChannels, channel.SubChannels);
        }
    }

    /**
     * Example: ChannelId 7 with an empty sub-channel list gives 7 * 37 + 1 = 260, because an empty
     * list hashes to 1; a null list also contributes 1. The result is cached in the inherited
     * hashCode field, with 0 meaning not yet computed.
     */
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int fieldHash;
            if (this.ChannelId != null) {
                fieldHash = this.ChannelId.hashCode();
            } else {
                fieldHash = 0;
            }

            hashCode = fieldHash * 37;
            if (this.SubChannels != null) {
                fieldHash = this.SubChannels.hashCode();
            } else {
                fieldHash = 1;
            }

            hashCode += fieldHash;
            this.hashCode = hashCode;
        }

        return hashCode;
    }
    
}
