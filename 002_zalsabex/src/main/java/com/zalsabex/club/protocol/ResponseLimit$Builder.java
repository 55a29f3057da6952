/*
 * Mutable builder for ResponseLimit. Each of the eight public fields mirrors a message field, and
 * the chained setters fill them in. build() passes the builder to the message constructor, which
 * copies every field across as is. A builder can start empty or be seeded from an existing message
 * to make an edited copy.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class ResponseLimit$Builder extends Message.Builder<ResponseLimit> {

    public String RequestId;
    public Integer ErrorCode;
    public Integer CreateLimit;
    public Integer JoinLimit;
    public Integer CreateUsed;
    public Integer JoinUsed;
    public Integer MemberMax;
    public Integer UserFlag;

    public ResponseLimit$Builder() {
    }

    /**
     * Seeds the builder from an existing message. A null argument still reaches the superclass
     * constructor and leaves every field null.
     */
    public ResponseLimit$Builder(ResponseLimit limit) {
        super(limit);
        if(limit != null) {
            this.RequestId = limit.RequestId;
            this.ErrorCode = limit.ErrorCode;
            this.CreateLimit = limit.CreateLimit;
            this.JoinLimit = limit.JoinLimit;
            this.CreateUsed = limit.CreateUsed;
            this.JoinUsed = limit.JoinUsed;
            this.MemberMax = limit.MemberMax;
            this.UserFlag = limit.UserFlag;
        }

    }

    /**
     * Every setter stores its argument, null included, and returns this so calls can be chained.
     * No range or null checks happen here.
     */
    public final ResponseLimit$Builder RequestId(String value) {
        this.RequestId = value;
        return this;
    }

    public final ResponseLimit$Builder ErrorCode(Integer value) {
        this.ErrorCode = value;
        return this;
    }

    public final ResponseLimit$Builder CreateLimit(Integer value) {
        this.CreateLimit = value;
        return this;
    }

    public final ResponseLimit$Builder JoinLimit(Integer value) {
        this.JoinLimit = value;
        return this;
    }

    public final ResponseLimit$Builder CreateUsed(Integer value) {
        this.CreateUsed = value;
        return this;
    }

    public final ResponseLimit$Builder JoinUsed(Integer value) {
        this.JoinUsed = value;
        return this;
    }

    public final ResponseLimit$Builder MemberMax(Integer value) {
        this.MemberMax = value;
        return this;
    }

    public final ResponseLimit$Builder UserFlag(Integer value) {
        this.UserFlag = value;
        return this;
    }

    @Override
    public final ResponseLimit build() {
        return new ResponseLimit(this);
    }

}
