/*
 * Immutable Wire message wrapping a repeated list of MAC-ban entries. The builder and the public
 * list constructor both reach the constructor that stores the list through immutableCopyOf, and
 * equality and hashing depend on that list alone.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ChannelBanMacList extends Message {
    public static final List<ChannelBanMacTab> DEFAULT_BANMAC = Collections.emptyList();
    private static final long serialVersionUID = 0;
    @ProtoField(tag = 1, label = Message.Label.REPEATED)
    public final List<ChannelBanMacTab> BanMac;

    /**
     * Private, so only the builder reaches super(builder); outside code must use the list constructor.
     */
    ChannelBanMacList(ChannelBanMacList$Builder builder) {
        this(builder, builder.BanMac);
    }

    public ChannelBanMacList(List<ChannelBanMacTab> params) {
        this(new ChannelBanMacList$Builder(), params);
    }

    ChannelBanMacList(ChannelBanMacList$Builder builder, List<ChannelBanMacTab> params) {
        super(builder);
        this.BanMac = immutableCopyOf(params);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChannelBanMacList)) {
            return false;
        }
        return equals(this.BanMac, ((ChannelBanMacList) other).BanMac);
    }

    @Override
    public final int hashCode() {
        int i = 1;
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // A null list hashes to 1 rather than 0, so the cache check sees a nonzero value; a
        // non-null empty list also hashes to 1 under the List.hashCode contract.
        if (this.BanMac != null) {
            i = this.BanMac.hashCode();
        }
        this.hashCode = i;
        return i;
    }
}
