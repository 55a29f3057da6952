package Auth.Buddy.C2S;

import com.squareup.wire.Message;

import java.util.List;

/**
 * Builder for DeleteBuddy; there are no required fields, so build() always succeeds.
 */
public final class DeleteBuddy$Builder extends Message.Builder<DeleteBuddy>
{
    public List<Integer> UserId;

    public DeleteBuddy$Builder()
    {
    }

    public DeleteBuddy$Builder(DeleteBuddy message)
    {
        super(message);
        if (message == null)
        {
            return;
        }
        // The list is copied so edits through this builder leave the source message unchanged.
        this.UserId = (message.UserId == null ? null : new java.util.ArrayList<>(message.UserId));
    }

    public final DeleteBuddy$Builder UserId(List<Integer> value)
    {
        this.UserId = value;
        return this;
    }

    @Override
    public final DeleteBuddy build()
    {
        return new DeleteBuddy(this);
    }
}
