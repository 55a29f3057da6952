/*
 * Gathers the four fields of a FollowerOpReply through chained setters and creates the message in
 * build(). All four fields are required in the message, so build() throws from Wire's
 * checkRequiredFields unless op_type, user_id, follower_id and res are each non-null.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class FollowerOpReply$Builder extends Message.Builder<FollowerOpReply> {

    public FollowerOpType op_type;
    public Integer user_id;
    public Integer follower_id;
    public Integer res;


    public FollowerOpReply$Builder() {
    }

    /**
     * With a null message every field stays null; otherwise the four values are copied, and
     * super(message) lets Wire copy the unknown fields.
     */
    public FollowerOpReply$Builder(FollowerOpReply message) {
        super(message);
        if (message != null) {
            this.op_type = message.op_type;
            this.user_id = message.user_id;
            this.follower_id = message.follower_id;
            this.res = message.res;
        }

    }

    public final FollowerOpReply$Builder op_type(FollowerOpType op_type) {
        this.op_type = op_type;
        return this;
    }

    public final FollowerOpReply$Builder user_id(Integer user_id) {
        this.user_id = user_id;
        return this;
    }

    public final FollowerOpReply$Builder follower_id(Integer follower_id) {
        this.follower_id = follower_id;
        return this;
    }

    public final FollowerOpReply$Builder res(Integer res) {
        this.res = res;
        return this;
    }

    public final FollowerOpReply build() {
        this.checkRequiredFields();
        return new FollowerOpReply(this);
    }
}
