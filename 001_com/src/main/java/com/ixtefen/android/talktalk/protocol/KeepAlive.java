/*
 * Immutable keep-alive message with a single optional int32 user id under tag 1; equality and the
 * cached hash depend on that id alone.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class KeepAlive extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_USERID = 0;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer UserId;

    /**
     * Builds from an empty builder, so a null id is kept as it is.
     */
    public KeepAlive(Integer userId) {
        this(new KeepAlive$Builder(), userId);
    }

    KeepAlive(KeepAlive$Builder builder, Integer userId) {
        super(builder);
        this.UserId = userId;
    }

    KeepAlive(KeepAlive$Builder builder) {
        this(builder, builder.UserId);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj == this)? true : !(obj instanceof KeepAlive)?false : equals(this.UserId, ((KeepAlive)obj).UserId);
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // Zero means not yet computed, so a null or zero user id gives 0 and is recomputed on
        // every call.
        if(result == 0) {
            result = this.UserId != null?this.UserId.hashCode():0;
            this.hashCode = result;
        }

        return result;
    }
}
