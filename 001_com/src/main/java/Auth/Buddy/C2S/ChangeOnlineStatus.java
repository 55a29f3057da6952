/*
 * Immutable Wire message that pairs a required UserOnlineStatus enum with an optional memo string.
 * Only the builder path enforces the required status, through checkRequiredFields. The public
 * two-argument constructor calls the package-private constructor directly with no such check.
 */
package Auth.Buddy.C2S;

import Auth.Buddy.Common.UserOnlineStatus;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChangeOnlineStatus extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * OFFLINE is the value callers substitute for an absent status; neither constructor assigns
     * it.
     */
    public static final UserOnlineStatus DEFAULT_STATUS = UserOnlineStatus.OFFLINE;
    public static final String DEFAULT_MEMO = "";
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.ENUM)
    public final UserOnlineStatus Status;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String Memo;

    public ChangeOnlineStatus(UserOnlineStatus Status, String Memo) {
        this(new ChangeOnlineStatus$Builder(), Status, Memo);
    }

    ChangeOnlineStatus(ChangeOnlineStatus$Builder builder, UserOnlineStatus Status, String Memo) {
        super(builder);
        this.Status = Status;
        this.Memo = Memo;
    }

    ChangeOnlineStatus(ChangeOnlineStatus$Builder builder) {
        this(builder, builder.Status, builder.Memo);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ChangeOnlineStatus)) return false;
        ChangeOnlineStatus o = (ChangeOnlineStatus) obj;
        return equals(Status, o.Status)
                && equals(Memo, o.Memo);
    }

    @Override
    public final int hashCode() {
        // The hash is the status hash times 37 plus the memo hash, with null counted as 0, and it
        // is cached in the inherited field once it is nonzero.
        int result = hashCode;
        if (result == 0) {
            result = Status != null ? Status.hashCode() : 0;
            result = result * 37 + (Memo != null ? Memo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
