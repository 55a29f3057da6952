/*
 * Builder for LoginUserInfo holding its ten fields, several of them nested messages. Fields are
 * filled by chained setters or copied from an existing message, and build() validates them before
 * constructing the immutable message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class LoginUserInfo$Builder extends Message.Builder<LoginUserInfo> {

    /**
     * MyInfo must be non-null when build() runs; every other field may stay null.
     */
    public UserInfo MyInfo;
    public LoginUserInfo$LastLoginInfo LastLogin;
    public Integer RecentVersion;
    public ByteString Country;
    public OptionalRule Rule;
    public ByteString UTCCurrentTime;
    public BetSystemInfo BetSystem;
    public String AccessToken;
    public TencentInfo Tencent;
    public Boolean IsMobileSinger;

    public LoginUserInfo$Builder() {
    }

    /**
     * Copies all ten fields by reference from the given message, so nested message objects are
     * shared with it rather than duplicated. A null message leaves an empty builder.
     */
    public LoginUserInfo$Builder(LoginUserInfo message) {
        super(message);
        if (message == null) return;
        this.MyInfo = message.MyInfo;
        this.LastLogin = message.LastLogin;
        this.RecentVersion = message.RecentVersion;
        this.Country = message.Country;
        this.Rule = message.Rule;
        this.UTCCurrentTime = message.UTCCurrentTime;
        this.BetSystem = message.BetSystem;
        this.AccessToken = message.AccessToken;
        this.Tencent = message.Tencent;
        this.IsMobileSinger = message.IsMobileSinger;
    }

    public final LoginUserInfo$Builder MyInfo(UserInfo MyInfo) {
        this.MyInfo = MyInfo;
        return this;
    }

    public final LoginUserInfo$Builder LastLogin(LoginUserInfo$LastLoginInfo LastLogin) {
        this.LastLogin = LastLogin;
        return this;
    }

    public final LoginUserInfo$Builder RecentVersion(Integer RecentVersion) {
        this.RecentVersion = RecentVersion;
        return this;
    }

    public final LoginUserInfo$Builder Country(ByteString Country) {
        this.Country = Country;
        return this;
    }

    public final LoginUserInfo$Builder Rule(OptionalRule Rule) {
        this.Rule = Rule;
        return this;
    }

    public final LoginUserInfo$Builder UTCCurrentTime(ByteString UTCCurrentTime) {
        this.UTCCurrentTime = UTCCurrentTime;
        return this;
    }

    public final LoginUserInfo$Builder BetSystem(BetSystemInfo BetSystem) {
        this.BetSystem = BetSystem;
        return this;
    }

    public final LoginUserInfo$Builder AccessToken(String AccessToken) {
        this.AccessToken = AccessToken;
        return this;
    }

    public final LoginUserInfo$Builder Tencent(TencentInfo Tencent) {
        this.Tencent = Tencent;
        return this;
    }

    public final LoginUserInfo$Builder IsMobileSinger(Boolean IsMobileSinger) {
        this.IsMobileSinger = IsMobileSinger;
        return this;
    }

    @Override
    public final LoginUserInfo build() {
        // checkRequiredFields throws IllegalStateException if any REQUIRED field of LoginUserInfo
        // is null, which here means only MyInfo, so build() fails before any construction; the
        // public LoginUserInfo constructor skips this check entirely.
        checkRequiredFields();
        return new LoginUserInfo(this);
    }
}
