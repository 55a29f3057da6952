/*
 * Collects a result code, a list of channel ids and a pattern string for QueryChannelIdResult,
 * either through chained setters or by copying an existing result; build() produces the immutable
 * message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class QueryChannelIdResult$Builder extends Message.Builder<QueryChannelIdResult> {

    public QueryChannelIdResult$ErrorCodeType ErrorCode;
    public List<Integer> ChannelIdList;
    public String pattern;

    public QueryChannelIdResult$Builder() {
    }

    public QueryChannelIdResult$Builder(QueryChannelIdResult message) {
        super(message);
        if (message == null)
            return;
        this.ErrorCode = message.ErrorCode;
        // A fresh ArrayList is taken so that edits through this builder cannot touch the source
        // message's list; a null list stays null.
        this.ChannelIdList = (message.ChannelIdList == null ? null : new java.util.ArrayList<>(message.ChannelIdList));
        this.pattern = message.pattern;
    }

    public final QueryChannelIdResult$Builder ErrorCode(
            QueryChannelIdResult$ErrorCodeType ErrorCode) {
        this.ErrorCode = ErrorCode;
        return this;
    }

    public final QueryChannelIdResult$Builder ChannelIdList(List<Integer> ChannelIdList) {
        // The list is stored as returned by checkForNulls, and the message constructor makes its
        // own copy through immutableCopyOf at build time.
        this.ChannelIdList = checkForNulls(ChannelIdList);
        return this;
    }

    public final QueryChannelIdResult$Builder pattern(String pattern) {
        this.pattern = pattern;
        return this;
    }

    @Override
    public final QueryChannelIdResult build() {
        checkRequiredFields();
        return new QueryChannelIdResult(this);
    }
}
