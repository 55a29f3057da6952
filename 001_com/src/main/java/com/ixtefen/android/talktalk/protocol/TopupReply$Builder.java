/*
 * Gathers the five values of a TopupReply. ErrorCategory and TransactionId are required, so
 * build() calls the inherited checkRequiredFields before handing this builder to the TopupReply
 * constructor; ErrorCode, Silver and Gold may stay null. Fill it with the chained setters or copy
 * an existing message, where a null message leaves every field null.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class TopupReply$Builder extends Message.Builder<TopupReply> {

    public TopupReply$ErrorCategoryType ErrorCategory;
    public String TransactionId;
    public Integer ErrorCode;
    public Long Silver;
    public Long Gold;

    public TopupReply$Builder() {
    }

    public TopupReply$Builder(TopupReply message) {
        super(message);
        if (message != null) {
            this.ErrorCategory = message.ErrorCategory;
            this.TransactionId = message.TransactionId;
            this.ErrorCode = message.ErrorCode;
            this.Silver = message.Silver;
            this.Gold = message.Gold;
        }

    }

    public final TopupReply$Builder ErrorCategory(TopupReply$ErrorCategoryType value) {
        this.ErrorCategory = value;
        return this;
    }

    public final TopupReply$Builder TransactionId(String value) {
        this.TransactionId = value;
        return this;
    }

    public final TopupReply$Builder ErrorCode(Integer value) {
        this.ErrorCode = value;
        return this;
    }

    public final TopupReply$Builder Silver(Long value) {
        this.Silver = value;
        return this;
    }

    public final TopupReply$Builder Gold(Long value) {
        this.Gold = value;
        return this;
    }

    @Override
    public final TopupReply build() {
        // The constructors do no checking of their own, so on the builder path this call is where
        // an unset ErrorCategory or TransactionId is caught.
        this.checkRequiredFields();
        return new TopupReply(this);
    }
}
