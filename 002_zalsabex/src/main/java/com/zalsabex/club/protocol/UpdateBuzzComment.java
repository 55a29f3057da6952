/*
 * Describes an immutable update to a buzz comment, with five tagged protobuf fields, four of them
 * labelled REQUIRED. It is built through UpdateBuzzComment$Builder, whose build() enforces those
 * labels. equals and the cached hashCode cover all five fields in tag order.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class UpdateBuzzComment
    extends Message {

    /**
     * These are fallback values for null fields. The constructor copies builder values and never
     * applies them.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = 0;
    public static final Long DEFAULT_BUZZID = 0L;
    public static final Long DEFAULT_COMMENTID = 0L;
    public static final Integer DEFAULT_COMMENTTYPE = 0;
    /**
     * This is the only field without the REQUIRED label, so it alone may be null in a built
     * message.
     */
    @ProtoField(tag = 1, type = STRING)
    public final String RequestId;
    /**
     * required
     */
    @ProtoField(label = REQUIRED, tag = 2, type = INT32)
    public final Integer ClubId;
    /**
     * required
     */
    @ProtoField(label = REQUIRED, tag = 3, type = INT64)
    public final Long BuzzId;
    /**
     * required
     */
    @ProtoField(label = REQUIRED, tag = 4, type = INT64)
    public final Long CommentId;
    /**
     * required
     */
    @ProtoField(label = REQUIRED, tag = 5, type = INT32)
    public final Integer commenttype;

    /**
     * Copies values without checking them. The REQUIRED fields are guaranteed non-null only when
     * the builder's build() has run checkRequiredFields first.
     */
    UpdateBuzzComment(UpdateBuzzComment$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ClubId = builder.ClubId;
        this.BuzzId = builder.BuzzId;
        this.CommentId = builder.CommentId;
        this.commenttype = builder.commenttype;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UpdateBuzzComment)) {
            return false;
        }
        UpdateBuzzComment o = (UpdateBuzzComment) other;
        // Every field must match. Long and Integer values compare by value, and two null
        // RequestIds count as equal.
        return equals(RequestId, o.RequestId) && equals(ClubId, o.ClubId) && equals(BuzzId, o.BuzzId) && equals(CommentId, o.CommentId) && equals(commenttype, o.commenttype);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // For example, RequestId null, ClubId 1, BuzzId 2, CommentId 3 and commenttype 4 give 0,
        // 1, 39, 1446, then 1446*37+4 = 53506. Larger values wrap around in int arithmetic, and
        // the result is cached once it is non-zero.
        if (result == 0) {
            result = (RequestId != null ? RequestId.hashCode() : 0);
            result = result * 37 + (ClubId != null ? ClubId.hashCode() : 0);
            result = result * 37 + (BuzzId != null ? BuzzId.hashCode() : 0);
            result = result * 37 + (CommentId != null ? CommentId.hashCode() : 0);
            result = result * 37 + (commenttype != null ? commenttype.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
