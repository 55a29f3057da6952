/*
 * Collects a request id, a club id and a list of buzz ids through chained setters. build() then
 * passes this builder to the GetBuzzCommentSimple constructor, which reads the fields as they
 * stand at that moment.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

import java.util.List;

public final class GetBuzzCommentSimple$Builder extends Message.Builder<GetBuzzCommentSimple> {
    public List<Long> BuzzIds;
    public Integer ClubId;
    public String RequestId;

    public GetBuzzCommentSimple$Builder() {
    }

    /**
     * Starting from a null message leaves every field null, the same as the no-argument
     * constructor.
     */
    public GetBuzzCommentSimple$Builder(GetBuzzCommentSimple message) {
        super(message);
        if (message != null) {
            this.RequestId = message.RequestId;
            this.ClubId = message.ClubId;
            // The list is copied into a new ArrayList, so editing it through this builder never
            // touches the source message's list; a null list stays null.
            this.BuzzIds = (message.BuzzIds == null ? null : new java.util.ArrayList<>(message.BuzzIds));
        }
    }

    public final GetBuzzCommentSimple build() {
        return new GetBuzzCommentSimple(this);
    }

    /**
     * The caller's list reference is stored as given, with no copy and no null check at this
     * point.
     */
    public final GetBuzzCommentSimple$Builder BuzzIds(List<Long> list) {
        this.BuzzIds = list;
        return this;
    }

    public final GetBuzzCommentSimple$Builder ClubId(Integer n) {
        this.ClubId = n;
        return this;
    }

    public final GetBuzzCommentSimple$Builder RequestId(String string) {
        this.RequestId = string;
        return this;
    }
}
