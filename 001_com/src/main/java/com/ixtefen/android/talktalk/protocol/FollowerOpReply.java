/*
 * Immutable Wire protobuf message pairing a FollowerOpType enum (tag 1) with three unsigned 32-bit
 * fields, all four marked required. It is built either by FollowerOpReply$Builder.build(), which
 * enforces the required fields, or by the public constructor, which does not. Both reach the
 * package-private constructor that assigns the fields, and equals and hashCode cover exactly these
 * four fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FollowerOpReply extends Message {

    /**
     * The default op_type is ADD_FOLLOWER, wire value 1, and none of these defaults replace a null
     * field in this class.
     */
    public static final FollowerOpType DEFAULT_OP_TYPE = FollowerOpType.ADD_FOLLOWER;
    public static final Integer DEFAULT_USER_ID = 0;
    public static final Integer DEFAULT_FOLLOWER_ID = 0;
    public static final Integer DEFAULT_RES = 0;
    private static final long serialVersionUID = 0L;
    @ProtoField(
            tag = 1,
            type = Message.Datatype.ENUM,
            label = Message.Label.REQUIRED
    )
    public final FollowerOpType op_type;
    @ProtoField(
            tag = 2,
            type = Message.Datatype.UINT32,
            label = Message.Label.REQUIRED
    )
    public final Integer user_id;
    @ProtoField(
            tag = 3,
            type = Message.Datatype.UINT32,
            label = Message.Label.REQUIRED
    )
    public final Integer follower_id;
    @ProtoField(
            tag = 4,
            type = Message.Datatype.UINT32,
            label = Message.Label.REQUIRED
    )
    public final Integer res;

    /**
     * Uses an empty builder, so the message carries no unknown fields, and nulls pass through
     * unchecked.
     */
    public FollowerOpReply(FollowerOpType op_type, Integer user_id, Integer follower_id, Integer res) {
        this(new FollowerOpReply$Builder(), op_type, user_id, follower_id, res);
    }

    FollowerOpReply(FollowerOpReply$Builder builder, FollowerOpType op_type, Integer user_id, Integer follower_id, Integer res) {
        super(builder);
        this.op_type = op_type;
        this.user_id = user_id;
        this.follower_id = follower_id;
        this.res = res;
    }

    /**
     * super(builder) hands the builder to the Wire base class, which also carries over any unknown
     * fields the builder holds.
     */
    FollowerOpReply(FollowerOpReply$Builder builder) {
        this(builder, builder.op_type, builder.user_id, builder.follower_id, builder.res);
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof FollowerOpReply)) {
            return false;
        } else {
            FollowerOpReply o = (FollowerOpReply) other;
            // The two-argument equals from the Wire base class is null-safe, so two messages
            // holding the same null field still compare equal.
            return equals(this.op_type, o.op_type) && equals(this.user_id, o.user_id) && equals(this.follower_id, o.follower_id) && equals(this.res, o.res);
        }
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // The enum's hashCode is the identity-based Object hash, so this cached value can
            // differ between runs, unlike the Integer parts, which hash to their own value.
            result = this.op_type != null ? this.op_type.hashCode() : 0;
            result = (result * 37 + (this.user_id != null ? this.user_id.hashCode() : 0)) * 37 + (this.follower_id != null ? this.follower_id.hashCode() : 0);
            result = result * 37 + (this.res != null ? this.res.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }
}
