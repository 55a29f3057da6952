/*
 * Immutable Wire protobuf message wrapping one repeated list of ChannelMuteIdTab entries under tag
 * 1. The constructor passes the list through immutableCopyOf, and equals and hashCode depend on
 * that list only.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ChannelMuteIdList extends Message {

    private static final long serialVersionUID = 0L;
    public static final List<ChannelMuteIdTab> DEFAULT_MUTEID = Collections.emptyList();
    @ProtoField(
            label = Message.Label.REPEATED,
            tag = 1
    )
    public final List<ChannelMuteIdTab> MuteId;

    /**
     * This pairs the list with a fresh empty builder; the class declares no REQUIRED field.
     */
    public ChannelMuteIdList(List<ChannelMuteIdTab> muteId) {
        this(new ChannelMuteIdList$Builder(), muteId);
    }

    ChannelMuteIdList(ChannelMuteIdList$Builder builder, List<ChannelMuteIdTab> muteId) {
        super(builder);
        this.MuteId = immutableCopyOf(muteId);
    }

    ChannelMuteIdList(ChannelMuteIdList$Builder builder) {
        this(builder, builder.MuteId);
    }

    @Override
    public final boolean equals(Object other) {
        return other == this?true:(!(other instanceof ChannelMuteIdList)?false:this.equals(this.MuteId, ((ChannelMuteIdList)other).MuteId));
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            // A null list scores 1, equal to the hash of an empty List, so the hash cannot tell
            // the two cases apart.
            result = this.MuteId != null?this.MuteId.hashCode():1;
            this.hashCode = result;
        }

        return result;
    }
}
