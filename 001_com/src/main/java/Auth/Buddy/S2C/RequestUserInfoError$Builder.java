/*
 * Builds a RequestUserInfoError from an optional RequestId and a required ExistenceStatus. build()
 * rejects the result while Error is still null.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

public final class RequestUserInfoError$Builder
        extends Message.Builder<RequestUserInfoError> {
    public Integer RequestId;
    public ExistenceStatus Error;

    public RequestUserInfoError$Builder() {
    }

    /**
     * Seeds both fields from an existing message so that only one needs changing; a null message
     * leaves both null.
     */
    public RequestUserInfoError$Builder(RequestUserInfoError message) {
        super(message);
        if (message == null) {
            return;
        }
        this.RequestId = message.RequestId;
        this.Error = message.Error;
    }

    public final RequestUserInfoError$Builder RequestId(Integer n) {
        this.RequestId = n;
        return this;
    }

    public final RequestUserInfoError$Builder Error(ExistenceStatus existenceStatus) {
        this.Error = existenceStatus;
        return this;
    }

    @Override
    public final RequestUserInfoError build() {
        checkRequiredFields();
        return new RequestUserInfoError(this);
    }
}
