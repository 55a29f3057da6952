package Auth.Buddy.C2S;

import com.squareup.wire.Message;

/**
 * Mutable builder; build() runs no required-field check, because the message has no required
 * fields.
 */
public final class ChangeUserInfo$Builder extends Message.Builder<ChangeUserInfo> {
    public ChangeUserInfo$ChangeSignature NewSignature;
    public ChangeUserInfo$ChangeInfo NewInfo;
    public ChangeUserInfo$ChangeInfo2 NewInfo2;
    public ChangeUserInfo$ChangeInfoEx NewInfoEx;
    public ChangeUserInfo$ChangeOnlineStatus NewStatus;
    public String NewUniqueId;
    public String RequestId;

    public final ChangeUserInfo$Builder NewSignature(ChangeUserInfo$ChangeSignature changeSignature) {
        this.NewSignature = changeSignature;
        return this;
    }

    public final ChangeUserInfo$Builder NewStatus(ChangeUserInfo$ChangeOnlineStatus changeOnlineStatus) {
        this.NewStatus = changeOnlineStatus;
        return this;
    }

    public final ChangeUserInfo$Builder NewInfo(ChangeUserInfo$ChangeInfo changeInfo) {
        this.NewInfo = changeInfo;
        return this;
    }

    public final ChangeUserInfo$Builder NewInfoEx(ChangeUserInfo$ChangeInfoEx changeInfoEx) {
        this.NewInfoEx = changeInfoEx;
        return this;
    }

    public final ChangeUserInfo$Builder NewUniqueId(String str) {
        this.NewUniqueId = str;
        return this;
    }

    public final ChangeUserInfo$Builder NewInfo2(ChangeUserInfo$ChangeInfo2 changeInfo2) {
        this.NewInfo2 = changeInfo2;
        return this;
    }

    public final ChangeUserInfo$Builder RequestId(String str) {
        this.RequestId = str;
        return this;
    }

    public ChangeUserInfo$Builder() {}

    /**
     * Passing null gives an empty builder; otherwise the field references are copied, and nested
     * messages are shared, not duplicated.
     */
    public ChangeUserInfo$Builder(ChangeUserInfo message) {
        super(message);
        if (message != null) {
            this.NewSignature = message.NewSignature;
            this.NewStatus = message.NewStatus;
            this.NewInfo = message.NewInfo;
            this.NewInfoEx = message.NewInfoEx;
            this.NewUniqueId = message.NewUniqueId;
            this.NewInfo2 = message.NewInfo2;
            this.RequestId = message.RequestId;
        }
    }

    @Override
    public final ChangeUserInfo build() {
        // Each call makes a new message from the builder's current values, so one builder can
        // yield several messages.
        return new ChangeUserInfo(this);
    }
}
