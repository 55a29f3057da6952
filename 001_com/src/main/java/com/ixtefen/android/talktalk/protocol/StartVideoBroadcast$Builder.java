package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class StartVideoBroadcast$Builder extends Message.Builder<StartVideoBroadcast> {
    public VideoBroadcastInfo Info;

    public StartVideoBroadcast$Builder() {
    }

    public StartVideoBroadcast$Builder(StartVideoBroadcast message) {
        super(message);
        if (message != null) {
            this.Info = message.Info;
        }
    }

    public final StartVideoBroadcast$Builder Info(VideoBroadcastInfo Info) {
        this.Info = Info;
        return this;
    }

    @Override
    public final StartVideoBroadcast build() {
        checkRequiredFields();
        return new StartVideoBroadcast(this);
    }
}
