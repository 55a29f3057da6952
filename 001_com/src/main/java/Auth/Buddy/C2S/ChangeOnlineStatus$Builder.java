/*
 * Mutable builder for ChangeOnlineStatus that holds a status enum and an optional memo string;
 * setters chain, and build() validates the builder before constructing.
 */
package Auth.Buddy.C2S;

import Auth.Buddy.Common.UserOnlineStatus;

import com.squareup.wire.Message;

public final class ChangeOnlineStatus$Builder extends Message.Builder<ChangeOnlineStatus> {

    public UserOnlineStatus Status;
    public String Memo;

    public ChangeOnlineStatus$Builder() {
    }

    public ChangeOnlineStatus$Builder(ChangeOnlineStatus message) {
        super(message);
        if (message == null) return;
        this.Status = message.Status;
        this.Memo = message.Memo;
    }

    public final ChangeOnlineStatus$Builder Status(UserOnlineStatus Status) {
        this.Status = Status;
        return this;
    }

    public final ChangeOnlineStatus$Builder Memo(String Memo) {
        this.Memo = Memo;
        return this;
    }

    @Override
    public final ChangeOnlineStatus build() {
        // Status is marked REQUIRED on the message, so this check rejects a builder whose Status
        // is still null before the constructor runs; Memo may be left null.
        checkRequiredFields();
        return new ChangeOnlineStatus(this);
    }
}
