/*
 * Builds a RequestPoiInfo message from a request id and a list of 64-bit ids, set by chained
 * setters or copied from an existing message.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

import java.util.List;

public final class RequestPoiInfo$Builder extends Message.Builder<RequestPoiInfo>
{

    public String RequestId;
    public List<Long> PoiIds;

    public RequestPoiInfo$Builder()
    {
    }

    public RequestPoiInfo$Builder(final RequestPoiInfo message)
    {
        super(message);
        if (message == null)
        {
            return;
        }
        this.RequestId = message.RequestId;
        // The copy goes into a new ArrayList so the builder can add or drop ids without touching
        // the source message's list.
        this.PoiIds = (message.PoiIds == null ? null : new java.util.ArrayList<>(message.PoiIds));
    }

    public final RequestPoiInfo$Builder RequestId(final String RequestId)
    {
        this.RequestId = RequestId;
        return this;
    }

    public final RequestPoiInfo$Builder PoiIds(final List<Long> PoiIds)
    {
        this.PoiIds = PoiIds;
        return this;
    }

    @Override
    public final RequestPoiInfo build()
    {
        return new RequestPoiInfo(this);
    }
}
