/*
 * Immutable Wire protobuf request made of a FollowerOpType (tag 1) and two unsigned 32-bit ids
 * (tags 2 and 3), all required. The builder path checks the required fields before reaching the
 * package-private constructor, while the public constructor goes straight there with an empty
 * builder. equals and the cached hashCode compare and hash only these three fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FollowerOpRequest extends Message {

    /**
     * These defaults are exposed as constants only, and a null field is stored as null rather than
     * replaced.
     */
    public static final FollowerOpType DEFAULT_OP_TYPE = FollowerOpType.ADD_FOLLOWER;
    public static final Integer DEFAULT_USER_ID = 0;
    public static final Integer DEFAULT_FOLLOWER_ID = 0;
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

    /**
     * There is no required-field check here, so FollowerOpRequest(null, 1, 2) builds without
     * error, unlike the builder's build().
     */
    public FollowerOpRequest(FollowerOpType op_type, Integer user_id, Integer follower_id) {
        this(new FollowerOpRequest$Builder(), op_type, user_id, follower_id);
    }

    FollowerOpRequest(FollowerOpRequest$Builder builder, FollowerOpType op_type, Integer user_id, Integer follower_id) {
        super(builder);
        this.op_type = op_type;
        this.user_id = user_id;
        this.follower_id = follower_id;
    }

    /**
     * super(builder) hands the builder to the Wire base class, which also carries over any unknown
     * fields the builder holds.
     */
    FollowerOpRequest(FollowerOpRequest$Builder builder) {
        this(builder, builder.op_type, builder.user_id, builder.follower_id);
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof FollowerOpRequest)) {
            return false;
        } else {
            FollowerOpRequest o = (FollowerOpRequest) other;
            return equals(this.op_type, o.op_type) && equals(this.user_id, o.user_id) && equals(this.follower_id, o.follower_id);
        }
    }

    public final int hashCode() {
        int result = this.hashCode;
        // Zero marks an uncached hash. The Integer parts hash to their own value, so for a given
        // op_type hash h, user_id 5 and follower_id 7 give (h*37+5)*37+7.
        if (result == 0) {
            result = this.op_type != null ? this.op_type.hashCode() : 0;
            result = (result * 37 + (this.user_id != null ? this.user_id.hashCode() : 0)) * 37 + (this.follower_id != null ? this.follower_id.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }
}
