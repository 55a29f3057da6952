/*
 * One ban entry as an immutable Wire message with four required fields: IP as UINT32, Expired and
 * AdminId as signed INT32, and a string Reason. It is built through ChannelBanIPTab$Builder or the
 * public constructor, and it compares and hashes all four fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelBanIPTab extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * No constructor here applies these defaults; a null field stays null.
     */
    public static final Integer DEFAULT_IP = Integer.valueOf(0);
    public static final Integer DEFAULT_EXPIRED = Integer.valueOf(0);
    public static final Integer DEFAULT_ADMINID = Integer.valueOf(0);
    public static final String DEFAULT_REASON = "";

    /**
     * UINT32 is held in a signed Integer, so a wire value of 2^31 or more reads back negative;
     * 4294967295 becomes -1.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer IP;

    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer Expired;

    @ProtoField(tag = 3, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer AdminId;

    @ProtoField(tag = 4, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String Reason;

    /**
     * Runs no required-field check, so this path accepts nulls even though every field is
     * REQUIRED.
     */
    public ChannelBanIPTab(Integer IP, Integer Expired, Integer AdminId, String Reason) {
        this(new ChannelBanIPTab$Builder(), IP, Expired, AdminId, Reason);
    }

    ChannelBanIPTab(ChannelBanIPTab$Builder builder, Integer IP, Integer Expired, Integer AdminId, String Reason) {
        super(builder);
        this.IP = IP;
        this.Expired = Expired;
        this.AdminId = AdminId;
        this.Reason = Reason;
    }

    ChannelBanIPTab(ChannelBanIPTab$Builder builder) {
        this(builder, builder.IP, builder.Expired, builder.AdminId, builder.Reason);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChannelBanIPTab)) {
            return false;
        }
        ChannelBanIPTab o = (ChannelBanIPTab) other;
        return (equals(this.IP, o.IP) && equals(this.Expired, o.Expired) && equals(this.AdminId, o.AdminId) && equals(this.Reason, o.Reason));
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Folding IP 1, Expired 2, AdminId 3 and Reason null gives ((1×37+2)×37+3)×37+0 =
            // 53502.
            result = (IP != null ? IP.hashCode() : 0) * 37;
            result = (result + (Expired != null ? Expired.hashCode() : 0)) * 37;
            result = (result + (AdminId != null ? AdminId.hashCode() : 0)) * 37;
            result = (result + (Reason != null ? Reason.hashCode() : 0));
            hashCode = result;
        }
        return result;
    }
}
