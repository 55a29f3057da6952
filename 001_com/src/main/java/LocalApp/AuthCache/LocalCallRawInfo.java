/*
 * Immutable Wire message holding raw call details in three optional int32 fields, Type, Direction
 * and Duration; it is built through LocalCallRawInfo$Builder and nested as LocalCallInfo.Call.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalCallRawInfo extends Message {
    public static final Integer DEFAULT_DIRECTION = Integer.valueOf(0);
    public static final Integer DEFAULT_DURATION = Integer.valueOf(0);
    public static final Integer DEFAULT_TYPE = Integer.valueOf(0);
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer Type;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer Direction;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer Duration;

    LocalCallRawInfo(LocalCallRawInfo$Builder builder) {
        super(builder);
        this.Type = builder.Type;
        this.Direction = builder.Direction;
        this.Duration = builder.Duration;
    }

    @Override
    public final boolean equals(Object other) {
        boolean isEqual = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof LocalCallRawInfo)) {
            return false;
        }
        LocalCallRawInfo o = (LocalCallRawInfo) other;
        // An unset field (null) does not equal one set to 0, even though each DEFAULT_ constant
        // here is 0.
        if (!(equals(this.Type, o.Type) && equals(this.Direction, o.Direction) && equals(this.Duration, o.Duration))) {
            isEqual = false;
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Example: Type 1, Direction 2, Duration 3 give 1*37 = 37, then (37+2)*37 = 1443, then
        // 1443+3 = 1446; all null gives 0, which the cache treats as not yet computed.
        result = (this.Type != null ? this.Type.hashCode() : 0) * 37;
        result = (result + (this.Direction != null ? this.Direction.hashCode() : 0)) * 37;
        result += this.Duration != null ? this.Duration.hashCode() : 0;
        this.hashCode = result;
        return result;
    }
}
