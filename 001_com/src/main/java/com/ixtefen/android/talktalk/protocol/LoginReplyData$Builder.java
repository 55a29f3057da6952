/*
 * Builder for LoginReplyData that holds the nested LoginTokenInfo and LoginUserInfo messages;
 * setters store the references as given and return the builder.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class LoginReplyData$Builder extends Message.Builder<LoginReplyData> {

    public LoginTokenInfo TokenInfo;

    public LoginUserInfo UserInfo;

    public LoginReplyData$Builder() {
    }

    public LoginReplyData$Builder(LoginReplyData message) {
        super(message);
        if (message == null) return;
        // Copies the references to the nested messages rather than rebuilding them.
        this.TokenInfo = message.TokenInfo;
        this.UserInfo = message.UserInfo;
    }

    public final LoginReplyData$Builder TokenInfo(LoginTokenInfo TokenInfo) {
        this.TokenInfo = TokenInfo;
        return this;
    }

    public final LoginReplyData$Builder UserInfo(LoginUserInfo UserInfo) {
        this.UserInfo = UserInfo;
        return this;
    }

    @Override
    public final LoginReplyData build() {
        // Both fields are optional, so build() does no check.
        return new LoginReplyData(this);
    }
}
