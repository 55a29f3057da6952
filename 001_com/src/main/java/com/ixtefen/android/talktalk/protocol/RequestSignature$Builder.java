package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class RequestSignature$Builder extends Message.Builder<RequestSignature> {
    public List<Integer>           UserId;

    public RequestSignature$Builder() {
    }

    public RequestSignature$Builder(RequestSignature message) {
        super(message);
        if (message != null) {
            this.UserId = message.UserId == null ? null : new ArrayList<>(message.UserId);
        }
    }

    public final RequestSignature$Builder UserId(List<Integer>           UserId) {
        this.UserId = checkForNulls(UserId);
        return this;
    }

    @Override
    public final RequestSignature build() {
        return new RequestSignature(this);
    }
}
