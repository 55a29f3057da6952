/*
 * Immutable Wire message listing the users of one channel and sub-channel. Users is a repeated
 * ChannelUserInfo field that both constructor paths pass through immutableCopyOf. equals and
 * hashCode combine both ids and the list.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ChannelUserList extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_CHANNELID = 0;
    public static final Integer DEFAULT_SUBCHANNELID = 0;
    /**
     * Empty-list default for Users, meant for readers of an absent field; it is never assigned by
     * the constructors.
     */
    public static final List<ChannelUserInfo> DEFAULT_USERS = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer ChannelId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer SubChannelId;

    @ProtoField(tag = 3, label = Message.Label.REPEATED)
    public final List<ChannelUserInfo> Users;

    public ChannelUserList(Integer channelId, Integer subChannelId, List<ChannelUserInfo> users) {
        // Unlike build(), this path performs no required-field check.
        this(new ChannelUserList$Builder(), channelId, subChannelId, users);
    }

    ChannelUserList(ChannelUserList$Builder builder, Integer channelId, Integer subChannelId, List<ChannelUserInfo> users) {
        super(builder);
        this.ChannelId = channelId;
        this.SubChannelId = subChannelId;
        this.Users = immutableCopyOf(users);
    }

    ChannelUserList(ChannelUserList$Builder builder) {
        this(builder, builder.ChannelId, builder.SubChannelId, builder.Users);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equals;
        if (obj == this) {
            equals = true;
        } else {
            if (!(obj instanceof ChannelUserList)) {
                equals = false;
            } else {
                ChannelUserList channelUserList = (ChannelUserList) obj;
                // List equality compares elements in order, so the same users in a different order
                // make two messages unequal.
                equals = equals(this.ChannelId, channelUserList.ChannelId) && equals(this.SubChannelId, channelUserList.SubChannelId) && equals(this.Users, channelUserList.Users);
            }
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 == 0) {
            // Fold with multiplier 37 in which a null id counts as 0 and a null list as 1; for
            // example, ChannelId 4, SubChannelId 1 and list hash h give (4*37+1)*37+h = 5513+h.
            i2 = ((((this.ChannelId != null ? this.ChannelId.hashCode() : 0) * 37) + (this.SubChannelId != null ? this.SubChannelId.hashCode() : i)) * 37) + (this.Users != null ? this.Users.hashCode() : 1);
            this.hashCode = i2;
        }
        return i2;
    }

}
