/*
 * Immutable wire message with a request id and a repeated int64 id list, made only by
 * RequestPoiInfo$Builder; equals and hashCode both cover the two fields.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RequestPoiInfo extends Message
{

    public static final String DEFAULT_REQUESTID = "";
    
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;

    public static final List<Long> DEFAULT_POIIDS = Collections.emptyList();
    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REPEATED)
    public final List<Long> PoiIds;

    RequestPoiInfo(final RequestPoiInfo$Builder builder)
    {
        super(builder);
        this.RequestId = builder.RequestId;
        // The id list passes through Wire's immutableCopyOf instead of being assigned like
        // RequestId.
        this.PoiIds = immutableCopyOf(builder.PoiIds);
    }

    @Override
    public final boolean equals(final Object o)
    {
        if (o == this)
        {
            return true;
        }
        if ( ! (o instanceof RequestPoiInfo))
        {
            return false;
        }
        final RequestPoiInfo other = (RequestPoiInfo) o;
        return equals(this.RequestId, other.RequestId) && equals(this.PoiIds, other.PoiIds);
    }

    @Override
    public final int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            result = this.RequestId != null ? this.RequestId.hashCode() : 0;
            // List.hashCode folds elements as 31*h + e starting from 1, and Long.hashCode of a
            // small value is the value, so PoiIds [4] hashes to 35 and a null RequestId gives
            // 0*37+35 = 35.
            result = result * 37 + (this.PoiIds != null ? this.PoiIds.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
