/*
 * Immutable Wire message with three optional int32 fields under tags 1 to 3. The public
 * three-argument constructor and the builder path both lead into the private constructor, which
 * assigns the fields directly. An omitted field therefore stays null rather than taking its
 * DEFAULT_ value. Equality and the cached hash cover all three fields.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChangeInfoEx extends Message {

    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_GENDER = 0;
    public static final Integer DEFAULT_BIRTHDAY = 0;
    public static final Integer DEFAULT_RELATIONSHIP = 0;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer Gender;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer BirthDay;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer Relationship;

    public ChangeInfoEx(Integer Gender, Integer BirthDay, Integer Relationship) {
        this(new ChangeInfoEx$Builder(), Gender, BirthDay, Relationship);
    }

    private ChangeInfoEx(ChangeInfoEx$Builder builder, Integer Gender, Integer BirthDay, Integer Relationship) {
        super(builder);
        this.Gender = Gender;
        this.BirthDay = BirthDay;
        this.Relationship = Relationship;
    }

    ChangeInfoEx(ChangeInfoEx$Builder builder) {
        this(builder, builder.Gender, builder.BirthDay, builder.Relationship);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ChangeInfoEx)) return false;
        ChangeInfoEx o = (ChangeInfoEx) obj;
        return equals(Gender, o.Gender)
                && equals(BirthDay, o.BirthDay)
                && equals(Relationship, o.Relationship);
    }

    @Override
    public final int hashCode() {
        // The hash is memoized in the inherited hashCode field, with 0 meaning not yet computed.
        // Example: Gender 1, BirthDay 2 and Relationship 3 give (1*37+2)*37+3 = 1446, which is
        // cached after the first call.
        int result = hashCode;
        if (result == 0) {
            result = Gender != null ? Gender.hashCode() : 0;
            result = result * 37 + (BirthDay != null ? BirthDay.hashCode() : 0);
            result = result * 37 + (Relationship != null ? Relationship.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
