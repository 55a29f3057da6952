package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class RequestUserNumList$Builder extends Message.Builder<RequestUserNumList> {
    public List<Integer> ChannelId;

    public RequestUserNumList$Builder() {
    }

    public RequestUserNumList$Builder(RequestUserNumList message) {
        super(message);
        if (message != null) {
            this.ChannelId = message.ChannelId == null ? null : new ArrayList<>(message.ChannelId);
        }
    }

    public final RequestUserNumList$Builder ChannelId(List<Integer> ChannelId) {
        this.ChannelId = checkForNulls(ChannelId);
        return this;
    }

    @Override
    public final RequestUserNumList build() {
        return new RequestUserNumList(this);
    }
}
