package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ByteString;

public final class StreamingUploadSettings$Builder extends Message.Builder<StreamingUploadSettings> {
    public ByteString domain;

    public StreamingUploadSettings$Builder() {
    }

    public StreamingUploadSettings$Builder(StreamingUploadSettings message) {
        super(message);
        if (message != null) {
            this.domain = message.domain;
        }
    }

    public final StreamingUploadSettings$Builder domain(ByteString domain) {
        this.domain = domain;
        return this;
    }

    @Override
    public final StreamingUploadSettings build() {
        return new StreamingUploadSettings(this);
    }
}
