/*
 * Chained builder for the TransferOwner reply, holding a request id, an error code and the club
 * and user ids. build() wraps the current values in a new TransferOwnerResponse without a
 * required-field check, so any field may be left unset.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

public final class TransferOwnerResponse$Builder
        extends Message.Builder<TransferOwnerResponse> {

    public String RequestId;
    public Integer ErrorCode;
    public Integer ClubId;
    public Integer UserId;

    public TransferOwnerResponse$Builder() {}

    /**
     * Copies all four fields from an existing reply. Given null, it leaves the builder blank,
     * because super(message) runs before the check.
     */
    public TransferOwnerResponse$Builder(TransferOwnerResponse message) {
        super(message);
        if (message == null) return;
        this.RequestId = message.RequestId;
        this.ErrorCode = message.ErrorCode;
        this.ClubId = message.ClubId;
        this.UserId = message.UserId;
    }

    public final TransferOwnerResponse$Builder RequestId(String RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    public final TransferOwnerResponse$Builder ErrorCode(Integer ErrorCode) {
        this.ErrorCode = ErrorCode;
        return this;
    }

    public final TransferOwnerResponse$Builder ClubId(Integer ClubId) {
        this.ClubId = ClubId;
        return this;
    }

    public final TransferOwnerResponse$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    @Override
    public final TransferOwnerResponse build() {
        return new TransferOwnerResponse(this);
    }
}
