/*
 * Mutable staging area for a RequestClubInfo message, filled by chained setters or by copying an
 * existing message; build() does no checks, so any field left unset reaches the message as null.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

import java.util.List;

public final class RequestClubInfo$Builder extends Message.Builder<RequestClubInfo>
{

    public String RequestId;
    public Boolean UnderReview;
    public List<Integer> ClubIds;

    public RequestClubInfo$Builder()
    {
    }

    public RequestClubInfo$Builder(final RequestClubInfo message)
    {
        super(message);
        if (message == null)
        {
            return;
        }
        this.RequestId = message.RequestId;
        this.UnderReview = message.UnderReview;
        // A fresh ArrayList keeps later edits through this builder away from the source message's
        // club id list; a null list stays null.
        this.ClubIds = (message.ClubIds == null ? null : new java.util.ArrayList<>(message.ClubIds));
    }

    public final RequestClubInfo$Builder RequestId(final String RequestId)
    {
        this.RequestId = RequestId;
        return this;
    }

    public final RequestClubInfo$Builder UnderReview(final Boolean UnderReview)
    {
        this.UnderReview = UnderReview;
        return this;
    }

    public final RequestClubInfo$Builder ClubIds(final List<Integer> ClubIds)
    {
        this.ClubIds = ClubIds;
        return this;
    }

    @Override
    public final RequestClubInfo build()
    {
        return new RequestClubInfo(this);
    }
}
