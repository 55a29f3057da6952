package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ChannelChildAnnTab$Builder extends Message.Builder<ChannelChildAnnTab> {
    public String Ann;

    public ChannelChildAnnTab$Builder() {
    }

    public ChannelChildAnnTab$Builder(ChannelChildAnnTab message) {
        super(message);
        if (message != null) {
            this.Ann = message.Ann;
        }
    }

    public final ChannelChildAnnTab$Builder Ann(String Ann) {
        this.Ann = Ann;
        return this;
    }

    @Override
    public final ChannelChildAnnTab build() {
        checkRequiredFields();
        return new ChannelChildAnnTab(this);
    }
}
