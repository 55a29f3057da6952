/*
 * Mutable builder for UserInfo2, holding two byte-string fields and a version. Setters chain by
 * returning this. The copy constructor starts from an existing message, or from all-null fields
 * when given null.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class UserInfo2$Builder extends Message.Builder<UserInfo2> {

    public ByteString IconList;
    public ByteString ExtraInfo;
    public Integer Version;

    public UserInfo2$Builder() {
    }

    public UserInfo2$Builder(UserInfo2 message) {
        super(message);
        if (message == null) return;
        this.IconList = message.IconList;
        this.ExtraInfo = message.ExtraInfo;
        this.Version = message.Version;
    }

    public final UserInfo2$Builder IconList(ByteString IconList) {
        this.IconList = IconList;
        return this;
    }

    public final UserInfo2$Builder ExtraInfo(ByteString ExtraInfo) {
        this.ExtraInfo = ExtraInfo;
        return this;
    }

    public final UserInfo2$Builder Version(Integer Version) {
        this.Version = Version;
        return this;
    }

    @Override
    public final UserInfo2 build() {
        // No checkRequiredFields call is needed because UserInfo2 marks none of its three fields
        // REQUIRED, so even an all-null builder builds.
        return new UserInfo2(this);
    }
}
