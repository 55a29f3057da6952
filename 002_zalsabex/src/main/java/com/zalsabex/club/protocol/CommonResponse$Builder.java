/*
 * Mutable builder for CommonResponse whose six public fields are set directly or through setters
 * that return this for chaining. build hands the builder to the CommonResponse constructor, and
 * unset fields stay null.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class CommonResponse$Builder extends Message.Builder<CommonResponse> {

    public String RequestId;
    public Integer ErrorCode;
    public Integer ClubId;
    public List<Integer> UserIds;
    public Long MsgId;
    public Integer Opt;

    public CommonResponse$Builder() {
    }

    /**
     * Seeds the fields from an existing response, with UserIds going through copyOf; a null
     * argument leaves every field null.
     */
    public CommonResponse$Builder(CommonResponse message) {
        super(message);
        if (message == null) return;
        this.RequestId = message.RequestId;
        this.ErrorCode = message.ErrorCode;
        this.ClubId = message.ClubId;
        this.UserIds = CommonResponse.copyOf(message.UserIds);
        this.MsgId = message.MsgId;
        this.Opt = message.Opt;
    }

    public final CommonResponse$Builder RequestId(String RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    public final CommonResponse$Builder ErrorCode(Integer ErrorCode) {
        this.ErrorCode = ErrorCode;
        return this;
    }

    public final CommonResponse$Builder ClubId(Integer ClubId) {
        this.ClubId = ClubId;
        return this;
    }

    /**
     * Keeps the reference, and the list passes through immutableCopyOf only at build time, so
     * edits made before build are visible in the result.
     */
    public final CommonResponse$Builder UserIds(List<Integer> UserIds) {
        this.UserIds = UserIds;
        return this;
    }

    public final CommonResponse$Builder MsgId(Long MsgId) {
        this.MsgId = MsgId;
        return this;
    }

    public final CommonResponse$Builder Opt(Integer Opt) {
        this.Opt = Opt;
        return this;
    }

    @Override
    public final CommonResponse build() {
        return new CommonResponse(this);
    }
}
