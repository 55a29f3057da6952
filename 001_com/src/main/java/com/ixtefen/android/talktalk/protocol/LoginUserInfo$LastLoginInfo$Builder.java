/*
 * Builder for the nested last-login message, holding IP, Time and Country until build() passes it
 * to LoginUserInfo$LastLoginInfo. It runs no required-field check, since none of the three fields
 * is marked required.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class LoginUserInfo$LastLoginInfo$Builder extends Message.Builder<LoginUserInfo$LastLoginInfo> {

    public Integer IP;
    public Integer Time;
    public String Country;

    public LoginUserInfo$LastLoginInfo$Builder() {
    }

    /**
     * A null message leaves all three fields null.
     */
    public LoginUserInfo$LastLoginInfo$Builder(LoginUserInfo$LastLoginInfo message) {
        super(message);
        if (message == null) return;
        this.IP = message.IP;
        this.Time = message.Time;
        this.Country = message.Country;
    }

    public final LoginUserInfo$LastLoginInfo$Builder IP(Integer IP) {
        this.IP = IP;
        return this;
    }

    public final LoginUserInfo$LastLoginInfo$Builder Time(Integer Time) {
        this.Time = Time;
        return this;
    }

    public final LoginUserInfo$LastLoginInfo$Builder Country(String Country) {
        this.Country = Country;
        return this;
    }

    @Override
    public final LoginUserInfo$LastLoginInfo build() {
        return new LoginUserInfo$LastLoginInfo(this);
    }
}
