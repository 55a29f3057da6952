/*
 * Immutable Wire protobuf message carrying a required int64 item id (tag 1) and an optional int64
 * comment id (tag 2), filled only from its builder. Equality compares both ids, and the hash is
 * computed on first use and cached in the inherited hashCode field.
 */
package com.sellevel.onlinenotification.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

public final class CommentParam extends Message {
    
    /**
     * These defaults are what a reader assumes for a null field; the constructor does not
     * substitute them, so an unset id stays null.
     */
    public static final Long DEFAULT_ITEM_ID = 0L;
    public static final Long DEFAULT_COMMENT_ID = 0L;
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long item_id;
    @ProtoField(tag = 2, type = Datatype.INT64)
    public final Long comment_id;
    
    CommentParam(CommentParam$Builder builder) {
        super(builder);
        this.item_id = builder.item_id;
        this.comment_id = builder.comment_id;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CommentParam))
            return false;
        CommentParam other = (CommentParam) obj;
        return equals(item_id, other.item_id) && equals(comment_id, other.comment_id);
    }
    
    @Override
    public final int hashCode() {
        int i = hashCode;
        if (i == 0) {
            int j;
            if (item_id != null)
                j = item_id.hashCode();
            else
                j = 0;
            // Example: item_id 1 and comment_id 2 give 1*37 + 2 = 39. A result of 0 looks
            // uncached, so it is recomputed on every call.
            i = j * 37;
            if (comment_id != null)
                j = comment_id.hashCode();
            else
                j = 0;
            i += j;
            hashCode = i;
        }
        return i;
    }
}
