/*
 * Collects paging inputs (club id, last buzz id and requested count) plus a request id. build()
 * passes this builder to the GetPublicBuzzSimple constructor, which copies the current values.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

public final class GetPublicBuzzSimple$Builder extends Message.Builder<GetPublicBuzzSimple> {
    public Integer ClubId;
    public Long LastBuzzid;
    public Integer RequestNum;
    public String RequestId;

    public GetPublicBuzzSimple$Builder() {
    }

    /**
     * All four values are immutable String or wrapper objects, so copying the references shares no
     * mutable state; a null message leaves all four null.
     */
    public GetPublicBuzzSimple$Builder(GetPublicBuzzSimple message) {
        super(message);
        if (message != null) {
            this.RequestId = message.RequestId;
            this.ClubId = message.ClubId;
            this.LastBuzzid = message.LastBuzzid;
            this.RequestNum = message.RequestNum;
        }
    }

    public final GetPublicBuzzSimple build() {
        return new GetPublicBuzzSimple(this);
    }

    public final GetPublicBuzzSimple$Builder ClubId(Integer n) {
        this.ClubId = n;
        return this;
    }

    public final GetPublicBuzzSimple$Builder LastBuzzid(Long n) {
        this.LastBuzzid = n;
        return this;
    }

    public final GetPublicBuzzSimple$Builder RequestId(String string) {
        this.RequestId = string;
        return this;
    }

    /**
     * Stored as given; nothing here bounds the count or rejects null.
     */
    public final GetPublicBuzzSimple$Builder RequestNum(Integer n) {
        this.RequestNum = n;
        return this;
    }
}
