/*
 * Defines the DeleteBuddy protobuf message, which holds one repeated int32 field of user ids, with
 * a nested Builder that takes the list and builds the message through the package-private
 * constructor. The field is REPEATED rather than REQUIRED, so build does no field check and an
 * empty Builder still builds.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class DeleteBuddy extends Message
{
    public static final List<Integer> DEFAULT_USERID = Collections.emptyList();

    @ProtoField(tag = 1, label = Message.Label.REPEATED, type = Message.Datatype.INT32)
    public final List<Integer> UserId;

    DeleteBuddy(Builder builder)
    {
        super(builder);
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
        // The hash is the list's own hash, cached in the inherited field; a list holding only 3
        // gives 31*1 + 3 = 34, and an empty list gives 1.
        int i = this.hashCode;
        if (i == 0)
        {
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

    public static final class Builder extends Message.Builder<DeleteBuddy>
    {
        public List<Integer> UserId;

        public Builder()
        {
        }

        public Builder(DeleteBuddy message)
        {
            super(message);
            if (message == null)
            {
                return;
            }
            // The new ArrayList lets the builder's list be edited without touching the source
            // message's list.
            this.UserId = (message.UserId == null ? null : new java.util.ArrayList<>(message.UserId));
        }

        /**
         * Stores the caller's list by reference; duplicate ids are kept, since nothing here
         * removes them.
         */
        public final Builder UserId(List<Integer> value)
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
}
