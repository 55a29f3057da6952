package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class UserCurrencyRequest$Builder extends Message.Builder<UserCurrencyRequest> {
    public Integer UserId;
    public Integer Flags;

    public UserCurrencyRequest$Builder() {
    }

    public UserCurrencyRequest$Builder(UserCurrencyRequest message) {
        super(message);
        if (message != null) {
            this.UserId = message.UserId;
            this.Flags = message.Flags;
        }
    }

    public final UserCurrencyRequest$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    public final UserCurrencyRequest$Builder Flags(Integer Flags) {
        this.Flags = Flags;
        return this;
    }

    @Override
    public final UserCurrencyRequest build() {
        checkRequiredFields();
        return new UserCurrencyRequest(this);
    }
}
