package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class GetUserReceivedGift$Builder extends Message.Builder<GetUserReceivedGift> {
    public Integer UserId;

    public GetUserReceivedGift$Builder() {
    }

    public GetUserReceivedGift$Builder(GetUserReceivedGift message) {
        super(message);
        if (message != null) {
            this.UserId = message.UserId;
        }
    }

    public final GetUserReceivedGift$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    @Override
    public final GetUserReceivedGift build() {
        checkRequiredFields();
        return new GetUserReceivedGift(this);
    }
}
