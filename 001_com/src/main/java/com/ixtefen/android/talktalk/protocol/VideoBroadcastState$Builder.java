package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class VideoBroadcastState$Builder extends Message.Builder<VideoBroadcastState> {
    public List<VideoBroadcastInfo> Info;

    public VideoBroadcastState$Builder() {
    }

    public VideoBroadcastState$Builder(VideoBroadcastState message) {
        super(message);
        if (message != null) {
            this.Info = message.Info == null ? null : new ArrayList<>(message.Info);
        }
    }

    public final VideoBroadcastState$Builder Info(List<VideoBroadcastInfo> Info) {
        this.Info = checkForNulls(Info);
        return this;
    }

    @Override
    public final VideoBroadcastState build() {
        return new VideoBroadcastState(this);
    }
}
