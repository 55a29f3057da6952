/*
 * Immutable request naming a comment by club id, buzz id and comment id, with a commenttype value
 * and an optional request id. Four fields are marked REQUIRED, and the builder checks them before
 * calling the constructor, so an instance made through build() has them non-null. Equals and the
 * cached hash cover all five fields.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UpdateBuzzComment extends Message {

    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = 0;
    /**
     * Like the other defaults, these are not applied by the constructor, so unset fields stay
     * null.
     */
    public static final Long DEFAULT_BUZZID = Long.valueOf(0L);
    public static final Long DEFAULT_COMMENTID = Long.valueOf(0L);
    public static final Integer DEFAULT_COMMENTTYPE = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer ClubId;

    /**
     * INT64 ids map to Long, and Long.hashCode folds the high and low 32 bits together. Small
     * non-negative ids therefore hash to their own value.
     */
    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long BuzzId;

    @ProtoField(tag = 4, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long CommentId;

    @ProtoField(tag = 5, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer commenttype;

    UpdateBuzzComment(UpdateBuzzComment$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ClubId = builder.ClubId;
        this.BuzzId = builder.BuzzId;
        this.CommentId = builder.CommentId;
        this.commenttype = builder.commenttype;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof UpdateBuzzComment)) return false;
        UpdateBuzzComment o = (UpdateBuzzComment) obj;
        return equals(RequestId, o.RequestId)
                && equals(ClubId, o.ClubId)
                && equals(BuzzId, o.BuzzId)
                && equals(CommentId, o.CommentId)
                && equals(commenttype, o.commenttype);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // With ClubId 1, BuzzId 2, CommentId 3, commenttype 0 and no request id, the steps give 0,
        // 1, 39, 1446 and then 53502.
        if (result == 0) {
            result = RequestId != null ? RequestId.hashCode() : 0;
            result = result * 37 + (ClubId != null ? ClubId.hashCode() : 0);
            result = result * 37 + (BuzzId != null ? BuzzId.hashCode() : 0);
            result = result * 37 + (CommentId != null ? CommentId.hashCode() : 0);
            result = result * 37 + (commenttype != null ? commenttype.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
