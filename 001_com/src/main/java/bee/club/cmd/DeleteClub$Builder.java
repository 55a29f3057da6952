/*
 * Mutable builder for DeleteClub: its setters store a request id and a club id and return the
 * builder for chaining, and build() wraps both values in an immutable message.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

public final class DeleteClub$Builder extends Message.Builder<DeleteClub> {
    public String RequestId;
    public Integer ClubId;

    public DeleteClub$Builder() {}

    public DeleteClub$Builder(DeleteClub deleteClub) {
        super(deleteClub);
        if (deleteClub != null) {
            this.RequestId = deleteClub.RequestId;
            this.ClubId = deleteClub.ClubId;
        }
    }

    public final DeleteClub$Builder RequestId(String str) {
        this.RequestId = str;
        return this;
    }

    public final DeleteClub$Builder ClubId(Integer num) {
        this.ClubId = num;
        return this;
    }

    /**
     * No required-field check is made here, so either field may still be null in the result.
     */
    public final DeleteClub build() {
        return new DeleteClub(this);
    }
}
