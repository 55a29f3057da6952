/*
 * Chained builder that fills in the request id, club id and target user id for a TransferOwner
 * message. It builds without any required-field check, since all three fields are optional.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

public final class TransferOwner$Builder
        extends Message.Builder<TransferOwner> {

    public String RequestId;
    public Integer ClubId;
    public Integer UserId;

    public TransferOwner$Builder() {}

    /**
     * Copies from an existing message so that one field can be changed, while a null input leaves
     * every field null.
     */
    public TransferOwner$Builder(TransferOwner message) {
        super(message);
        if (message == null) return;
        this.RequestId = message.RequestId;
        this.ClubId = message.ClubId;
        this.UserId = message.UserId;
    }

    public final TransferOwner$Builder RequestId(String RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    public final TransferOwner$Builder ClubId(Integer ClubId) {
        this.ClubId = ClubId;
        return this;
    }

    public final TransferOwner$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    @Override
    public final TransferOwner build() {
        return new TransferOwner(this);
    }
}
