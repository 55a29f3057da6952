/*
 * Builder for DeleteBuddyError. It takes the user id, which build() requires, and an optional
 * ExistenceStatusB error value, then builds the immutable message. Setters chain by returning the
 * builder.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

public final class DeleteBuddyError$Builder extends Message.Builder<DeleteBuddyError> {

    public Integer UserId;
    public ExistenceStatusB Error;

    public DeleteBuddyError$Builder() {
    }

    public DeleteBuddyError$Builder(DeleteBuddyError message) {
        super(message);
        // A null source leaves both fields null.
        if (message == null) return;
        this.UserId = message.UserId;
        this.Error = message.Error;
    }

    public final DeleteBuddyError$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    public final DeleteBuddyError$Builder Error(ExistenceStatusB Error) {
        this.Error = Error;
        return this;
    }

    @Override
    public final DeleteBuddyError build() {
        // Fails with an exception if UserId is null; a null Error is allowed.
        checkRequiredFields();
        return new DeleteBuddyError(this);
    }
}
