package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class UserBasicInfo$Builder extends Message.Builder<UserBasicInfo> {
    public String UserName;

    public UserBasicInfo$Builder() {
    }

    public UserBasicInfo$Builder(UserBasicInfo message) {
        super(message);
        if (message != null) {
            this.UserName = message.UserName;
        }
    }

    public final UserBasicInfo$Builder UserName(String UserName) {
        this.UserName = UserName;
        return this;
    }

    @Override
    public final UserBasicInfo build() {
        checkRequiredFields();
        return new UserBasicInfo(this);
    }
}
