/*
 * Immutable message naming one user by a required integer UserId, with an optional string Tag,
 * under tags 2 and 1. It is built either through its builder, which checks that UserId is set, or
 * through the public constructor, which stores both values unchecked. Equality and a cached hash
 * cover Tag then UserId.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestOneBuddyMemData extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_TAG              = "";
    public static final Integer                DEFAULT_USERID = Integer.valueOf(0);

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String                        Tag;

    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32)
    public final Integer                       UserId;

    public RequestOneBuddyMemData(String Tag, Integer UserId) {
        this(new RequestOneBuddyMemData$Builder(), Tag, UserId);
    }

    RequestOneBuddyMemData(RequestOneBuddyMemData$Builder builder, String Tag, Integer UserId) {
        super(builder);
        this.Tag = Tag;
        this.UserId = UserId;
    }

    RequestOneBuddyMemData(RequestOneBuddyMemData$Builder builder) {
        this(builder, builder.Tag, builder.UserId);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof RequestOneBuddyMemData))
            return false;
        RequestOneBuddyMemData o = (RequestOneBuddyMemData) other;
        return equals(Tag, o.Tag) && equals(UserId, o.UserId);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Tag's String hash seeds the result and UserId is added after multiplying by 37; with
            // Tag null and UserId 5 the hash is 0*37+5 = 5.
            result = Tag != null ? Tag.hashCode() : 0;
            result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
