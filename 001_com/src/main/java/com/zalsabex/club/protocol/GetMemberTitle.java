/*
 * Immutable Wire protobuf message with two string fields: a request id under tag 1 and a country
 * code under tag 2. The public constructor and the builder path both go through one private
 * constructor. equals compares both strings with null handling, and hashCode combines their hashes
 * once and caches the result.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetMemberTitle extends Message
{
    
    public static final String DEFAULT_REQUESTID = "";
    /**
     * Published defaults only; the constructors keep null as null.
     */
    public static final String DEFAULT_COUNTRYCODE = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String CountryCode;
    
    public GetMemberTitle(final String RequestId, final String CountryCode) {
        this(new GetMemberTitle$Builder(), RequestId, CountryCode);
    }

    private GetMemberTitle(GetMemberTitle$Builder builder, final String RequestId, final String CountryCode) {
        super(builder);
        this.RequestId = RequestId;
        this.CountryCode = CountryCode;
    }
    
    GetMemberTitle(final GetMemberTitle$Builder builder)
    {
        // Reads the builder's two fields once, when build() runs.
        this(builder, builder.RequestId, builder.CountryCode);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GetMemberTitle)) {
            return false;
        }
        final GetMemberTitle getMemberTitle = (GetMemberTitle)o;
        // Both strings must match; a null field equals only another null field.
        return this.equals(this.RequestId, getMemberTitle.RequestId) && this.equals(this.CountryCode, getMemberTitle.CountryCode);
    }
    
    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // Zero marks an uncomputed hash, so a message that truly hashes to 0 is recomputed each
        // time.
        if (hashCode == 0) {
            int n = 0;
            if (this.RequestId != null) {
                hashCode = this.RequestId.hashCode();
            }
            else {
                hashCode = 0;
            }
            if (this.CountryCode != null) {
                n = this.CountryCode.hashCode();
            }
            // With RequestId null the result is just CountryCode's hash; otherwise the request
            // id's hash times 37 plus it, wrapping on overflow.
            hashCode = hashCode * 37 + n;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
