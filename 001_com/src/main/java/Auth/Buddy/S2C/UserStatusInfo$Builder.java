/*
 * Builds a UserStatusInfo from a PresenceStatus and an integer MobileStatus, filled in by chained
 * setters or copied from an existing message. build() refuses to proceed while Status is null.
 */
package Auth.Buddy.S2C;

import Auth.Buddy.Common.PresenceStatus;
import com.squareup.wire.Message;

public final class UserStatusInfo$Builder extends Message.Builder<UserStatusInfo> {

    public PresenceStatus Status;
    public Integer MobileStatus;

    public UserStatusInfo$Builder() {
    }

    public UserStatusInfo$Builder(UserStatusInfo message) {
        super(message);
        if (message == null) return;
        this.Status = message.Status;
        this.MobileStatus = message.MobileStatus;
    }

    public final UserStatusInfo$Builder Status(PresenceStatus Status) {
        this.Status = Status;
        return this;
    }

    public final UserStatusInfo$Builder MobileStatus(Integer MobileStatus) {
        this.MobileStatus = MobileStatus;
        return this;
    }

    @Override
    public final UserStatusInfo build() {
        // Status is the one REQUIRED field; MobileStatus may be left null.
        checkRequiredFields();
        return new UserStatusInfo(this);
    }
}
