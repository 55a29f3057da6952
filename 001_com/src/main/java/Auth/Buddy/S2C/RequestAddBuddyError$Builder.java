/*
 * Builds a RequestAddBuddyError from a UserId and an optional nested error of the same type, and
 * build() checks the required UserId.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

public final class RequestAddBuddyError$Builder
        extends Message.Builder<RequestAddBuddyError> {
    public Integer UserId;
    public RequestAddBuddyError Error;

    public RequestAddBuddyError$Builder() {
    }

    /**
     * Copies both field references, so the nested Error message is shared with the source rather
     * than duplicated.
     */
    public RequestAddBuddyError$Builder(RequestAddBuddyError message) {
        super(message);
        if (message == null) {
            return;
        }
        this.UserId = message.UserId;
        this.Error = message.Error;
    }

    public final RequestAddBuddyError$Builder UserId(Integer n) {
        this.UserId = n;
        return this;
    }

    public final RequestAddBuddyError$Builder Error(RequestAddBuddyError requestAddBuddyError) {
        this.Error = requestAddBuddyError;
        return this;
    }

    @Override
    public final RequestAddBuddyError build() {
        checkRequiredFields();
        return new RequestAddBuddyError(this);
    }
}
