/*
 * Mutable builder for MatchUserInfo: callers set the repeated user id list, either fresh or copied
 * from an existing message, then call build, which passes this builder to the message constructor.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

import java.util.List;

public final class MatchUserInfo$Builder extends Message.Builder<MatchUserInfo> {
    public List<Integer> UserId;

    public MatchUserInfo$Builder() {
    }

    public MatchUserInfo$Builder(MatchUserInfo message) {
        super(message);
        if(message != null) {
            // A new ArrayList lets this builder's list be edited without touching the source
            // message's list.
            this.UserId = (message.UserId == null ? null : new java.util.ArrayList<>(message.UserId));
        }

    }

    public final MatchUserInfo$Builder UserId(List<Integer> UserId) {
        this.UserId = UserId;
        return this;
    }

    @Override
    public final MatchUserInfo build() {
        return new MatchUserInfo(this);
    }
}
