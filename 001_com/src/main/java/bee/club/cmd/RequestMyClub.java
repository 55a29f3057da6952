/*
 * Immutable wire message with a single string field, the request id at tag 1, created only by
 * RequestMyClub$Builder.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestMyClub extends Message
{

    public static final String DEFAULT_REQUESTID = "";
    
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;

    RequestMyClub(final RequestMyClub$Builder builder)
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
        if ( ! (o instanceof RequestMyClub))
        {
            return false;
        }
        final RequestMyClub other = (RequestMyClub) o;
        return equals(this.RequestId, other.RequestId);
    }

    @Override
    public final int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            // With a null RequestId the hash is 0, which the check above cannot tell from the
            // uncached state, so it is recomputed on every call with the same result.
            result = this.RequestId != null ? this.RequestId.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }
}
