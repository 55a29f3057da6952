/*
 * Builds a RequestMyLimit message holding just a request id; setters return this for chaining, and
 * the copy constructor starts from an existing message or, given null, from an empty builder.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

public final class RequestMyLimit$Builder extends Message.Builder<RequestMyLimit>
{

    public String RequestId;

    public RequestMyLimit$Builder()
    {
    }

    public RequestMyLimit$Builder(final RequestMyLimit message)
    {
        super(message);
        if (message == null)
        {
            return;
        }
        this.RequestId = message.RequestId;
    }

    public final RequestMyLimit$Builder RequestId(final String RequestId)
    {
        this.RequestId = RequestId;
        return this;
    }

    @Override
    public final RequestMyLimit build()
    {
        return new RequestMyLimit(this);
    }
}
