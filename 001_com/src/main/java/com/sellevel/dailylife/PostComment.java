/*
 * Immutable Wire protobuf message pairing a required item id and a required request id with an
 * optional nested CommentInfo, created through PostComment$Builder. equals compares the three
 * fields. hashCode caches a fold of them with a multiplier of 37 in the inherited hashCode field.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PostComment extends Message {
    /**
     * No default is declared for comment, which is a nested message. The constructor does not
     * apply these defaults either, so unset fields stay null.
     */
    public static final Long DEFAULT_ITEM_ID;
    public static final ByteString DEFAULT_REQUEST_ID;
    @ProtoField(tag = 2)
    public final CommentInfo comment;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long item_id;
    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.BYTES)
    public final ByteString request_id;

    static {
        DEFAULT_ITEM_ID = Long.valueOf(0);
        DEFAULT_REQUEST_ID = ByteString.EMPTY;
    }

    /**
     * Package-private; PostComment$Builder.build() runs the REQUIRED check before calling this.
     */
    PostComment(PostComment$Builder builder) {
        super(builder);
        this.item_id = builder.item_id;
        this.comment = builder.comment;
        this.request_id = builder.request_id;
    }

    public final boolean equals(Object other) {
        boolean z = false;
        if (other == this) {
            return true;
        }
        if (!(other instanceof PostComment)) {
            return false;
        }
        PostComment o = (PostComment) other;
        if (equals(this.item_id, o.item_id) && equals(this.comment, o.comment) && equals(this.request_id, o.request_id)) {
            z = true;
        }
        return z;
    }

    public final int hashCode() {
        int i = 0;
        // Cached value from the inherited field, with 0 meaning not yet computed.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode;
        // Folds item_id, comment and request_id in that order, counting null as 0. For example,
        // item_id 3L with the rest null gives (3*37 + 0)*37 + 0 = 4107.
        int hashCode2 = (this.item_id != null ? this.item_id.hashCode() : 0) * 37;
        if (this.comment != null) {
            hashCode = this.comment.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.request_id != null) {
            i = this.request_id.hashCode();
        }
        result = hashCode + i;
        this.hashCode = result;
        return result;
    }
}
