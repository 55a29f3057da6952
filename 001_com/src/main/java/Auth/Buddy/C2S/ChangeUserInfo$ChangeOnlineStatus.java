package Auth.Buddy.C2S;

import Auth.Buddy.Common.PresenceStatus;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Status is required and Memo is optional; DEFAULT_STATUS is OFFLINE.
 */
public final class ChangeUserInfo$ChangeOnlineStatus extends Message {
    public static final String DEFAULT_MEMO = "";
    public static final PresenceStatus DEFAULT_STATUS = PresenceStatus.OFFLINE;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String Memo;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.ENUM)
    public final PresenceStatus Status;

    /**
     * Status is non-null whenever the builder's required-field check has passed.
     */
    ChangeUserInfo$ChangeOnlineStatus(ChangeUserInfo$ChangeOnlineStatus$Builder builder) {
        super(builder);
        this.Status = builder.Status;
        this.Memo = builder.Memo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChangeUserInfo$ChangeOnlineStatus)) {
            return false;
        }
        ChangeUserInfo$ChangeOnlineStatus changeOnlineStatus = (ChangeUserInfo$ChangeOnlineStatus) obj;
        if (equals(this.Status, changeOnlineStatus.Status) && equals(this.Memo, changeOnlineStatus.Memo)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Zero marks the cache as empty.
        int i = this.hashCode;
        if (i == 0) {
            int i2;
            // Hash is Status * 37 + Memo, with a null Memo counted as 0; enum hash codes are
            // identity-based, so the value changes between runs.
            i = (this.Status != null ? this.Status.hashCode() : 0) * 37;
            if (this.Memo != null) {
                i2 = this.Memo.hashCode();
            } else {
                i2 = 0;
            }
            i += i2;
            this.hashCode = i;
        }
        return i;
    }
}
