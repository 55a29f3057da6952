/*
 * Holds an immutable request that identifies one comment on a buzz within a club, with an optional
 * request identifier and four fields that the protobuf annotations mark REQUIRED. Instances come
 * from DeleteBuzzComment$Builder through the package-private constructor, after build() has
 * checked the required fields. equals and hashCode go over the same five fields in the same order,
 * so equal messages hash alike, and the hash is cached after its first use.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DeleteBuzzComment extends Message {
    /**
     * These are fallback values for absent fields, but the constructor never applies them, so an
     * unset field stays null in the message.
     */
    public static final Long DEFAULT_BUZZID = 0L;
    public static final Long DEFAULT_COMMENTID = 0L;
    public static final Integer DEFAULT_CLUBID = 0;
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_COMMENTTYPE = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    /**
     * Tag numbers identify fields in the encoded form, and renumbering one breaks the decoding of
     * messages produced with the current numbers.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32)
    public final Integer ClubId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.INT64)
    public final Long BuzzId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.INT64)
    public final Long CommentId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 5, type = Message.Datatype.INT32)
    public final Integer commenttype;

    DeleteBuzzComment(DeleteBuzzComment$Builder deleteBuzzComment$Builder) {
        super(deleteBuzzComment$Builder);
        this.RequestId = deleteBuzzComment$Builder.RequestId;
        this.ClubId = deleteBuzzComment$Builder.ClubId;
        this.BuzzId = deleteBuzzComment$Builder.BuzzId;
        this.CommentId = deleteBuzzComment$Builder.CommentId;
        this.commenttype = deleteBuzzComment$Builder.commenttype;
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DeleteBuzzComment)) {
            return false;
        }
        DeleteBuzzComment deleteBuzzComment = (DeleteBuzzComment) obj;
        // Fields are compared in tag order and the chain stops at the first mismatch; because the
        // class is final, the instanceof test admits only this exact type.
        if (!(equals(this.RequestId, deleteBuzzComment.RequestId) && equals(this.ClubId, deleteBuzzComment.ClubId) && equals(this.BuzzId, deleteBuzzComment.BuzzId) && equals(this.CommentId, deleteBuzzComment.CommentId) && equals(this.commenttype, deleteBuzzComment.commenttype))) {
            z = false;
        }
        return z;
    }

    public final int hashCode() {
        // The hash field is inherited, and 0 means not yet computed, so a message whose fields
        // combine to 0 recomputes on every call.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int i;
            if (this.RequestId != null) {
                i = this.RequestId.hashCode();
            } else {
                i = 0;
            }
            // Each step multiplies the running total by 37 before the next field is added; with
            // only ClubId 1 and commenttype 2 set, the totals run 0, (0+1)*37=37, 1369, 50653 and
            // then 50655.
            hashCode = i * 37;
            if (this.ClubId != null) {
                i = this.ClubId.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode + i) * 37;
            if (this.BuzzId != null) {
                i = this.BuzzId.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode + i) * 37;
            if (this.CommentId != null) {
                i = this.CommentId.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode + i) * 37;
            if (this.commenttype != null) {
                i = this.commenttype.hashCode();
            } else {
                i = 0;
            }
            hashCode += i;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
