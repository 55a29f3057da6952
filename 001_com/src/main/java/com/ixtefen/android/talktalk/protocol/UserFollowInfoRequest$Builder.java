package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class UserFollowInfoRequest$Builder extends Message.Builder<UserFollowInfoRequest> {
    public Integer UserId;

    public UserFollowInfoRequest$Builder() {
    }

    public UserFollowInfoRequest$Builder(UserFollowInfoRequest message) {
        super(message);
        if (message != null) {
            this.UserId = message.UserId;
        }
    }

    public final UserFollowInfoRequest$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    @Override
    public final UserFollowInfoRequest build() {
        checkRequiredFields();
        return new UserFollowInfoRequest(this);
    }
}
