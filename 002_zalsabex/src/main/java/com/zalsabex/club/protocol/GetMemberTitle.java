/*
 * Immutable protobuf message that holds two string fields, a request ID under tag 1 and a country
 * code under tag 2. It is created from GetMemberTitle$Builder through the package-private
 * constructor. equals and hashCode use both fields.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetMemberTitle extends Message
{
    /**
     * The order of these constants does not matter; the tag numbers on the fields below set the
     * encoding order.
     */
    public static final String DEFAULT_COUNTRYCODE = "";
    public static final String DEFAULT_REQUESTID = "";

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String RequestId;                   /** 请求ID */

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String CountryCode;                /** 国家代码 */

    GetMemberTitle(GetMemberTitle$Builder builder)
    {
        super(builder);
        this.RequestId = builder.RequestId;
        this.CountryCode = builder.CountryCode;
    }

    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof GetMemberTitle))
        {
            return false;
        }
        GetMemberTitle other = (GetMemberTitle) o;
        return equals(this.RequestId, other.RequestId)
                && equals(this.CountryCode, other.CountryCode);
    }

    /**
     * Combines RequestId and then CountryCode with multiplier 37, and a null counts as 0. Swapping
     * the two strings changes the result, because the first one is multiplied by 37.
     */
    public final int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            result = RequestId != null ? RequestId.hashCode() : 0;
            result = result * 37 + (CountryCode != null ? CountryCode.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
