/*
 * Immutable Wire message carrying an optional string request id (tag 1) and a repeated int64 list
 * of message ids (tag 2). Instances are made only through MessageAckBatch$Builder, because the
 * constructor is package-private. Equality compares both fields, and the hash is computed on first
 * use and cached in the inherited hashCode field.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MessageAckBatch extends Message
{

    public static final String DEFAULT_REQUESTID = "";
    /**
     * The default for MsgIds is an empty, unmodifiable list.
     */
    public static final List<Long> DEFAULT_MSGIDS = Collections.emptyList();
    @ProtoField(
        tag = 1,
        type = com.squareup.wire.Message.Datatype.STRING
    )
    public final String RequestId;
    @ProtoField(
        tag = 2,
        type = com.squareup.wire.Message.Datatype.INT64,
        label = com.squareup.wire.Message.Label.REPEATED
    )
    public final List<Long> MsgIds;

    MessageAckBatch(MessageAckBatch$Builder messageackbatch_builder)
    {
        super(messageackbatch_builder);
        RequestId = messageackbatch_builder.RequestId;
        // The list is stored through immutableCopyOf, so later changes to the builder's list do
        // not reach the built message.
        MsgIds = immutableCopyOf(messageackbatch_builder.MsgIds);
    }


    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof MessageAckBatch))
            return false;
        obj = (MessageAckBatch)obj;
        return equals(RequestId, ((MessageAckBatch) (obj)).RequestId) && equals(MsgIds, ((MessageAckBatch) (obj)).MsgIds);
    }

    public final int hashCode()
    {
        // A cached value of 0 means the hash has not been computed yet. For example, a null
        // RequestId with an empty MsgIds gives 0*37 + 1 = 1 (an empty List hashes to 1), and that
        // value is cached. If both fields are null the result is 0, so it is recomputed on every
        // call.
        int j = hashCode;
        int i = j;
        if(j == 0)
        {
            int k;
            if(RequestId != null)
                i = RequestId.hashCode();
            else
                i = 0;
            if(MsgIds != null)
                k = MsgIds.hashCode();
            else
                k = 0;
            j = i * 37 + k;
            hashCode = j;
            i = j;
        }
        return i;
    }
}
