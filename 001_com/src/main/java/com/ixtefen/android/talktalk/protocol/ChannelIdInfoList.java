/*
 * Immutable Wire protobuf message carrying a required int32 Type, repeated lists of channel and
 * end-point entries, and an optional uint32 Version. Instances come from the public field
 * constructor or from the builder's build(); both paths end in the private constructor, which
 * wraps each list with immutableCopyOf. equals and hashCode cover only the four declared fields,
 * and the hash is cached in the inherited hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ChannelIdInfoList extends Message {

    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_TYPE = Integer.valueOf(0);
    public static final List<ChannelIdInfo> DEFAULT_CHANNELS = Collections.emptyList();
    public static final List<ChannelEndPointInfo> DEFAULT_ENDPOINTS = Collections.emptyList();
    public static final Integer DEFAULT_VERSION = Integer.valueOf(0);
    @ProtoField(
            label = Message.Label.REQUIRED,
            tag = 1,
            type = Message.Datatype.INT32
    )
    public final Integer Type;
    @ProtoField(
            label = Message.Label.REPEATED,
            tag = 2
    )
    public final List<ChannelIdInfo> Channels;
    @ProtoField(
            label = Message.Label.REPEATED,
            tag = 3
    )
    public final List<ChannelEndPointInfo> EndPoints;
    /**
     * This field is UINT32 on the wire but held in a Java Integer, so values above 2147483647
     * appear negative here.
     */
    @ProtoField(
            tag = 4,
            type = Message.Datatype.UINT32
    )
    public final Integer Version;

    /**
     * This path uses a fresh, empty builder and runs no required-field check, so a null Type is
     * accepted here.
     */
    public ChannelIdInfoList(Integer type, List<ChannelIdInfo> channels, List<ChannelEndPointInfo> endPoints, Integer version) {
        this(new ChannelIdInfoList$Builder(), type, channels, endPoints, version);
    }

    private ChannelIdInfoList(ChannelIdInfoList$Builder builder, Integer type, List<ChannelIdInfo> channels, List<ChannelEndPointInfo> endPoints, Integer version) {
        super(builder);
        this.Type = type;
        this.Channels = immutableCopyOf(channels);
        this.EndPoints = immutableCopyOf(endPoints);
        this.Version = version;
    }

    ChannelIdInfoList(ChannelIdInfoList$Builder builder) {
        this( builder, builder.Type, builder.Channels, builder.EndPoints, builder.Version);
        // super(builder) runs after the field constructor, so the message keeps what the builder
        // carried besides the declared fields.
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ChannelIdInfoList)) {
            return false;
        } else {
            ChannelIdInfoList list = (ChannelIdInfoList) other;
            return this.equals(this.Type, list.Type) && this.equals(this.Channels, list.Channels) && this.equals(this.EndPoints, list.EndPoints) && this.equals(this.Version, list.Version);
        }
    }

    @Override
    public final int hashCode() {
        // Zero means not yet computed, so a message whose hash really is 0 recomputes on every
        // call. Example: Type 1, both lists empty (an empty List hashes to 1, the same as the null
        // case) and Version null give 1, 38, 1407, then 52059.
        int result = this.hashCode;
        if (result == 0) {
            // null lists hash as 1, null scalars as 0
            result = this.Type != null ? this.Type.hashCode() : 0;
            result = result * 37 + (this.Channels != null ? this.Channels.hashCode() : 1);
            result = result * 37 + (this.EndPoints != null ? this.EndPoints.hashCode() : 1);
            result = result * 37 + (this.Version != null ? this.Version.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }
}
