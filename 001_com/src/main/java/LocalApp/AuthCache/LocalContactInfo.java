/*
 * Pairs a LocalContactRawInfo with an int32 Timestamp, both REQUIRED, plus an optional int32
 * Status and string MsgId, as an immutable Wire protobuf message. Instances come from
 * LocalContactInfo$Builder, whose build() checks the required fields and then calls the
 * package-private constructor. equals() and hashCode() cover all four fields in tag order, and the
 * hash is cached in the inherited hashCode field.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalContactInfo extends Message {
    public static final String DEFAULT_MSGID = "";
    public static final Integer DEFAULT_STATUS = Integer.valueOf(0);
    public static final Integer DEFAULT_TIMESTAMP = Integer.valueOf(0);
    @ProtoField(label = Message.Label.REQUIRED, tag = 1)
    public final LocalContactRawInfo Contact;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer Status;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32)
    public final Integer Timestamp;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String MsgId;

    /**
     * Values are taken from the builder as they are, so an unset optional field stays null rather
     * than taking DEFAULT_STATUS or DEFAULT_MSGID.
     */
    LocalContactInfo(LocalContactInfo$Builder builder) {
        super(builder);
        this.Contact = builder.Contact;
        this.Timestamp = builder.Timestamp;
        this.Status = builder.Status;
        this.MsgId = builder.MsgId;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LocalContactInfo)) {
            return false;
        }
        LocalContactInfo o = (LocalContactInfo) other;
        if (equals(this.Contact, o.Contact) && equals(this.Timestamp, o.Timestamp) && equals(this.Status, o.Status) && equals(this.MsgId, o.MsgId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // i starts at 0 so that a null MsgId adds nothing in the final step.
        int i = 0;
        int result = this.hashCode;
        // A nonzero cached hash is returned at once; a result of 0 is never cached and is
        // recomputed on each call.
        if (result != 0) {
            return result;
        }
        int hashCode;
        if (this.Contact != null) {
            hashCode = this.Contact.hashCode();
        } else {
            hashCode = 0;
        }
        // Each field is folded in as running value times 37 plus its hash: with Contact hashing to
        // 5, Timestamp 10, Status 0 and MsgId null, this gives ((5*37+10)*37+0)*37+0 = 266955.
        int i2 = hashCode * 37;
        if (this.Timestamp != null) {
            hashCode = this.Timestamp.hashCode();
        } else {
            hashCode = 0;
        }
        i2 = (i2 + hashCode) * 37;
        if (this.Status != null) {
            hashCode = this.Status.hashCode();
        } else {
            hashCode = 0;
        }
        i2 = (hashCode + i2) * 37;
        if (this.MsgId != null) {
            i = this.MsgId.hashCode();
        }
        i += i2;
        this.hashCode = i;
        return i;
    }
}
