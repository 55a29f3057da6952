/*
 * Mutable staging area for a RemoveMember message: fields are filled by chained setters or copied
 * from an existing message, and build() passes this builder to the message's package-private
 * constructor, which reads the fields as they stand.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

import java.util.List;

public final class RemoveMember$Builder extends Message.Builder<RemoveMember>
{

    public String RequestId;
    public Integer ClubId;
    public List<Integer> UserIds;

    public RemoveMember$Builder()
    {
    }

    public RemoveMember$Builder(final RemoveMember message)
    {
        super(message);
        if (message == null)
        {
            return;
        }
        this.RequestId = message.RequestId;
        this.ClubId = message.ClubId;
        // The list is copied into a fresh ArrayList so edits made through this builder do not
        // touch the source message's list, while a null list stays null.
        this.UserIds = (message.UserIds == null ? null : new java.util.ArrayList<>(message.UserIds));
    }

    public final RemoveMember$Builder RequestId(final String RequestId)
    {
        this.RequestId = RequestId;
        return this;
    }

    public final RemoveMember$Builder ClubId(final Integer ClubId)
    {
        this.ClubId = ClubId;
        return this;
    }

    public final RemoveMember$Builder UserIds(final List<Integer> UserIds)
    {
        this.UserIds = UserIds;
        return this;
    }

    @Override
    public final RemoveMember build()
    {
        return new RemoveMember(this);
    }
}
