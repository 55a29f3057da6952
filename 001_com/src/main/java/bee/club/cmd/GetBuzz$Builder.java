/*
 * Builds a GetBuzz request that names a club and a list of buzz ids. Copying from a message takes
 * a fresh ArrayList of its ids, so the builder's list can be edited without touching the message.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

import java.util.List;

public final class GetBuzz$Builder extends Message.Builder<GetBuzz> {
    public String RequestId;
    public Integer ClubId;
    public List<Long> BuzzIds;

    public GetBuzz$Builder() {}

    public GetBuzz$Builder(GetBuzz getBuzz) {
        super(getBuzz);
        if (getBuzz != null) {
            this.RequestId = getBuzz.RequestId;
            this.ClubId = getBuzz.ClubId;
            this.BuzzIds = (getBuzz.BuzzIds == null ? null : new java.util.ArrayList<>(getBuzz.BuzzIds));
        }
    }

    public final GetBuzz$Builder RequestId(String str) {
        this.RequestId = str;
        return this;
    }

    public final GetBuzz$Builder ClubId(Integer num) {
        this.ClubId = num;
        return this;
    }

    public final GetBuzz$Builder BuzzIds(List<Long> list) {
        // The caller's list is kept by reference, so later changes to it show up in the builder
        // until build() runs.
        this.BuzzIds = list;
        return this;
    }

    public final GetBuzz build() {
        return new GetBuzz(this);
    }
}
