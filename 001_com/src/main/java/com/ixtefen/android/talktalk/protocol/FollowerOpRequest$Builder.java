/*
 * Fills in a FollowerOpRequest through chained setters that each store one value and return this
 * builder. build() calls checkRequiredFields first, so op_type, user_id and follower_id must all
 * be non-null or Wire throws before the message is constructed. The copy constructor lets an
 * existing request be changed field by field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class FollowerOpRequest$Builder extends Message.Builder<FollowerOpRequest> {

    public FollowerOpType op_type;
    public Integer user_id;
    public Integer follower_id;


    public FollowerOpRequest$Builder() {
    }

    public FollowerOpRequest$Builder(FollowerOpRequest message) {
        super(message);
        if (message != null) {
            this.op_type = message.op_type;
            this.user_id = message.user_id;
            this.follower_id = message.follower_id;
        }

    }

    public final FollowerOpRequest$Builder op_type(FollowerOpType op_type) {
        this.op_type = op_type;
        return this;
    }

    public final FollowerOpRequest$Builder user_id(Integer user_id) {
        this.user_id = user_id;
        return this;
    }

    public final FollowerOpRequest$Builder follower_id(Integer follower_id) {
        this.follower_id = follower_id;
        return this;
    }

    public final FollowerOpRequest build() {
        this.checkRequiredFields();
        return new FollowerOpRequest(this);
    }
}
