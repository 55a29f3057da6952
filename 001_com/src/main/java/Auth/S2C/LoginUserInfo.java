/*
 * Immutable login reply made of a required UserInfo at tag 1, an optional nested LastLoginInfo at
 * tag 2, an optional INT32 server time, an optional country string and an optional INT32 flag. The
 * nested static Builder gathers these values through chained setters, checks the one required
 * field, and passes itself to the package-private constructor, which copies each field. equals and
 * hashCode then cover all five fields in tag order.
 */
package Auth.S2C;

import TOKEN.S.UserInfo;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LoginUserInfo extends Message {

    public static final String DEFAULT_COUNTRY = "";
    /**
     * The defaults for ServerTime and Flag are 0, but the constructor does not apply them, so an
     * unset value is null and compares unequal to an explicit 0.
     */
    public static final Integer DEFAULT_SERVERTIME = Integer.valueOf(0);
    public static final Integer DEFAULT_FLAG = Integer.valueOf(0);

    @ProtoField(tag = 1, label = Message.Label.REQUIRED)
    public final UserInfo MyInfo;

    @ProtoField(tag = 2)
    public final LoginUserInfo$LastLoginInfo LastLogin;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer ServerTime;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String Country;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer Flag;

    LoginUserInfo(Builder builder) {
        super(builder);
        this.MyInfo = builder.MyInfo;
        this.LastLogin = builder.LastLogin;
        this.ServerTime = builder.ServerTime;
        this.Country = builder.Country;
        this.Flag = builder.Flag;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LoginUserInfo)) {
            return false;
        }
        LoginUserInfo loginUserInfo = (LoginUserInfo) obj;
        // Every field must match, including the nested messages, whose own equals methods decide
        // the result.
        if (equals(this.MyInfo, loginUserInfo.MyInfo) && equals(this.LastLogin, loginUserInfo.LastLogin) && equals(this.ServerTime, loginUserInfo.ServerTime) && equals(this.Country, loginUserInfo.Country) && equals(this.Flag, loginUserInfo.Flag)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 == 0) {
            int i3;
            int i4;
            // Rolls the five hashes together as (((MyInfo*37 + LastLogin)*37 + ServerTime)*37 +
            // Country)*37 + Flag, with null as 0, reusing i3, i4 and i5 as running totals;
            // ServerTime 2 and Flag 1 with the rest unset give 74, then 2738, then 2739.
            int i5 = (this.MyInfo != null ? this.MyInfo.hashCode() : 0) * 37;
            if (this.LastLogin != null) {
                i3 = this.LastLogin.hashCode();
            } else {
                i3 = 0;
            }
            i3 = (i3 + i5) * 37;
            if (this.ServerTime != null) {
                i5 = this.ServerTime.hashCode();
            } else {
                i5 = 0;
            }
            i5 = (i5 + i3) * 37;
            if (this.Country != null) {
                i4 = this.Country.hashCode();
            } else {
                i4 = 0;
            }
            i4 = (i4 + i5) * 37;
            if (this.Flag != null) {
                i = this.Flag.hashCode();
            }
            this.hashCode = i4 + i;
            i2 = this.hashCode;
        }
        return i2;
    }

    /**
     * Mutable builder whose fields are public, so they can be set directly as well as through the
     * chained setters.
     */
    public static final class Builder extends Message.Builder<LoginUserInfo> {
        public UserInfo MyInfo;
        public LoginUserInfo$LastLoginInfo LastLogin;
        public Integer ServerTime;
        public String Country;
        public Integer Flag;

        public Builder() {
        }

        /**
         * Copies each field reference from an existing message, or leaves all of them null when
         * given null, so a new message can be derived from an old one.
         */
        public Builder(LoginUserInfo message) {
            super(message);
            if (message != null) {
                this.MyInfo = message.MyInfo;
                this.LastLogin = message.LastLogin;
                this.ServerTime = message.ServerTime;
                this.Country = message.Country;
                this.Flag = message.Flag;
            }
        }

        public final Builder MyInfo(UserInfo MyInfo) {
            this.MyInfo = MyInfo;
            return this;
        }

        public final Builder LastLogin(LoginUserInfo$LastLoginInfo LastLogin) {
            this.LastLogin = LastLogin;
            return this;
        }

        public final Builder ServerTime(Integer ServerTime) {
            this.ServerTime = ServerTime;
            return this;
        }

        public final Builder Country(String Country) {
            this.Country = Country;
            return this;
        }

        public final Builder Flag(Integer Flag) {
            this.Flag = Flag;
            return this;
        }

        public final LoginUserInfo build() {
            // Rejects the build while MyInfo, the only REQUIRED field, is null; the four optional
            // fields may stay null.
            checkRequiredFields();
            return new LoginUserInfo(this);
        }
    }
}
