/*
 * Builder for the LoginUserInfo$LastLoginInfo message, holding an integer IP, an integer time and
 * a country string. All three fields are optional, so build() performs no required-field check and
 * any of them may be null in the result.
 */
package Auth.S2C;

import com.squareup.wire.Message;

public final class LoginUserInfo$LastLoginInfo$Builder extends Message.Builder<LoginUserInfo$LastLoginInfo> {
    public Integer IP;
    public Integer Time;
    public String Country;

    public LoginUserInfo$LastLoginInfo$Builder() {
    }

    /**
     * Starts from an existing message's three values, or from all nulls when given null.
     */
    public LoginUserInfo$LastLoginInfo$Builder(LoginUserInfo$LastLoginInfo message) {
        super(message);
        if (message != null) {
            this.IP = message.IP;
            this.Time = message.Time;
            this.Country = message.Country;
        }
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

    public final LoginUserInfo$LastLoginInfo build() {
        return new LoginUserInfo$LastLoginInfo(this);
    }
}
