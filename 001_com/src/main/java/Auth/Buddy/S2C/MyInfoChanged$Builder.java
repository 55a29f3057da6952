/*
 * Mutable builder for MyInfoChanged, holding a user id, a nested MyInfo and a request id until
 * build validates them and constructs the message.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

public final class MyInfoChanged$Builder extends Message.Builder<MyInfoChanged> {
    public Integer UserId;
    public MyInfoChanged.MyInfo Info;
    public String RequestId;

    public MyInfoChanged$Builder() {
    }

    public MyInfoChanged$Builder(MyInfoChanged message) {
        super(message);
        if(message != null) {
            this.UserId = message.UserId;
            // Info is taken by reference, so the builder and the source message share the same
            // MyInfo instance rather than a copy.
            this.Info = message.Info;
            this.RequestId = message.RequestId;
        }

    }

    public final MyInfoChanged$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    public final MyInfoChanged$Builder Info(MyInfoChanged.MyInfo Info) {
        this.Info = Info;
        return this;
    }

    public final MyInfoChanged$Builder RequestId(String RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    @Override
    public final MyInfoChanged build() {
        // UserId and Info are both REQUIRED, so build throws unless both are set; RequestId may
        // stay null.
        this.checkRequiredFields();
        return new MyInfoChanged(this);
    }
}
