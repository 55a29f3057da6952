/*
 * Mutable staging area for a RequestMemberList message holding a request id, a club id and a
 * member version; fields can be set by chained setters, assigned directly since they are public,
 * or copied from a message, and build() reads them as they stand.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

public final class RequestMemberList$Builder extends Message.Builder<RequestMemberList>
{

    public String RequestId;
    public Integer ClubId;
    public Integer MemberVersion;

    public RequestMemberList$Builder()
    {
    }

    /**
     * A null message leaves every field null, the same state as the no-argument constructor.
     */
    public RequestMemberList$Builder(final RequestMemberList message)
    {
        super(message);
        if (message == null)
        {
            return;
        }
        this.RequestId = message.RequestId;
        this.ClubId = message.ClubId;
        this.MemberVersion = message.MemberVersion;
    }

    public final RequestMemberList$Builder RequestId(final String RequestId)
    {
        this.RequestId = RequestId;
        return this;
    }

    public final RequestMemberList$Builder ClubId(final Integer ClubId)
    {
        this.ClubId = ClubId;
        return this;
    }

    public final RequestMemberList$Builder MemberVersion(final Integer MemberVersion)
    {
        this.MemberVersion = MemberVersion;
        return this;
    }

    @Override
    public final RequestMemberList build()
    {
        return new RequestMemberList(this);
    }
}
