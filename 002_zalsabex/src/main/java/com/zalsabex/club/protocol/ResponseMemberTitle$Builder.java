/*
 * Mutable builder for ResponseMemberTitle with a request id, error code, country code and a list
 * of MemberTitleTemplate. Setters chain, and build() creates the message from the current values.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class ResponseMemberTitle$Builder extends Message.Builder<ResponseMemberTitle> {

    public String RequestId;
    public Integer ErrorCode;
    public String CountryCode;
    public List<MemberTitleTemplate> MemberTitle;

    public ResponseMemberTitle$Builder() {
    }

    /**
     * Copies the scalar fields from the given message and takes the title list through the
     * inherited copyOf helper. A null message leaves all four fields null.
     */
    public ResponseMemberTitle$Builder(ResponseMemberTitle title) {
        super(title);
        if(title != null) {
            this.RequestId = title.RequestId;
            this.ErrorCode = title.ErrorCode;
            this.CountryCode = title.CountryCode;
            this.MemberTitle = ResponseMemberTitle.copyOf(title.MemberTitle);
        }

    }

    public final ResponseMemberTitle$Builder RequestId(String value) {
        this.RequestId = value;
        return this;
    }

    public final ResponseMemberTitle$Builder ErrorCode(Integer value) {
        this.ErrorCode = value;
        return this;
    }

    public final ResponseMemberTitle$Builder CountryCode(String value) {
        this.CountryCode = value;
        return this;
    }

    /**
     * Stores the list reference itself. The message constructor passes it to immutableCopyOf when
     * build() runs.
     */
    public final ResponseMemberTitle$Builder MemberTitle(List<MemberTitleTemplate> value) {
        this.MemberTitle = value;
        return this;
    }

    @Override
    public final ResponseMemberTitle build() {
        return new ResponseMemberTitle(this);
    }

}
