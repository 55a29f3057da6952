package Auth.Buddy.C2S;

import com.squareup.wire.Message;

/**
 * Builder for the acknowledgement; both setters must be called before build().
 */
public final class Chat2AckRemote$Builder extends Message.Builder<Chat2AckRemote> {
    public Long MsgId;
    public Integer UserId;

    public final Chat2AckRemote$Builder UserId(Integer num) {
        this.UserId = num;
        return this;
    }

    public final Chat2AckRemote$Builder MsgId(Long l) {
        this.MsgId = l;
        return this;
    }

    public Chat2AckRemote$Builder() {}

    /**
     * A null message gives an empty builder that fails build() until both fields are set.
     */
    public Chat2AckRemote$Builder(Chat2AckRemote message) {
        super(message);
        if (message != null) {
            this.UserId = message.UserId;
            this.MsgId = message.MsgId;
        }
    }

    @Override
    public final Chat2AckRemote build() {
        // Throws if either UserId or MsgId is null, so no incomplete acknowledgement is ever
        // built.
        checkRequiredFields();
        return new Chat2AckRemote(this);
    }
}
