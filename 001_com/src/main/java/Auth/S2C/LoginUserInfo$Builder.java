package Auth.S2C;

import TOKEN.S.UserInfo;

import com.squareup.wire.Message;

/**
 * Builder for LoginUserInfo; only MyInfo is checked at build time.
 */
public final class LoginUserInfo$Builder extends Message.Builder<LoginUserInfo> {
    public UserInfo MyInfo;
    public LoginUserInfo$LastLoginInfo LastLogin;
    public Integer ServerTime;
    public String Country;
    public Integer Flag;

    public LoginUserInfo$Builder() {
    }

    public LoginUserInfo$Builder(LoginUserInfo message) {
        super(message);
        if (message != null) {
            // References are copied from the source, so MyInfo and LastLogin are shared with the
            // original message.
            this.MyInfo = message.MyInfo;
            this.LastLogin = message.LastLogin;
            this.ServerTime = message.ServerTime;
            this.Country = message.Country;
            this.Flag = message.Flag;
        }
    }

    public final LoginUserInfo$Builder MyInfo(UserInfo MyInfo) {
        this.MyInfo = MyInfo;
        return this;
    }

    public final LoginUserInfo$Builder LastLogin(LoginUserInfo$LastLoginInfo LastLogin) {
        this.LastLogin = LastLogin;
        return this;
    }

    public final LoginUserInfo$Builder ServerTime(Integer ServerTime) {
        this.ServerTime = ServerTime;
        return this;
    }

    public final LoginUserInfo$Builder Country(String Country) {
        this.Country = Country;
        return this;
    }

    public final LoginUserInfo$Builder Flag(Integer Flag) {
        this.Flag = Flag;
        return this;
    }

    public final LoginUserInfo build() {
        // This throws when MyInfo is unset, so no LoginUserInfo is created without it.
        checkRequiredFields();
        return new LoginUserInfo(this);
    }
}
