/*
 * Immutable protobuf message holding three int32 values, created only through its builder in the
 * same package. Equality compares the three fields, and the hash is computed once and then cached.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LevelRule extends Message {
    /**
     * The constructor does not apply these defaults, so a field left unset in the builder stays
     * null here.
     */
    public static final Integer DEFAULT_LEVEL = 0;
    public static final Integer DEFAULT_ACTIVEDAYS = 0;
    public static final Integer DEFAULT_MEMBERMAX = 0;
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer Level;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ActiveDays;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer MemberMax;

    LevelRule(LevelRule$Builder builder) {
        super(builder);
        this.Level = builder.Level;
        this.ActiveDays = builder.ActiveDays;
        this.MemberMax = builder.MemberMax;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof LevelRule)) {
            return false;
        } else {
            LevelRule o = (LevelRule)other;
            return equals(this.Level, o.Level) && equals(this.ActiveDays, o.ActiveDays) && equals(this.MemberMax, o.MemberMax);
        }
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // Zero marks the cache as empty. For Level 1, ActiveDays 2 and MemberMax 3 the hash is
        // (1*37+2)*37+3 = 1446. A message whose hash works out to 0 is recomputed on every call.
        if (result == 0) {
            int result1 = this.Level != null?this.Level.hashCode():0;
            result1 = result1 * 37 + (this.ActiveDays != null?this.ActiveDays.hashCode():0);
            result1 = result1 * 37 + (this.MemberMax != null?this.MemberMax.hashCode():0);
            this.hashCode = result1;
            return result1;
        } else {
            return result;
        }
    }
}
