/*
 * Chainable builder for Plus holding username and nickname bytes and a numeric icon. Setters store
 * their arguments unchecked, and build() constructs without a required-field check, since no field
 * of Plus is required.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ByteString;

public final class Plus$Builder extends Message.Builder<Plus> {

    public ByteString username;
    public ByteString nickname;
    public Long icon;

    public Plus$Builder() {
    }

    /**
     * A null message leaves all three fields null; otherwise values are copied by reference.
     */
    public Plus$Builder(Plus message) {
        super(message);
        if (message != null) {
            this.username = message.username;
            this.nickname = message.nickname;
            this.icon = message.icon;
        }
    }

    public final Plus$Builder username(ByteString username) {
        this.username = username;
        return this;
    }

    public final Plus$Builder nickname(ByteString nickname) {
        this.nickname = nickname;
        return this;
    }

    public final Plus$Builder icon(Long icon) {
        this.icon = icon;
        return this;
    }

    @Override
    public final Plus build() {
        return new Plus(this);
    }
}
