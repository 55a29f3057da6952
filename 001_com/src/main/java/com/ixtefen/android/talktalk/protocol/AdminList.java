/*
 * Immutable Wire message naming a channel and listing its admins: ChannelId (tag 1) is required,
 * SubChannelId (tag 2) is optional, and Admin entries (tag 3) are repeated. AdminListRequest
 * carries the same two channel ids. The list is stored through Wire's immutableCopyOf. equals
 * compares lists element by element through List.equals, and hashCode is cached.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class AdminList extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_CHANNELID = 0;
    public static final Integer DEFAULT_SUBCHANNELID = 0;
    /**
     * The constructors don't substitute this default.
     */
    public static final List<Admin> DEFAULT_ADMINS = Collections.emptyList();

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.UINT32)
    public final Integer ChannelId;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer SubChannelId;

    @ProtoField(label = Message.Label.REPEATED, tag = 3)
    public final List<Admin> Admins;

    public AdminList(Integer ChannelId, Integer SubChannelId, List<Admin> Admins) {
        this(new AdminList$Builder(), ChannelId, SubChannelId, Admins);
    }

    AdminList(AdminList$Builder builder, Integer ChannelId, Integer SubChannelId, List<Admin> Admins) {
        super(builder);
        this.ChannelId = ChannelId;
        this.SubChannelId = SubChannelId;
        this.Admins = immutableCopyOf(Admins);
    }

    AdminList(AdminList$Builder builder) {
        this(builder, builder.ChannelId, builder.SubChannelId, builder.Admins);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AdminList)) return false;
        AdminList o2 = (AdminList)o;
        return equals(ChannelId, o2.ChannelId) && equals(SubChannelId, o2.SubChannelId) && equals(Admins, o2.Admins);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = ChannelId != null ? ChannelId.hashCode() : 0;
            result = result * 37 + (SubChannelId != null ? SubChannelId.hashCode() : 0);
            // A null list adds 1 rather than 0. Example: ChannelId 3 with SubChannelId and Admins
            // both null gives (3*37+0)*37+1 = 4108.
            result = result * 37 + (Admins != null ? Admins.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }
}
