/*
 * Immutable protobuf result of a channel id query, holding a required result code, a repeated
 * uint32 list of channel ids and an optional pattern string. QueryChannelIdResult$Builder.build()
 * checks the required code before construction, while the public constructor skips that check.
 * Both reach the constructor that stores the id list through immutableCopyOf, so later changes to
 * the caller's list do not show through. equals and hashCode cover all three fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class QueryChannelIdResult extends Message {

    private static final long serialVersionUID = 0L;
    public static final QueryChannelIdResult$ErrorCodeType DEFAULT_ERRORCODE =
            QueryChannelIdResult$ErrorCodeType.OK;
    public static final List<Integer> DEFAULT_CHANNELIDLIST = Collections.emptyList();
    public static final String DEFAULT_PATTERN = "";

    @ProtoField(tag = 1, type = Message.Datatype.ENUM, label = Message.Label.REQUIRED)
    public final QueryChannelIdResult$ErrorCodeType ErrorCode;
    /**
     * UINT32 ids are held in signed Integers, so ids above Integer.MAX_VALUE appear negative.
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT32, label = Message.Label.REPEATED)
    public final List<Integer> ChannelIdList;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String pattern;

    public QueryChannelIdResult(QueryChannelIdResult$ErrorCodeType ErrorCode,
            List<Integer> ChannelIdList,
            String pattern) {
        this(new QueryChannelIdResult$Builder(), ErrorCode, ChannelIdList, pattern);
    }

    QueryChannelIdResult(QueryChannelIdResult$Builder builder, QueryChannelIdResult$ErrorCodeType ErrorCode,
            List<Integer> ChannelIdList,
            String pattern) {
        super(builder);
        this.ErrorCode = ErrorCode;
        this.ChannelIdList = immutableCopyOf(ChannelIdList);
        this.pattern = pattern;
    }

    QueryChannelIdResult(QueryChannelIdResult$Builder builder) {
        this(builder, builder.ErrorCode, builder.ChannelIdList, builder.pattern);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof QueryChannelIdResult))
            return false;
        QueryChannelIdResult o = (QueryChannelIdResult) other;
        return equals(ErrorCode, o.ErrorCode)
                && equals(ChannelIdList, o.ChannelIdList)
                && equals(pattern, o.pattern);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = ErrorCode != null ? ErrorCode.hashCode() : 0;
            // A null list contributes 1 rather than 0. For example, code hash c with a null list
            // and a null pattern gives (c*37+1)*37.
            result = result * 37 + (ChannelIdList != null ? ChannelIdList.hashCode() : 1);
            result = result * 37 + (pattern != null ? pattern.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
