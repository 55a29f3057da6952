/*
 * Immutable Wire message holding a repeated list of ChannelChildAdminTab entries. Both
 * constructors end in super(builder) plus immutableCopyOf of the list, and equals and hashCode
 * rely only on that list.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ChannelChildAdminList extends Message {
    public static final List<ChannelChildAdminTab> DEFAULT_ADMIN = Collections.emptyList();
    private static final long serialVersionUID = 0;
    @ProtoField(tag = 1, label = Message.Label.REPEATED)
    public final List<ChannelChildAdminTab> Admin;

    /**
     * Private builder constructor; super(builder) carries across unknown fields from the builder.
     */
    ChannelChildAdminList(ChannelChildAdminList$Builder builder) {
        this(builder, builder.Admin);
    }

    /**
     * Uses a fresh builder, so no unknown fields are attached; the single repeated field has no
     * REQUIRED label to check.
     */
    public ChannelChildAdminList(List<ChannelChildAdminTab> params) {
        this(new ChannelChildAdminList$Builder(), params);
    }

    ChannelChildAdminList(ChannelChildAdminList$Builder builder, List<ChannelChildAdminTab> params) {
        super(builder);
        this.Admin = immutableCopyOf(params);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChannelChildAdminList)) {
            return false;
        }
        return equals(this.Admin, ((ChannelChildAdminList) other).Admin);
    }

    @Override
    public final int hashCode() {
        int i = 1;
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // A null list leaves the hash at 1, as does an empty list under the List.hashCode
        // contract, which keeps the cached value nonzero.
        if (this.Admin != null) {
            i = this.Admin.hashCode();
        }
        this.hashCode = i;
        return i;
    }
}
