/*
 * Gathers a request id, a club id and a list of comment ids, in the same way the buzz request
 * builder does, and builds an immutable GetBuzzComment from them.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

import java.util.List;

public final class GetBuzzComment$Builder extends Message.Builder<GetBuzzComment> {
    public String RequestId;
    public Integer ClubId;
    public List<Long> CommentIds;

    public GetBuzzComment$Builder() {}

    public GetBuzzComment$Builder(GetBuzzComment getBuzzComment) {
        super(getBuzzComment);
        if (getBuzzComment != null) {
            this.RequestId = getBuzzComment.RequestId;
            this.ClubId = getBuzzComment.ClubId;
            // A null list in the source stays null instead of becoming empty, and a non-null one
            // is copied into a new ArrayList.
            this.CommentIds = (getBuzzComment.CommentIds == null ? null : new java.util.ArrayList<>(getBuzzComment.CommentIds));
        }
    }

    public final GetBuzzComment$Builder RequestId(String str) {
        this.RequestId = str;
        return this;
    }

    public final GetBuzzComment$Builder ClubId(Integer num) {
        this.ClubId = num;
        return this;
    }

    public final GetBuzzComment$Builder CommentIds(List<Long> list) {
        this.CommentIds = list;
        return this;
    }

    public final GetBuzzComment build() {
        return new GetBuzzComment(this);
    }
}
