/*
 * Mutable builder for MyLikesResponse. Callers set any of the four fields through chained setters,
 * or seed them from an existing message, then call build, which hands this builder to the message
 * constructor. Fields left null stay null in the message, and build runs no required-field check.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class MyLikesResponse$Builder extends Message.Builder<MyLikesResponse> {
    public ByteString RequestId;
    public List<Integer> UserIds;
    public Integer ErrorCode;
    public Integer Version;

    public MyLikesResponse$Builder() {}

    public MyLikesResponse$Builder(MyLikesResponse message) {
        super(message);
        if (message != null) {
            this.RequestId = message.RequestId;
            // Gives the builder its own mutable list, so adding to UserIds here leaves the source
            // message's list untouched; a null list stays null.
            this.UserIds = (message.UserIds == null ? null : new java.util.ArrayList<>(message.UserIds));
            this.ErrorCode = message.ErrorCode;
            this.Version = message.Version;
        }
    }

    public final MyLikesResponse$Builder RequestId(ByteString RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    public final MyLikesResponse$Builder UserIds(List<Integer> UserIds) {
        this.UserIds = UserIds;
        return this;
    }

    public final MyLikesResponse$Builder ErrorCode(Integer ErrorCode) {
        this.ErrorCode = ErrorCode;
        return this;
    }

    public final MyLikesResponse$Builder Version(Integer Version) {
        this.Version = Version;
        return this;
    }

    @Override
    public final MyLikesResponse build() {
        return new MyLikesResponse(this);
    }
}
