/*
 * Accumulates paging inputs for GetBuzzSimple (a club id, the last buzz id seen, a requested count
 * and a sticky-buzz flag) alongside a request id. build() passes this builder to the message
 * constructor.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

public final class GetBuzzSimple$Builder extends Message.Builder<GetBuzzSimple> {
    public Integer ClubId;
    public Boolean NeedStickyBuzz;
    public Long LastBuzzid;
    public Integer RequestNum;
    public String RequestId;

    public GetBuzzSimple$Builder() {
    }

    /**
     * Copies all five fields; all of them are immutable String or wrapper values, so the builder
     * and the message share no mutable state. A null message leaves every field null.
     */
    public GetBuzzSimple$Builder(GetBuzzSimple message) {
        super(message);
        if (message != null) {
            this.RequestId = message.RequestId;
            this.ClubId = message.ClubId;
            this.LastBuzzid = message.LastBuzzid;
            this.RequestNum = message.RequestNum;
            this.NeedStickyBuzz = message.NeedStickyBuzz;
        }
    }

    public final GetBuzzSimple build() {
        return new GetBuzzSimple(this);
    }

    public final GetBuzzSimple$Builder ClubId(Integer n) {
        this.ClubId = n;
        return this;
    }

    /**
     * No range check happens here; a negative or zero id is kept as given.
     */
    public final GetBuzzSimple$Builder LastBuzzid(Long n) {
        this.LastBuzzid = n;
        return this;
    }

    public final GetBuzzSimple$Builder NeedStickyBuzz(Boolean n) {
        this.NeedStickyBuzz = n;
        return this;
    }

    public final GetBuzzSimple$Builder RequestId(String string) {
        this.RequestId = string;
        return this;
    }

    /**
     * No range check is made; zero, negative or null counts are stored as given.
     */
    public final GetBuzzSimple$Builder RequestNum(Integer n) {
        this.RequestNum = n;
        return this;
    }
}
