/*
 * Reports a created sub-channel as an immutable Wire message holding a nested SubChannelInfo and a
 * required admin id. The builder path checks both required fields; the public constructor does
 * not.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CreateSubChannelResult extends Message {

    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_ADMINID = 0;

    /**
     * No type is given, so Wire's default message datatype applies and this field is encoded as
     * the nested SubChannelInfo message.
     */
    @ProtoField(tag = 1, label = Message.Label.REQUIRED)
    public final SubChannelInfo SubChannel;

    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer AdminId;

    public CreateSubChannelResult(SubChannelInfo SubChannel, Integer AdminId) {
        this(new CreateSubChannelResult$Builder(), SubChannel, AdminId);
    }

    CreateSubChannelResult(CreateSubChannelResult$Builder builder, SubChannelInfo SubChannel, Integer AdminId) {
        super(builder);
        this.SubChannel = SubChannel;
        this.AdminId = AdminId;
    }

    CreateSubChannelResult(CreateSubChannelResult$Builder builder) {
        this(builder, builder.SubChannel, builder.AdminId);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof CreateSubChannelResult)) {
            return false;
        } else {
            CreateSubChannelResult result = (CreateSubChannelResult) obj;
            return equals(SubChannel, result.SubChannel) && equals(AdminId, result.AdminId);
        }
    }

    @Override
    public final int hashCode() {
        int i = hashCode;
        if (i != 0) {
            return i;
        }
        // When both fields are null the sum is 0*37+0 = 0, so the cache stays empty and that case
        // is rehashed on each call. Equal messages hash alike because equals and this hash use the
        // same two fields.
        int hashCode2 = (SubChannel != null ? SubChannel.hashCode() : 0) * 37 + (AdminId != null ? AdminId.hashCode() : 0);
        hashCode = hashCode2;
        return hashCode2;
    }
}
