/*
 * Immutable Wire message pairing two optional nested ChannelTextControlInfo messages:
 * MemberControl under tag 1 and GuestControl under tag 2. The public constructor and the builder
 * route both end in the same field-assigning constructor. equals and hashCode depend on both
 * nested messages' own equals and hashCode.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SubChannelControlInfo extends Message {

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1)
    public final ChannelTextControlInfo MemberControl;

    @ProtoField(tag = 2)
    public final ChannelTextControlInfo GuestControl;

    public SubChannelControlInfo(ChannelTextControlInfo memberControl, ChannelTextControlInfo guestControl) {
        this(new SubChannelControlInfo$Builder(), memberControl, guestControl);
    }

    SubChannelControlInfo(SubChannelControlInfo$Builder builder, ChannelTextControlInfo memberControl, ChannelTextControlInfo guestControl) {
        super(builder);
        this.MemberControl = memberControl;
        this.GuestControl = guestControl;
    }

    SubChannelControlInfo(SubChannelControlInfo$Builder builder) {
        this(builder, builder.MemberControl, builder.GuestControl);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SubChannelControlInfo)) {
            return false;
        }
        SubChannelControlInfo other = (SubChannelControlInfo) obj;
        if (!equals(this.MemberControl, other.MemberControl) || !equals(this.GuestControl, other.GuestControl)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // The hash is MemberControl's hash times 37 plus GuestControl's, counting null as 0, so
        // nested hashes of 2 and 5 give 79. With both fields null the sum is 0, which is
        // recomputed on every call.
        int memberHash = (this.MemberControl != null ? this.MemberControl.hashCode() : 0) * 37;
        int guestHash = this.GuestControl != null ? this.GuestControl.hashCode() : 0;
        this.hashCode = guestHash + memberHash;
        return memberHash + guestHash;
    }
}
