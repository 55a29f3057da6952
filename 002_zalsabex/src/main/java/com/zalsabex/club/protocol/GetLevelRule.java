/*
 * Immutable protobuf message whose only field is a request ID under tag 1. It is built from
 * GetLevelRule$Builder through the package-private constructor, and equals and hashCode depend on
 * that single field alone.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetLevelRule extends Message
{
    public static final String DEFAULT_REQUESTID = "";

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String RequestId;                /** 请求ID */

    GetLevelRule(GetLevelRule$Builder builder)
    {
        super(builder);
        this.RequestId = builder.RequestId;
    }

    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof GetLevelRule))
        {
            return false;
        }
        GetLevelRule other = (GetLevelRule) o;
        return equals(this.RequestId, other.RequestId);
    }

    /**
     * With one field, the result is simply RequestId.hashCode(). A null RequestId gives 0, which
     * is never cached, so the hash is computed again on each call.
     */
    public final int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            result = RequestId != null ? RequestId.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

}
