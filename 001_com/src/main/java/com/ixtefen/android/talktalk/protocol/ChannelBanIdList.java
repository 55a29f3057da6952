/*
 * Immutable Wire message carrying one repeated list of ChannelBanIdTab under tag 1, built from
 * ChannelBanIdList$Builder or directly from a list. The list is stored through immutableCopyOf and
 * is the sole input to equals and hashCode.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ChannelBanIdList extends Message {

    private static final long serialVersionUID = 0L;
    public static final List<ChannelBanIdTab> DEFAULT_BANID = Collections.emptyList();

    @ProtoField(tag = 1, label = Message.Label.REPEATED)
    public final List<ChannelBanIdTab> BanId;

    public ChannelBanIdList(List<ChannelBanIdTab> BanId) {
        this(new ChannelBanIdList$Builder(), BanId);
    }

    ChannelBanIdList(ChannelBanIdList$Builder builder, List<ChannelBanIdTab> BanId) {
        super(builder);
        // The stored list is the library's immutable copy, so changes to the list passed in do not
        // reach this message.
        this.BanId = immutableCopyOf(BanId);
    }

    ChannelBanIdList(ChannelBanIdList$Builder builder) {
        this(builder, builder.BanId);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChannelBanIdList)) {
            return false;
        }
        ChannelBanIdList o = (ChannelBanIdList) other;
        return equals(this.BanId, o.BanId);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Null and empty both give 1. That value is cached, since only a stored 0 triggers
            // recomputation.
            result = (BanId != null ? BanId.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }
}
