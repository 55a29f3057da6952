/*
 * Immutable Wire message describing one user's comment with five optional fields: int32 user id
 * (tag 1), a nested CommentInfo (tag 2), int64 comment id (tag 3), int32 version (tag 4) and int64
 * item id (tag 5); equals and a cached hashCode cover all of them.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserCommentInfo extends Message {
    public static final Long DEFAULT_COMMENT_ID = Long.valueOf(0);
    public static final Long DEFAULT_ITEM_ID = Long.valueOf(0);
    public static final Integer DEFAULT_USER_ID = Integer.valueOf(0);
    /**
     * The constructor never applies these zero defaults; an unset field is stored as null, so a
     * null field and an explicit 0 compare unequal.
     */
    public static final Integer DEFAULT_VERSION = Integer.valueOf(0);

    @ProtoField(tag = 2)
    public final CommentInfo comment;

    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long comment_id;

    @ProtoField(tag = 5, type = Message.Datatype.INT64)
    public final Long item_id;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer user_id;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer version;

    UserCommentInfo(UserCommentInfo$Builder builder) {
        super(builder);
        this.user_id = builder.user_id;
        this.comment = builder.comment;
        this.comment_id = builder.comment_id;
        this.version = builder.version;
        this.item_id = builder.item_id;
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UserCommentInfo)) {
            return false;
        }
        UserCommentInfo message = (UserCommentInfo) obj;
        if (!(equals(this.user_id, message.user_id) && equals(this.comment, message.comment) && equals(this.comment_id, message.comment_id) && equals(this.version, message.version) && equals(this.item_id, message.item_id))) {
            z = false;
        }
        return z;
    }

    public final int hashCode() {
        // Zero marks the inherited cache as empty; all-null fields hash to 0 and are recomputed on
        // every call.
        int i2 = this.hashCode;
        if (i2 == 0) {
            // Folds fields in tag order, multiplying by 37 at each step; user_id 1, version 2 and
            // the rest null give ((1*37*37)*37 + 2)*37 = 1874235.
            int hashCode = (this.user_id != null ? this.user_id.hashCode() : 0) * 37;
            int hashCode2 = (this.comment != null ? this.comment.hashCode() : 0) + hashCode;
            int i3 = (hashCode2 * 37) + (this.comment_id != null ? this.comment_id.hashCode() : 0);
            i2 = (i3 * 37) + (this.version != null ? this.version.hashCode() : 0);
            i2 = (i2 * 37) + (this.item_id != null ? this.item_id.hashCode() : 0);
            this.hashCode = i2;
        }
        return i2;
    }
}
