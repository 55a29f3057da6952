/*
 * Builds a ResponseBuzz message from a request id, an error code and a list of Buzz records,
 * either by chained setters or by copying an existing message; build() does no checks.
 */
package bee.club.cmd;

import PBData.bee_club_db.Buzz;

import com.squareup.wire.Message;

import java.util.List;

public final class ResponseBuzz$Builder extends Message.Builder<ResponseBuzz>
{

    public String RequestId;
    public Integer ErrorCode;
    public List<Buzz> Buzz;

    public ResponseBuzz$Builder()
    {
    }

    public ResponseBuzz$Builder(final ResponseBuzz message)
    {
        super(message);
        if (message == null)
        {
            return;
        }
        this.RequestId = message.RequestId;
        this.ErrorCode = message.ErrorCode;
        // Only the list itself is copied; the Buzz elements are shared with the source message.
        this.Buzz = (message.Buzz == null ? null : new java.util.ArrayList<>(message.Buzz));
    }

    public final ResponseBuzz$Builder RequestId(final String RequestId)
    {
        this.RequestId = RequestId;
        return this;
    }

    public final ResponseBuzz$Builder ErrorCode(final Integer ErrorCode)
    {
        this.ErrorCode = ErrorCode;
        return this;
    }

    public final ResponseBuzz$Builder Buzz(final List<Buzz> Buzz)
    {
        // The caller's list is kept by reference, so changing it before build() changes what the
        // message receives.
        this.Buzz = Buzz;
        return this;
    }

    @Override
    public final ResponseBuzz build()
    {
        return new ResponseBuzz(this);
    }
}
