/*
 * Builds a RequestMyClub message, whose only field is the request id; the copy constructor takes
 * that id from an existing message, and a null message leaves it null.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

public final class RequestMyClub$Builder extends Message.Builder<RequestMyClub>
{

    public String RequestId;

    public RequestMyClub$Builder()
    {
    }

    public RequestMyClub$Builder(final RequestMyClub message)
    {
        super(message);
        if (message == null)
        {
            return;
        }
        this.RequestId = message.RequestId;
    }

    public final RequestMyClub$Builder RequestId(final String RequestId)
    {
        this.RequestId = RequestId;
        return this;
    }

    @Override
    public final RequestMyClub build()
    {
        return new RequestMyClub(this);
    }
}
