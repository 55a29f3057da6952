/*
 * Chained builder for SetMemberOpt carrying a request id, a club id and an option value. build()
 * does no required-field check, and none of the three fields is required, so unset ones reach the
 * message as null.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

public final class SetMemberOpt$Builder
        extends Message.Builder<SetMemberOpt> {

    public String RequestId;
    public Integer ClubId;
    public Integer Opt;

    public SetMemberOpt$Builder() {}

    /**
     * A null message yields a blank builder, because the field copy is skipped.
     */
    public SetMemberOpt$Builder(SetMemberOpt message) {
        super(message);
        if (message == null) return;
        this.RequestId = message.RequestId;
        this.ClubId = message.ClubId;
        this.Opt = message.Opt;
    }


    public final SetMemberOpt$Builder RequestId(String RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    public final SetMemberOpt$Builder ClubId(Integer ClubId) {
        this.ClubId = ClubId;
        return this;
    }

    public final SetMemberOpt$Builder Opt(Integer Opt) {
        this.Opt = Opt;
        return this;
    }

    @Override
    public final SetMemberOpt build() {
        return new SetMemberOpt(this);
    }

}
