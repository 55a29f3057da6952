/*
 * Immutable message with three optional fields: IP and Time as INT32 (tags 1 and 2) and Country as
 * STRING (tag 3). It is filled from its builder, and it is compared and hashed across all three
 * fields.
 */
package Auth.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LoginUserInfo$LastLoginInfo extends Message {

    public static final String DEFAULT_COUNTRY = "";
    /**
     * The defaults for an absent IP or Time are 0, but the constructor leaves unset fields null,
     * so a message with IP 0 does not equal one with IP unset.
     */
    public static final Integer DEFAULT_IP = Integer.valueOf(0);
    public static final Integer DEFAULT_TIME = Integer.valueOf(0);

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer IP;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer Time;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String Country;

    LoginUserInfo$LastLoginInfo(LoginUserInfo$LastLoginInfo$Builder builder) {
        super(builder);
        this.IP = builder.IP;
        this.Time = builder.Time;
        this.Country = builder.Country;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LoginUserInfo$LastLoginInfo)) {
            return false;
        }
        LoginUserInfo$LastLoginInfo loginUserInfo$LastLoginInfo = (LoginUserInfo$LastLoginInfo) obj;
        if (equals(this.IP, loginUserInfo$LastLoginInfo.IP) && equals(this.Time, loginUserInfo$LastLoginInfo.Time) && equals(this.Country, loginUserInfo$LastLoginInfo.Country)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            int hashCode;
            // Computes (IP*37 + Time)*37 + Country with null as 0, and int overflow simply wraps;
            // IP 1, Time 2 and no Country give (37 + 2)*37 = 1443.
            hashCode = ((((this.IP != null ? this.IP.hashCode() : 0) * 37) + (this.Time != null ? this.Time.hashCode() : 0)) * 37) + (this.Country != null ? this.Country.hashCode() : 0);
            i = hashCode;
            this.hashCode = hashCode;
        }
        return i;
    }
}
