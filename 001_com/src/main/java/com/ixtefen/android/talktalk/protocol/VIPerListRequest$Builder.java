package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class VIPerListRequest$Builder extends Message.Builder<VIPerListRequest> {
    public Integer RequestId;

    public VIPerListRequest$Builder() {
    }

    public VIPerListRequest$Builder(VIPerListRequest message) {
        super(message);
        if (message != null) {
            this.RequestId = message.RequestId;
        }
    }

    public final VIPerListRequest$Builder RequestId(Integer RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    @Override
    public final VIPerListRequest build() {
        checkRequiredFields();
        return new VIPerListRequest(this);
    }
}
