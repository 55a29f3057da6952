/*
 * Immutable wire message carrying a request id, a club id and a repeated list of user ids, created
 * only through RemoveMember$Builder because the constructor is package-private. Equality and the
 * cached hash cover the same three fields in the same order, so equal messages hash alike.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RemoveMember extends Message
{

    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = 0;
    
    /**
     * Tag numbers 1 to 3 identify the fields in the encoded form, so changing one changes the
     * encoding.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ClubId;

    public static final List<Integer> DEFAULT_USERIDS = Collections.emptyList();
    @ProtoField(tag = 3, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
    public final List<Integer> UserIds;

    RemoveMember(final RemoveMember$Builder builder)
    {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ClubId = builder.ClubId;
        // Unlike the two scalar fields, which are assigned as is and stay null when unset, the
        // list goes through Wire's immutableCopyOf.
        this.UserIds = immutableCopyOf(builder.UserIds);
    }

    @Override
    public final boolean equals(final Object o)
    {
        if (o == this)
        {
            return true;
        }
        if ( ! (o instanceof RemoveMember))
        {
            return false;
        }
        final RemoveMember other = (RemoveMember) o;
        return equals(this.RequestId, other.RequestId) && equals(this.ClubId, other.ClubId) && equals(this.UserIds, other.UserIds);
    }

    @Override
    public final int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            result = this.RequestId != null ? this.RequestId.hashCode() : 0;
            // Example: RequestId null, ClubId 5, UserIds null gives 0, then 0*37+5 = 5, then
            // 5*37+0 = 185; a computed hash of 0 looks like no cached value, so it is recomputed
            // on each call.
            result = result * 37 + (this.ClubId != null ? this.ClubId.hashCode() : 0);
            result = result * 37 + (this.UserIds != null ? this.UserIds.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
