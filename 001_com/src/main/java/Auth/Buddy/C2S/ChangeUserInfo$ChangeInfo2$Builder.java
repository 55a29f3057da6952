package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Builder for the two byte-string fields; either one may be left null.
 */
public final class ChangeUserInfo$ChangeInfo2$Builder extends Message.Builder<ChangeUserInfo$ChangeInfo2> {
    public ByteString ExtraInfo;
    public ByteString IconList;

    public final ChangeUserInfo$ChangeInfo2$Builder IconList(ByteString byteString) {
        this.IconList = byteString;
        return this;
    }

    public final ChangeUserInfo$ChangeInfo2$Builder ExtraInfo(ByteString byteString) {
        this.ExtraInfo = byteString;
        return this;
    }

    public ChangeUserInfo$ChangeInfo2$Builder() {}

    /**
     * A null message gives an empty builder; otherwise the two ByteString references are shared.
     */
    public ChangeUserInfo$ChangeInfo2$Builder(ChangeUserInfo$ChangeInfo2 message) {
        super(message);
        if (message != null) {
            this.IconList = message.IconList;
            this.ExtraInfo = message.ExtraInfo;
        }
    }

    @Override
    public final ChangeUserInfo$ChangeInfo2 build() {
        // Builds without any required-field check.
        return new ChangeUserInfo$ChangeInfo2(this);
    }
}
