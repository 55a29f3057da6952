/*
 * Gathers a Token and ForwardMode for a UdpLoginInfo message, optionally starting from an existing
 * message's values.
 */
package com.ixtefen.android.talktalk.protocol.c2s;

import com.squareup.wire.Message;

public final class UdpLoginInfo$Builder extends Message.Builder<UdpLoginInfo> {

    public Long Token;

    public Integer ForwardMode;


    public UdpLoginInfo$Builder() {
    }

    public UdpLoginInfo$Builder(UdpLoginInfo message) {
        super(message);
        if (message != null) {
            this.Token = message.Token;
            this.ForwardMode = message.ForwardMode;
        }
    }

    public final UdpLoginInfo$Builder Token(Long value) {
        this.Token = value;
        return this;
    }

    public final UdpLoginInfo$Builder ForwardMode(Integer value) {
        this.ForwardMode = value;
        return this;
    }

    @Override
    public final UdpLoginInfo build() {
        // Throws if Token is still null, since it is the required field; ForwardMode may be left
        // unset.
        checkRequiredFields();
        return new UdpLoginInfo(this);
    }
}
