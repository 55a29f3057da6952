/*
 * Builds a UserSignatureList from a list of UserSignatureInfo entries and a version. Neither field
 * is REQUIRED, so build() does no required-field check.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

import java.util.List;

public final class UserSignatureList$Builder extends Message.Builder<UserSignatureList> {

    public List<UserSignatureInfo> Sign;
    public Integer Version;

    public UserSignatureList$Builder() {
    }

    public UserSignatureList$Builder(UserSignatureList message) {
        super(message);
        if (message == null) return;
        // Copies the message's list into a new ArrayList, so that edits to the builder's list
        // leave the source message's list untouched. A null list stays null.
        this.Sign = (message.Sign == null ? null : new java.util.ArrayList<>(message.Sign));
        this.Version = message.Version;
    }

    /**
     * Keeps the caller's list by reference, so changes the caller makes to it before build() are
     * seen here.
     */
    public final UserSignatureList$Builder Sign(List<UserSignatureInfo> Sign) {
        this.Sign = Sign;
        return this;
    }

    public final UserSignatureList$Builder Version(Integer Version) {
        this.Version = Version;
        return this;
    }

    @Override
    public final UserSignatureList build() {
        return new UserSignatureList(this);
    }
}
