/*
 * Immutable message holding a repeated list of integer singer ids under tag 1 and nothing else.
 * Either constructor passes the list through immutableCopyOf before it is kept, and equals and
 * hashCode depend only on that list.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RequestSingersInfo extends Message {

    private static final long            serialVersionUID = 0L;

    public static final List<Integer>    DEFAULT_SINGERS  = Collections.<Integer>emptyList();

    @ProtoField(label = Message.Label.REPEATED, tag = 1, type = Message.Datatype.INT32)
    public final List<Integer>           Singers;

    public RequestSingersInfo(List<Integer> Singers) {
        this(new RequestSingersInfo$Builder(), Singers);
    }

    RequestSingersInfo(RequestSingersInfo$Builder builder, List<Integer> Singers) {
        super(builder);
        this.Singers = immutableCopyOf(Singers);
    }

    RequestSingersInfo(RequestSingersInfo$Builder builder) {
        this(builder, builder.Singers);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof RequestSingersInfo))
            return false;
        return equals(Singers, ((RequestSingersInfo) other).Singers);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Follows the List hash contract, so singers [1, 2] give (31*1+1)*31+2 = 994; a null
            // list gives 1, as an empty one does.
            result = Singers != null ? Singers.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }
}
