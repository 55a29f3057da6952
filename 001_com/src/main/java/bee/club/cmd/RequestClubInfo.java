/*
 * Immutable wire message holding a request id, a review flag and a repeated list of club ids. Only
 * RequestClubInfo$Builder can create it, and equals and hashCode compare and combine the same
 * three fields in the same order.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RequestClubInfo extends Message
{

    public static final String DEFAULT_REQUESTID = "";
    public static final Boolean DEFAULT_UNDERREVIEW = false;
    
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    
    @ProtoField(tag = 2, type = Message.Datatype.BOOL)
    public final Boolean UnderReview;

    public static final List<Integer> DEFAULT_CLUBIDS = Collections.emptyList();
    @ProtoField(tag = 3, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
    public final List<Integer> ClubIds;

    RequestClubInfo(final RequestClubInfo$Builder builder)
    {
        super(builder);
        this.RequestId = builder.RequestId;
        this.UnderReview = builder.UnderReview;
        // The list goes through Wire's immutableCopyOf rather than being assigned directly like
        // RequestId and UnderReview.
        this.ClubIds = immutableCopyOf(builder.ClubIds);
    }

    @Override
    public final boolean equals(final Object o)
    {
        if (o == this)
        {
            return true;
        }
        if ( ! (o instanceof RequestClubInfo))
        {
            return false;
        }
        final RequestClubInfo other = (RequestClubInfo) o;
        return equals(this.RequestId, other.RequestId) && equals(this.UnderReview, other.UnderReview) && equals(this.ClubIds, other.ClubIds);
    }

    @Override
    public final int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            result = this.RequestId != null ? this.RequestId.hashCode() : 0;
            // Boolean.hashCode is 1231 for true and 1237 for false, so with RequestId null and
            // UnderReview true the running value is 0*37+1231 = 1231 before the list is folded in.
            result = result * 37 + (this.UnderReview != null ? this.UnderReview.hashCode() : 0);
            result = result * 37 + (this.ClubIds != null ? this.ClubIds.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
