/*
 * Immutable message carrying a repeated list of integer user ids under tag 1, with no required
 * fields. Both constructors run the list through immutableCopyOf before storing it, and equality
 * and the cached hash rest on that list alone.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RequestSignature extends Message {

    private static final long            serialVersionUID = 0L;

    public static final List<Integer>    DEFAULT_USERID   = Collections.<Integer>emptyList();
    @ProtoField(label = Message.Label.REPEATED, tag = 1, type = Message.Datatype.INT32)
    public final List<Integer>           UserId;

    public RequestSignature(List<Integer> UserId) {
        this(new RequestSignature$Builder(), UserId);
    }

    RequestSignature(RequestSignature$Builder builder, List<Integer> UserId) {
        super(builder);
        this.UserId = immutableCopyOf(UserId);
    }

    RequestSignature(RequestSignature$Builder builder) {
        this(builder, builder.UserId);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof RequestSignature))
            return false;
        return equals(UserId, ((RequestSignature) other).UserId);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list hashes to 1, matching the List hash of an empty list; a present list
            // follows the List contract, so [7] gives 31*1+7 = 38.
            result = UserId != null ? UserId.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }
}
