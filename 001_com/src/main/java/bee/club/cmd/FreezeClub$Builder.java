/*
 * Mutable builder for FreezeClub that stores a request id, a club id and a FreezeStatus integer,
 * returns itself from each setter for chaining, and produces an immutable FreezeClub from build().
 */
package bee.club.cmd;

import com.squareup.wire.Message;

public final class FreezeClub$Builder extends Message.Builder<FreezeClub> {
    public String RequestId;
    public Integer ClubId;
    public Integer FreezeStatus;

    public FreezeClub$Builder() {}

    public FreezeClub$Builder(FreezeClub freezeClub) {
        super(freezeClub);
        if (freezeClub != null) {
            this.RequestId = freezeClub.RequestId;
            this.ClubId = freezeClub.ClubId;
            this.FreezeStatus = freezeClub.FreezeStatus;
        }
    }

    public final FreezeClub$Builder RequestId(String str) {
        this.RequestId = str;
        return this;
    }

    public final FreezeClub$Builder ClubId(Integer num) {
        this.ClubId = num;
        return this;
    }

    /**
     * Any integer is accepted, and the builder does not restrict FreezeStatus to particular
     * values.
     */
    public final FreezeClub$Builder FreezeStatus(Integer num) {
        this.FreezeStatus = num;
        return this;
    }

    public final FreezeClub build() {
        return new FreezeClub(this);
    }
}
