/*
 * Immutable Wire message holding a repeated list of 32-bit sub-channel ids under tag 1. Both
 * constructors converge on one that stores the list through immutableCopyOf. equals is ordered
 * list equality, so the same ids in another order do not match.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class SubChannelAdminList extends Message {

    public static final List<Integer> DEFAULT_SUBCHANNELID = Collections.emptyList();

    private static final long serialVersionUID = 0L;

    /**
     * The elements are signed INT32, unlike the unsigned channel and subchannel ids in SubChannel.
     */
    @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REPEATED)
    public final List<Integer> SubChannelId;

    public SubChannelAdminList(List<Integer> list) {
        this(new SubChannelAdminList$Builder(), list);
    }

    SubChannelAdminList(SubChannelAdminList$Builder builder, List<Integer> list) {
        super(builder);
        this.SubChannelId = immutableCopyOf(list);
    }

    SubChannelAdminList(SubChannelAdminList$Builder builder) {
        this(builder, builder.SubChannelId);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SubChannelAdminList)) {
            return false;
        }
        return equals(this.SubChannelId, ((SubChannelAdminList) obj).SubChannelId);
    }

    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // A null list hashes to 1, the same as an empty list's List.hashCode, so both give 1;
        // because that value is nonzero, it is cached.
        int result = this.SubChannelId != null ? this.SubChannelId.hashCode() : 1;
        this.hashCode = result;
        return result;
    }
}
