/*
 * Immutable Wire message for a buddy-deletion error: a required INT32 user id and an optional
 * error enum whose default is NOT_EXISTS. The builder's build() enforces UserId, while the public
 * two-argument constructor stores both values without checks. equals and hashCode both use the two
 * fields, so equal messages hash alike.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DeleteBuddyError extends Message {

    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_USERID = 0;
    public static final DeleteBuddyError$DeleteBuddyErrorType DEFAULT_ERROR = DeleteBuddyError$DeleteBuddyErrorType.NOT_EXISTS;

    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer UserId;

    @ProtoField(tag = 2, type = Message.Datatype.ENUM)
    public final DeleteBuddyError$DeleteBuddyErrorType Error;

    public DeleteBuddyError(Integer UserId, DeleteBuddyError$DeleteBuddyErrorType Error) {
        this(new DeleteBuddyError$Builder(), UserId, Error);
    }

    /**
     * Package-private rather than private, so other classes in this package can also pass a
     * builder together with explicit values.
     */
    DeleteBuddyError(DeleteBuddyError$Builder builder, Integer UserId, DeleteBuddyError$DeleteBuddyErrorType Error) {
        super(builder);
        this.UserId = UserId;
        this.Error = Error;
    }

    DeleteBuddyError(DeleteBuddyError$Builder builder) {
        this(builder, builder.UserId, builder.Error);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof DeleteBuddyError)) {
            return false;
        } else {
            DeleteBuddyError error = (DeleteBuddyError) obj;
            return equals(UserId, error.UserId) && equals(Error, error.Error);
        }
    }

    @Override
    public final int hashCode() {
        int i = hashCode;
        if (i != 0) {
            return i;
        }
        // For UserId 5 and a null Error the hash is 5*37+0 = 185, which is cached in Message's
        // hashCode field after the first call.
        int hashCode2 = (UserId != null ? UserId.hashCode() : 0) * 37 + (Error != null ? Error.hashCode() : 0);
        hashCode = hashCode2;
        return hashCode2;
    }
}
