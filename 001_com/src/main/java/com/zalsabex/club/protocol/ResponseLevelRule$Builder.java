/*
 * Chainable builder for ResponseLevelRule, holding a request id, an error code and a list of
 * LevelRule. build passes the builder itself to the message constructor, which copies and freezes
 * the list.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class ResponseLevelRule$Builder extends Message.Builder<ResponseLevelRule> {

    public String RequestId;
    public Integer ErrorCode;
    public List<LevelRule> Rule;

    public ResponseLevelRule$Builder() {
    }

    /**
     * Seeds the builder from res and copies Rule into a new ArrayList. A null res leaves every
     * field null.
     */
    public ResponseLevelRule$Builder(ResponseLevelRule res) {
        super(res);
        if (res == null) {
            return;
        }
        RequestId = res.RequestId;
        ErrorCode = res.ErrorCode;
        Rule = (res.Rule == null ? null : new java.util.ArrayList<>(res.Rule));
    }

    public final ResponseLevelRule$Builder RequestId(String requestid) {
        this.RequestId = requestid;
        return this;
    }

    public final ResponseLevelRule$Builder ErrorCode(Integer errorcode) {
        this.ErrorCode = errorcode;
        return this;
    }

    /**
     * Throws NullPointerException if the list has a null element, though the list itself may be
     * null.
     */
    public final ResponseLevelRule$Builder Rule(List<LevelRule> rule) {
        this.Rule = checkForNulls(rule);
        return this;
    }

    @Override
    public final ResponseLevelRule build() {
        return new ResponseLevelRule(this);
    }
}
