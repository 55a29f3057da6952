/*
 * Immutable Wire message naming a channel by a required ChannelId (tag 1) and an optional
 * SubChannelId (tag 2), both uint32. The public constructor and the builder path both end in the
 * three-argument constructor, which stores the values unchanged. equals compares both ids, and
 * hashCode caches its result.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AdminListRequest extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructors don't apply these defaults, so unset ids stay null.
     */
    public static final Integer DEFAULT_CHANNELID = 0;
    public static final Integer DEFAULT_SUBCHANNELID = 0;

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.UINT32)
    public final Integer ChannelId;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer SubChannelId;

    /**
     * Runs no required-field check, so a null ChannelId is accepted here.
     */
    public AdminListRequest(Integer ChannelId, Integer SubChannelId) {
        this(new AdminListRequest$Builder(), ChannelId, SubChannelId);
    }

    AdminListRequest(AdminListRequest$Builder builder, Integer ChannelId, Integer SubChannelId) {
        super(builder);
        this.ChannelId = ChannelId;
        this.SubChannelId = SubChannelId;
    }

    AdminListRequest(AdminListRequest$Builder builder) {
        this(builder, builder.ChannelId, builder.SubChannelId);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AdminListRequest)) return false;
        AdminListRequest o2 = (AdminListRequest)o;
        return equals(ChannelId, o2.ChannelId) && equals(SubChannelId, o2.SubChannelId);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = ChannelId != null ? ChannelId.hashCode() : 0;
            // Example: ChannelId 7 and SubChannelId 2 give 7*37+2 = 261.
            result = result * 37 + (SubChannelId != null ? SubChannelId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
