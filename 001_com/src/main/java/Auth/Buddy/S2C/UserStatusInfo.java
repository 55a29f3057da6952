/*
 * Immutable presence record: a required PresenceStatus enum at tag 1 and an optional int32
 * MobileStatus at tag 3, with tag 2 not used by this class. It is built only through
 * UserStatusInfo$Builder, with field-wise equality and a hash cached in the inherited hashCode
 * field.
 */
package Auth.Buddy.S2C;

import Auth.Buddy.Common.PresenceStatus;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserStatusInfo extends Message {

    /**
     * OFFLINE names the status meant for an absent field. The constructor stores the builder's
     * value as is and never falls back to this constant.
     */
    public static final PresenceStatus DEFAULT_STATUS = PresenceStatus.OFFLINE;
    public static final Integer DEFAULT_MOBILESTATUS = 0;

    @ProtoField(tag = 1, type = Message.Datatype.ENUM, label = Message.Label.REQUIRED)
    public final PresenceStatus Status;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer MobileStatus;

    UserStatusInfo(UserStatusInfo$Builder UserStatusInfo$Builder) {
        super(UserStatusInfo$Builder);
        this.Status = UserStatusInfo$Builder.Status;
        this.MobileStatus = UserStatusInfo$Builder.MobileStatus;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof UserStatusInfo)) return false;
        UserStatusInfo o = (UserStatusInfo) obj;
        return equals(Status, o.Status)
                && equals(MobileStatus, o.MobileStatus);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Enum hashes come from the constant's identity, not its wire value, so this hash can
            // differ between JVM runs even for equal messages.
            result = Status != null ? Status.hashCode() : 0;
            result = result * 37 + (MobileStatus != null ? MobileStatus.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
