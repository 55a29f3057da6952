/*
 * Immutable response message holding a request id, error code, country code and a repeated
 * MemberTitleTemplate field, created through its builder-taking constructor. The title list is
 * passed through immutableCopyOf, and the other fields are copied directly. equals and hashCode
 * use all four fields, with the hash cached after first computation.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseMemberTitle extends Message {

    /**
     * Defaults are not applied by the constructor, so an unset CountryCode stays null rather than
     * becoming the empty string.
     */
    public static final String DEFAULT_COUNTRYCODE = "";
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_ERRORCODE = 0;
    public static final List<MemberTitleTemplate> DEFAULT_MEMBERTITLE = Collections.emptyList();
    
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer ErrorCode;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String CountryCode;
    /**
     * Repeated field: each MemberTitleTemplate is written under tag 4.
     */
    @ProtoField(label = Label.REPEATED, tag = 4)
    public final List<MemberTitleTemplate> MemberTitle;

    ResponseMemberTitle(ResponseMemberTitle$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ErrorCode = builder.ErrorCode;
        this.CountryCode = builder.CountryCode;
        this.MemberTitle = immutableCopyOf(builder.MemberTitle);
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof ResponseMemberTitle)) {
            return false;
        } else {
            ResponseMemberTitle that = (ResponseMemberTitle)other;
            // hashCode must fold in exactly these four fields so that equal messages always hash
            // alike.
            return equals(this.RequestId, that.RequestId) && equals(this.ErrorCode, that.ErrorCode) && equals(this.CountryCode, that.CountryCode) && equals(this.MemberTitle, that.MemberTitle);
        }
    }

    // Computed once and cached in the inherited hashCode field.
    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            int requestIdHash = this.RequestId != null?this.RequestId.hashCode():0;
            byte seed = 0;
            // Example: ErrorCode 3 with the other fields null gives acc 111, then 4107 after
            // CountryCode. The null list adds 0, for a hash of 4107.
            int acc = ((seed + requestIdHash) * 37 + (this.ErrorCode != null?this.ErrorCode.hashCode():0)) * 37;
            int fieldHash = this.CountryCode != null?this.CountryCode.hashCode():0;
            acc = (acc + fieldHash) * 37;
            int lastHash = 0;
            if(this.MemberTitle != null) {
                lastHash = this.MemberTitle.hashCode();
            }

            result = acc + lastHash;
            this.hashCode = result;
        }

        return result;
    }

}
