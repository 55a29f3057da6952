/*
 * Mutable builder for RemoteAddBuddyResult. Its six nullable fields are set by chained setters or
 * copied from an existing message, then turned into an immutable message by build. FromId is the
 * only field labelled REQUIRED in the message class, so build needs that one set before it will
 * construct the message.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

public final class RemoteAddBuddyResult$Builder extends Message.Builder<RemoteAddBuddyResult> {
    public Integer FromId;
    public Integer Action;
    public Integer Type;
    public Long MsgId;
    public Integer Timestamp;
    public Integer SubType;

    public RemoteAddBuddyResult$Builder() {}

    public RemoteAddBuddyResult$Builder(RemoteAddBuddyResult message) {
        // A null message leaves every field null, exactly as the no-argument constructor does.
        super(message);
        if (message != null) {
            this.FromId = message.FromId;
            this.Action = message.Action;
            this.Type = message.Type;
            this.MsgId = message.MsgId;
            this.Timestamp = message.Timestamp;
            this.SubType = message.SubType;
        }
    }

    public final RemoteAddBuddyResult$Builder FromId(Integer FromId) {
        this.FromId = FromId;
        return this;
    }

    public final RemoteAddBuddyResult$Builder Action(Integer Action) {
        this.Action = Action;
        return this;
    }

    public final RemoteAddBuddyResult$Builder Type(Integer Type) {
        this.Type = Type;
        return this;
    }

    public final RemoteAddBuddyResult$Builder MsgId(Long MsgId) {
        this.MsgId = MsgId;
        return this;
    }

    public final RemoteAddBuddyResult$Builder Timestamp(Integer Timestamp) {
        this.Timestamp = Timestamp;
        return this;
    }

    public final RemoteAddBuddyResult$Builder SubType(Integer SubType) {
        this.SubType = SubType;
        return this;
    }

    @Override
    public final RemoteAddBuddyResult build() {
        // Wire's required-field check makes build fail while FromId is still null, since it is the
        // only REQUIRED field of RemoteAddBuddyResult.
        checkRequiredFields();
        return new RemoteAddBuddyResult(this);
    }
}
