package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * All three fields are INT32 with a default of 0, yet null and 0 stay distinct in equals and
 * hashCode.
 */
public final class ChangeUserInfo$ChangeInfoEx extends Message {
    public static final Integer DEFAULT_BIRTHDAY = Integer.valueOf(0);
    public static final Integer DEFAULT_GENDER = Integer.valueOf(0);
    public static final Integer DEFAULT_RELATIONSHIP = Integer.valueOf(0);
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer BirthDay;
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer Gender;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer Relationship;

    ChangeUserInfo$ChangeInfoEx(ChangeUserInfo$ChangeInfoEx$Builder builder) {
        super(builder);
        this.Gender = builder.Gender;
        this.BirthDay = builder.BirthDay;
        this.Relationship = builder.Relationship;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChangeUserInfo$ChangeInfoEx)) {
            return false;
        }
        ChangeUserInfo$ChangeInfoEx changeInfoEx = (ChangeUserInfo$ChangeInfoEx) obj;
        if (equals(this.Gender, changeInfoEx.Gender) && equals(this.BirthDay, changeInfoEx.BirthDay) && equals(this.Relationship, changeInfoEx.Relationship)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A cached value of zero means not yet computed, so a genuine zero hash is recomputed on
        // every call.
        int i = this.hashCode;
        if (i == 0) {
            int i2;
            // Fold in tag order: (Gender * 37 + BirthDay) * 37 + Relationship. For example, 1, 2
            // and 3 give (37 + 2) * 37 + 3 = 1446.
            i = (this.Gender != null ? this.Gender.hashCode() : 0) * 37;
            if (this.BirthDay != null) {
                i2 = this.BirthDay.hashCode();
            } else {
                i2 = 0;
            }
            i2 = (i + i2) * 37;
            if (this.Relationship != null) {
                i = this.Relationship.hashCode();
            } else {
                i = 0;
            }
            i += i2;
            this.hashCode = i;
        }
        return i;
    }
}
