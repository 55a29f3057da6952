/*
 * Nested protobuf message with IP and Time as int32 and Country as a string. It is embedded as tag
 * 2 of LoginUserInfo and built either directly or through its builder; both feed the
 * package-private constructor.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LoginUserInfo$LastLoginInfo extends Message {

    /**
     * This is a signed int32, so any 32-bit value above 2147483647 is seen here as negative.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer IP;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer Time;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String Country;

    private static final long serialVersionUID = 0L;

    /**
     * Proto defaults; unset fields stay null in the message rather than taking these values.
     */
    public static final Integer DEFAULT_IP = 0;
    public static final Integer DEFAULT_TIME = 0;
    public static final String DEFAULT_COUNTRY = "";

    public LoginUserInfo$LastLoginInfo(Integer IP, Integer Time, String Country) {
        this(new LoginUserInfo$LastLoginInfo$Builder(), IP, Time, Country);
    }

    LoginUserInfo$LastLoginInfo(LoginUserInfo$LastLoginInfo$Builder builder, Integer IP, Integer Time, String Country) {
        super(builder);
        this.IP = IP;
        this.Time = Time;
        this.Country = Country;
    }

    LoginUserInfo$LastLoginInfo(LoginUserInfo$LastLoginInfo$Builder builder) {
        this(builder, builder.IP, builder.Time, builder.Country);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof LoginUserInfo$LastLoginInfo)) return false;
        LoginUserInfo$LastLoginInfo o = (LoginUserInfo$LastLoginInfo) obj;
        return equals(IP, o.IP)
                && equals(Time, o.Time)
                && equals(Country, o.Country);
    }

    @Override
    public final int hashCode() {
        // The same cached 37-multiplier fold as the other messages: IP 1, Time 2 and Country null
        // give (1*37+2)*37+0 = 1443.
        int result = hashCode;
        if (result == 0) {
            result = IP != null ? IP.hashCode() : 0;
            result = result * 37 + (Time != null ? Time.hashCode() : 0);
            result = result * 37 + (Country != null ? Country.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
