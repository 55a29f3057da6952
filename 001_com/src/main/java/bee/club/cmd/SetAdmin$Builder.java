/*
 * Gathers request id, club id, user id and status for a SetAdmin message through setters that
 * return the builder for chaining. build() skips the required-field check, and since no SetAdmin
 * field is required, any of them may stay null.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

public final class SetAdmin$Builder extends Message.Builder<SetAdmin> {

    public String RequestId;
    public Integer ClubId;
    public Integer UserId;
    public Integer Status;

    public SetAdmin$Builder() {}

    /**
     * Copies each field of an existing message, and a null message leaves every field null.
     */
    public SetAdmin$Builder(SetAdmin message) {
        super(message);
        if (message == null) return;
        this.RequestId = message.RequestId;
        this.ClubId = message.ClubId;
        this.UserId = message.UserId;
        this.Status = message.Status;
    }

    public final SetAdmin$Builder RequestId(String RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    public final SetAdmin$Builder ClubId(Integer ClubId) {
        this.ClubId = ClubId;
        return this;
    }

    public final SetAdmin$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    public final SetAdmin$Builder Status(Integer Status) {
        this.Status = Status;
        return this;
    }

    @Override
    public final SetAdmin build() {
        return new SetAdmin(this);
    }
}
