/*
 * Mutable staging area for a RequestHisClub message with a request id, a user id and two flags;
 * setters return this for chaining, and build() passes the builder to the package-private
 * constructor.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

public final class RequestHisClub$Builder extends Message.Builder<RequestHisClub>
{

    public String RequestId;
    public Integer Userid;
    public Boolean IncApply;
    public Boolean IncludeInvisiable;

    public RequestHisClub$Builder()
    {
    }

    /**
     * Copies every field of an existing message so it can be changed and rebuilt; with a null
     * message only the superclass step runs and all fields stay null.
     */
    public RequestHisClub$Builder(final RequestHisClub message)
    {
        super(message);
        if (message == null)
        {
            return;
        }
        this.RequestId = message.RequestId;
        this.Userid = message.Userid;
        this.IncApply = message.IncApply;
        this.IncludeInvisiable = message.IncludeInvisiable;
    }

    public final RequestHisClub$Builder RequestId(final String RequestId)
    {
        this.RequestId = RequestId;
        return this;
    }

    public final RequestHisClub$Builder Userid(final Integer Userid)
    {
        this.Userid = Userid;
        return this;
    }

    public final RequestHisClub$Builder IncApply(final Boolean IncApply)
    {
        this.IncApply = IncApply;
        return this;
    }

    public final RequestHisClub$Builder IncludeInvisiable(final Boolean IncludeInvisiable)
    {
        this.IncludeInvisiable = IncludeInvisiable;
        return this;
    }

    @Override
    public final RequestHisClub build()
    {
        return new RequestHisClub(this);
    }
}
