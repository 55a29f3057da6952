package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Builder for MyInfo; every field is optional.
 */
public final class MyInfoChanged$MyInfo$Builder extends Message.Builder<MyInfoChanged$MyInfo> {
    public UserInfo UserInfo;
    public UserStatusInfo StatusInfo;
    public ByteString Signature;
    public String UniqueId;
    public UserInfo2 UserInfo2;

    public MyInfoChanged$MyInfo$Builder() {
    }

    /**
     * Copies fields by reference; the nested messages are not duplicated.
     */
    public MyInfoChanged$MyInfo$Builder(MyInfoChanged$MyInfo message) {
        super(message);
        if(message != null) {
            this.UserInfo = message.UserInfo;
            this.StatusInfo = message.StatusInfo;
            this.Signature = message.Signature;
            this.UniqueId = message.UniqueId;
            this.UserInfo2 = message.UserInfo2;
        }

    }

    public final MyInfoChanged$MyInfo$Builder UserInfo(UserInfo UserInfo) {
        this.UserInfo = UserInfo;
        return this;
    }

    public final MyInfoChanged$MyInfo$Builder StatusInfo(UserStatusInfo StatusInfo) {
        this.StatusInfo = StatusInfo;
        return this;
    }

    /**
     * A null Signature stays null in the message; DEFAULT_SIGNATURE is not filled in.
     */
    public final MyInfoChanged$MyInfo$Builder Signature(ByteString Signature) {
        this.Signature = Signature;
        return this;
    }

    public final MyInfoChanged$MyInfo$Builder UniqueId(String UniqueId) {
        this.UniqueId = UniqueId;
        return this;
    }

    public final MyInfoChanged$MyInfo$Builder UserInfo2(UserInfo2 UserInfo2) {
        this.UserInfo2 = UserInfo2;
        return this;
    }

    @Override
    public final MyInfoChanged$MyInfo build() {
        // No required-field check because MyInfo declares no required fields, so an empty MyInfo
        // is valid.
        return new MyInfoChanged$MyInfo(this);
    }
}
