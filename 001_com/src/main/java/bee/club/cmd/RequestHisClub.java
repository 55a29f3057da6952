/*
 * Immutable wire message with four scalar fields, a string request id, an int32 user id and two
 * booleans, created only by RequestHisClub$Builder. equals and hashCode cover all four fields, and
 * the hash is kept in the inherited hashCode field after the first non-zero result.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestHisClub extends Message
{

    /**
     * The constructor does not apply these defaults: a field left unset in the builder stays null
     * on the message.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_USERID = 0;
    public static final Boolean DEFAULT_INCAPPLY = false;
    public static final Boolean DEFAULT_INCLUDEINVISIABLE = false;
    
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer Userid;
    
    @ProtoField(tag = 3, type = Message.Datatype.BOOL)
    public final Boolean IncApply;
    
    @ProtoField(tag = 4, type = Message.Datatype.BOOL)
    public final Boolean IncludeInvisiable;

    RequestHisClub(final RequestHisClub$Builder builder)
    {
        super(builder);
        this.RequestId = builder.RequestId;
        this.Userid = builder.Userid;
        this.IncApply = builder.IncApply;
        this.IncludeInvisiable = builder.IncludeInvisiable;
    }

    @Override
    public final boolean equals(final Object o)
    {
        if (o == this)
        {
            return true;
        }
        if ( ! (o instanceof RequestHisClub))
        {
            return false;
        }
        final RequestHisClub other = (RequestHisClub) o;
        // Fields are compared in declaration order, and the check stops at the first mismatch.
        return equals(this.RequestId, other.RequestId) && equals(this.Userid, other.Userid) && equals(this.IncApply, other.IncApply) && equals(this.IncludeInvisiable, other.IncludeInvisiable);
    }

    @Override
    public final int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            result = this.RequestId != null ? this.RequestId.hashCode() : 0;
            result = result * 37 + (this.Userid != null ? this.Userid.hashCode() : 0);
            result = result * 37 + (this.IncApply != null ? this.IncApply.hashCode() : 0);
            // Example: RequestId null, Userid 7, IncApply false, IncludeInvisiable true gives 7,
            // then 7*37+1237 = 1496, then 1496*37+1231 = 56583.
            result = result * 37 + (this.IncludeInvisiable != null ? this.IncludeInvisiable.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
