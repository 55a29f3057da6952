package Auth.Buddy.S2C;

import com.squareup.wire.Message;

/**
 * Builder for DeleteBuddyError; only UserId is required.
 */
public final class DeleteBuddyErrorBuilder extends Message.Builder<DeleteBuddyError> {

    public Integer UserId;
    public ExistenceStatusB Error;

    public DeleteBuddyErrorBuilder() {
    }

    /**
     * Copy constructor; a null message leaves both fields null.
     */
    public DeleteBuddyErrorBuilder(DeleteBuddyError message) {
        super(message);
        if (message == null) return;
        this.UserId = message.UserId;
        this.Error = message.Error;
    }

    public final DeleteBuddyErrorBuilder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    public final DeleteBuddyErrorBuilder Error(ExistenceStatusB Error) {
        this.Error = Error;
        return this;
    }

    @Override
    public final DeleteBuddyError build() {
        // Throws if UserId is null; an unset Error is allowed.
        checkRequiredFields();
        return new DeleteBuddyError(this);
    }
}
