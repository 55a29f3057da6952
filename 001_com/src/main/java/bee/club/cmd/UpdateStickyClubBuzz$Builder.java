/*
 * Gathers the request id, club id, operation type and buzz id of an UpdateStickyClubBuzz in public
 * fields. It copies them from an existing message when one is given and builds a new immutable
 * message from them.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

public final class UpdateStickyClubBuzz$Builder extends Message.Builder<UpdateStickyClubBuzz> {

    public String RequestId;
    public Integer Clubid;
    public Integer OpType;
    public Long Buzzid;

    public UpdateStickyClubBuzz$Builder() {
    }

    public UpdateStickyClubBuzz$Builder(UpdateStickyClubBuzz buzz) {
        super(buzz);
        if (buzz != null) {
            this.RequestId = buzz.RequestId;
            this.Clubid = buzz.Clubid;
            this.OpType = buzz.OpType;
            this.Buzzid = buzz.Buzzid;
        }
    }

    public final UpdateStickyClubBuzz$Builder RequestId(String requestId) {
        this.RequestId = requestId;
        return this;
    }

    public final UpdateStickyClubBuzz$Builder Clubid(Integer clubId) {
        this.Clubid = clubId;
        return this;
    }

    public final UpdateStickyClubBuzz$Builder OpType(Integer opType) {
        this.OpType = opType;
        return this;
    }

    public final UpdateStickyClubBuzz$Builder Buzzid(Long buzzId) {
        this.Buzzid = buzzId;
        return this;
    }

    @Override
    public final UpdateStickyClubBuzz build() {
        // No validation runs before construction; none of the message's fields is REQUIRED, so any
        // of them may be left null.
        return new UpdateStickyClubBuzz(this);
    }

}
