package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Immutable message carrying only a repeated list of user ids; an empty list is a valid instance.
 */
public final class DeleteBuddy extends Message
{
    public static final List<Integer> DEFAULT_USERID = Collections.emptyList();

    @ProtoField(tag = 1, label = Message.Label.REPEATED, type = Message.Datatype.INT32)
    public final List<Integer> UserId;

    DeleteBuddy(DeleteBuddy$Builder builder)
    {
        super(builder);
        // The copy is immutable, so the ids cannot change after construction and the cached hash
        // stays valid.
        this.UserId = immutableCopyOf(builder.UserId);
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof DeleteBuddy))
        {
            return false;
        }
        DeleteBuddy deleteBuddy = (DeleteBuddy) obj;
        return equals(this.UserId, deleteBuddy.UserId);
    }

    @Override
    public final int hashCode()
    {
        int i = this.hashCode;
        if (i == 0)
        {
            // With a single field, the hash is just the list's hash; an empty list hashes to 1, a
            // null list gives 0.
            if (this.UserId != null)
            {
                i = this.UserId.hashCode();
            }
            else
            {
                i = 0;
            }
            this.hashCode = i;
        }
        return i;
    }
}
