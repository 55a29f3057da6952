/*
 * Immutable request for comments by id within a club, carrying a request id, a club id and an
 * ordered list of int64 comment ids. Its only constructor takes a GetBuzzComment$Builder and
 * passes the builder's list through immutableCopyOf. equals compares the lists element by element
 * in order, and hashCode folds the list's hash in last and caches the total.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetBuzzComment extends Message {
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = 0;
    /**
     * Empty-list default for the repeated field; the constructor does not apply it.
     */
    public static final List<Long> DEFAULT_COMMENTIDS = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ClubId;
    @ProtoField(label = Message.Label.REPEATED, tag = 3, type = Message.Datatype.INT64)
    public final List<Long> CommentIds;

    GetBuzzComment(GetBuzzComment$Builder getBuzzComment$Builder) {
        super(getBuzzComment$Builder);
        this.RequestId = getBuzzComment$Builder.RequestId;
        this.ClubId = getBuzzComment$Builder.ClubId;
        // The builder's list goes to the inherited immutableCopyOf helper, while the other fields
        // are stored directly as they are.
        this.CommentIds = immutableCopyOf(getBuzzComment$Builder.CommentIds);
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetBuzzComment)) {
            return false;
        }
        GetBuzzComment getBuzzComment = (GetBuzzComment) obj;
        if (!(equals(this.RequestId, getBuzzComment.RequestId) && equals(this.ClubId, getBuzzComment.ClubId) && equals(this.CommentIds, getBuzzComment.CommentIds))) {
            z = false;
        }
        return z;
    }

    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int i;
            if (this.RequestId != null) {
                i = this.RequestId.hashCode();
            } else {
                i = 0;
            }
            // Example: RequestId null, ClubId 3 and an empty CommentIds list give 0, then
            // (0+3)*37=111, then 111+1=112, because an empty list hashes to 1.
            hashCode = i * 37;
            if (this.ClubId != null) {
                i = this.ClubId.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode + i) * 37;
            if (this.CommentIds != null) {
                i = this.CommentIds.hashCode();
            } else {
                i = 0;
            }
            hashCode += i;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
