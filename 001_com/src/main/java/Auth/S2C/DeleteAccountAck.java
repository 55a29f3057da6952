/*
 * Immutable acknowledgement with a required INT32 userid (tag 1) and an optional STRING vcode (tag
 * 2), both copied from its builder; equality and the cached hash use both fields.
 */
package Auth.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DeleteAccountAck extends Message {

    /**
     * The default for vcode is empty, but an unset vcode remains null, and equals treats that null
     * as different from an explicit empty string.
     */
    public static final String DEFAULT_VCODE = "";
    public static final Integer DEFAULT_USERID = Integer.valueOf(0);

    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer userid;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String vcode;

    DeleteAccountAck(DeleteAccountAck$Builder builder) {
        super(builder);
        this.userid = builder.userid;
        this.vcode = builder.vcode;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DeleteAccountAck)) {
            return false;
        }
        DeleteAccountAck deleteAccountAck = (DeleteAccountAck) obj;
        if (equals(this.userid, deleteAccountAck.userid) && equals(this.vcode, deleteAccountAck.vcode)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 == 0) {
            // The hash is userid's hash times 37 plus vcode's String hash, with null counting as
            // 0; userid 2 with vcode null gives 2*37 + 0 = 74.
            int i4 = (this.userid != null ? this.userid.hashCode() : 0) * 37;
            if (this.vcode != null) {
                i = this.vcode.hashCode();
            }
            this.hashCode = i4 + i;
            i2 = this.hashCode;
        }
        return i2;
    }
}
