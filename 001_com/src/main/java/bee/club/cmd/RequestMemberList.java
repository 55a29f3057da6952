/*
 * Immutable wire message of three scalar fields, a string and two int32 values, created only
 * through RequestMemberList$Builder. Equality and the cached hash use the same fields in the same
 * order, so messages that compare equal also hash alike.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestMemberList extends Message
{

    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = 0;
    public static final Integer DEFAULT_MEMBERVERSION = 0;
    
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ClubId;
    
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer MemberVersion;

    /**
     * All three fields are taken from the builder unchanged, so an unset field is null here rather
     * than its DEFAULT_ value.
     */
    RequestMemberList(final RequestMemberList$Builder builder)
    {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ClubId = builder.ClubId;
        this.MemberVersion = builder.MemberVersion;
    }

    @Override
    public final boolean equals(final Object o)
    {
        if (o == this)
        {
            return true;
        }
        if ( ! (o instanceof RequestMemberList))
        {
            return false;
        }
        final RequestMemberList other = (RequestMemberList) o;
        return equals(this.RequestId, other.RequestId) && equals(this.ClubId, other.ClubId) && equals(this.MemberVersion, other.MemberVersion);
    }

    @Override
    public final int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            result = this.RequestId != null ? this.RequestId.hashCode() : 0;
            result = result * 37 + (this.ClubId != null ? this.ClubId.hashCode() : 0);
            // Example: RequestId null, ClubId 3, MemberVersion 2 gives 3, then 3*37+2 = 113;
            // Integer.hashCode is the int value itself.
            result = result * 37 + (this.MemberVersion != null ? this.MemberVersion.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
