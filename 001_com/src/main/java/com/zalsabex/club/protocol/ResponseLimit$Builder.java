/*
 * Chainable builder for ResponseLimit, with eight scalar fields: a string id and seven Integers.
 * Each setter stores its argument unchanged and returns this builder, with no range or null
 * checks. build hands the builder to the message constructor, so unset fields arrive there as
 * null.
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
     * Copies all eight fields from res, and since none of them is a collection, no deeper copy is
     * needed. A null res leaves the builder empty.
     */
    public ResponseLimit$Builder(ResponseLimit res) {
        super(res);
        if (res == null) {
            return;
        }
        RequestId = res.RequestId;
        ErrorCode = res.ErrorCode;
        CreateLimit = res.CreateLimit;
        JoinLimit = res.JoinLimit;
        CreateUsed = res.CreateUsed;
        JoinUsed = res.JoinUsed;
        MemberMax = res.MemberMax;
        UserFlag = res.UserFlag;
    }

    public final ResponseLimit$Builder RequestId(String requestid) {
        this.RequestId = requestid;
        return this;
    }

    public final ResponseLimit$Builder ErrorCode(Integer errorcode) {
        this.ErrorCode = errorcode;
        return this;
    }

    public final ResponseLimit$Builder CreateLimit(Integer createlimit) {
        this.CreateLimit = createlimit;
        return this;
    }

    public final ResponseLimit$Builder JoinLimit(Integer joinlimit) {
        this.JoinLimit = joinlimit;
        return this;
    }

    public final ResponseLimit$Builder CreateUsed(Integer createused) {
        this.CreateUsed = createused;
        return this;
    }

    public final ResponseLimit$Builder JoinUsed(Integer joinused) {
        this.JoinUsed = joinused;
        return this;
    }

    public final ResponseLimit$Builder MemberMax(Integer membermax) {
        this.MemberMax = membermax;
        return this;
    }

    public final ResponseLimit$Builder UserFlag(Integer userflag) {
        this.UserFlag = userflag;
        return this;
    }

    /**
     * Builds a new message on each call and leaves the builder as it was, so it can be changed and
     * built again.
     */
    @Override
    public final ResponseLimit build() {
        return new ResponseLimit(this);
    }
}
