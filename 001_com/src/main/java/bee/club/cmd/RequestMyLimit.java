/*
 * Immutable wire message whose only field is the request id at tag 1; instances come only from
 * RequestMyLimit$Builder, since the constructor is package-private.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestMyLimit extends Message
{

    public static final String DEFAULT_REQUESTID = "";
    
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;

    RequestMyLimit(final RequestMyLimit$Builder builder)
    {
        super(builder);
        this.RequestId = builder.RequestId;
    }

    @Override
    public final boolean equals(final Object o)
    {
        if (o == this)
        {
            return true;
        }
        if ( ! (o instanceof RequestMyLimit))
        {
            return false;
        }
        final RequestMyLimit other = (RequestMyLimit) o;
        // Two messages are equal exactly when their request ids are equal, which matches the hash
        // built from that one id below.
        return equals(this.RequestId, other.RequestId);
    }

    @Override
    public final int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            result = this.RequestId != null ? this.RequestId.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }
}
