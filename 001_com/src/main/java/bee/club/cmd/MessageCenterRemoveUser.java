/*
 * Immutable protobuf message with a single required int32 user id, built by its builder. Equality
 * and the cached hash depend only on that id.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MessageCenterRemoveUser extends Message {
    public static final Integer DEFAULT_USER_ID = Integer.valueOf(0);
    @ProtoField(
            label = Message.Label.REQUIRED,
            tag = 1,
            type = Message.Datatype.INT32
    )
    public final Integer user_id;

    MessageCenterRemoveUser(MessageCenterRemoveUser$Builder builder) {
        super(builder);
        this.user_id = builder.user_id;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this?true:(!(other instanceof MessageCenterRemoveUser)?false:equals(this.user_id, ((MessageCenterRemoveUser)other).user_id));
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // An Integer hashes to its own value, so user 42 gives 42. A user id of 0 hashes to 0
            // and is recomputed on every call.
            result = this.user_id != null?this.user_id.hashCode():0;
            this.hashCode = result;
            return result;
        } else {
            return result;
        }
    }
}
