/*
 * Immutable protobuf message pairing a required VIPId with a repeated list of VIPshipInfo entries.
 * It is created from VIPshipList$Builder or from the public constructor. Equality and hashing use
 * only these two fields, in tag order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class VIPshipList extends Message
{
    private static final long serialVersionUID = 0L;
    /**
     * The constructors never apply these defaults, so an unset field stays null.
     */
    public static final Integer DEFAULT_VIPID = 0;
    public static final List<VIPshipInfo> DEFAULT_VIPSHIP = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer VIPId;

    @ProtoField(tag = 2, label = Message.Label.REPEATED)
    public final List<VIPshipInfo> VIPship;

    public VIPshipList(Integer VIPId, List<VIPshipInfo> VIPship) {
        this(new VIPshipList$Builder(), VIPId, VIPship);
    }

    VIPshipList(VIPshipList$Builder builder, Integer VIPId, List<VIPshipInfo> VIPship) {
        super(builder);
        this.VIPId = VIPId;
        // The list goes through Message.immutableCopyOf before it is stored, rather than being
        // kept as passed in.
        this.VIPship = Message.immutableCopyOf(VIPship);
    }

    VIPshipList(VIPshipList$Builder builder) {
        this(builder, builder.VIPId, builder.VIPship);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VIPshipList)) {
            return false;
        }
        VIPshipList o = (VIPshipList) other;
        return equals(VIPId, o.VIPId)
                && equals(VIPship, o.VIPship);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = VIPId != null ? VIPId.hashCode() : 0;
            // A null list adds 1, the same as an empty list's hash. For example, VIPId 5 with an
            // empty list gives 5 * 37 + 1 = 186. A total of 0 is not cached.
            result = result * 37 + (VIPship != null ? VIPship.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }
}
