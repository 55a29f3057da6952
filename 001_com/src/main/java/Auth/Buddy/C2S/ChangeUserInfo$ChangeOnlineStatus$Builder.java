package Auth.Buddy.C2S;

import Auth.Buddy.Common.PresenceStatus;
import com.squareup.wire.Message;

/**
 * Builder for the online-status change; Status must be set before build().
 */
public final class ChangeUserInfo$ChangeOnlineStatus$Builder extends Message.Builder<ChangeUserInfo$ChangeOnlineStatus> {
    public String Memo;
    public PresenceStatus Status;

    public final ChangeUserInfo$ChangeOnlineStatus$Builder Status(PresenceStatus presenceStatus) {
        this.Status = presenceStatus;
        return this;
    }

    public final ChangeUserInfo$ChangeOnlineStatus$Builder Memo(String str) {
        this.Memo = str;
        return this;
    }

    public ChangeUserInfo$ChangeOnlineStatus$Builder() {}

    /**
     * A null message gives an empty builder, which still needs Status before it can be built.
     */
    public ChangeUserInfo$ChangeOnlineStatus$Builder(ChangeUserInfo$ChangeOnlineStatus message) {
        super(message);
        if (message != null) {
            this.Status = message.Status;
            this.Memo = message.Memo;
        }
    }

    @Override
    public final ChangeUserInfo$ChangeOnlineStatus build() {
        // Status is REQUIRED, so this check throws when it is null, and no message with a null
        // Status is built.
        checkRequiredFields();
        return new ChangeUserInfo$ChangeOnlineStatus(this);
    }
}
