/*
 * Holds a user id and a token string until build() passes this builder, unchecked, to the
 * TcpKeepAliveInfo constructor. Fill it through the chained setters or copy an existing message; a
 * null message leaves both fields null.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class TcpKeepAliveInfo$Builder extends Message.Builder<TcpKeepAliveInfo> {

    public Integer UserId;
    public String Token;

    public TcpKeepAliveInfo$Builder() {
    }

    public TcpKeepAliveInfo$Builder(TcpKeepAliveInfo message) {
        super(message);
        if (message != null) {
            this.UserId = message.UserId;
            this.Token = message.Token;
        }

    }

    public final TcpKeepAliveInfo$Builder UserId(Integer value) {
        this.UserId = value;
        return this;
    }

    public final TcpKeepAliveInfo$Builder Token(String value) {
        this.Token = value;
        return this;
    }

    @Override
    public final TcpKeepAliveInfo build() {
        return new TcpKeepAliveInfo(this);
    }
}
