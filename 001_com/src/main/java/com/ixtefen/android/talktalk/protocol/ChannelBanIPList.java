/*
 * Immutable Wire message wrapping a single repeated list of ChannelBanIPTab entries under tag 1.
 * The list is stored via immutableCopyOf and alone decides equals and hashCode.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ChannelBanIPList extends Message {

    private static final long serialVersionUID = 0L;
    public static final List<ChannelBanIPTab> DEFAULT_BANIP = Collections.emptyList();

    @ProtoField(tag = 1, label = Message.Label.REPEATED)
    public final List<ChannelBanIPTab> BanIP;

    public ChannelBanIPList(List<ChannelBanIPTab> BanIP) {
        // The public constructor skips the builder's required-field check, but this repeated field
        // is not REQUIRED in any case.
        this(new ChannelBanIPList$Builder(), BanIP);
    }

    ChannelBanIPList(ChannelBanIPList$Builder builder, List<ChannelBanIPTab> BanIP) {
        super(builder);
        this.BanIP = immutableCopyOf(BanIP);
    }

    ChannelBanIPList(ChannelBanIPList$Builder builder) {
        this(builder, builder.BanIP);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChannelBanIPList)) {
            return false;
        }
        ChannelBanIPList o = (ChannelBanIPList) other;
        return equals(this.BanIP, o.BanIP);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Null yields 1, and an empty list's hashCode is also 1, so both hash alike. Any
            // non-zero result is cached after the first call.
            result = (BanIP != null ? BanIP.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }
}
