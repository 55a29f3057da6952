package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class RequestSingersInfo$Builder extends Message.Builder<RequestSingersInfo> {
    public List<Integer>           Singers;

    public RequestSingersInfo$Builder() {
    }

    public RequestSingersInfo$Builder(RequestSingersInfo message) {
        super(message);
        if (message != null) {
            this.Singers = message.Singers == null ? null : new ArrayList<>(message.Singers);
        }
    }

    public final RequestSingersInfo$Builder Singers(List<Integer>           Singers) {
        this.Singers = checkForNulls(Singers);
        return this;
    }

    @Override
    public final RequestSingersInfo build() {
        return new RequestSingersInfo(this);
    }
}
