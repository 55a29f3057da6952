/*
 * Gathers a list of RequestUserInfoResult entries, a long RequestId and an int Error code. build()
 * runs no required-field check, since none of the message's fields is labeled REQUIRED.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

import java.util.List;

public final class RequestUserInfoListResult$Builder
        extends Message.Builder<RequestUserInfoListResult> {
    public List<RequestUserInfoResult> UserInfos;
    public Long RequestId;
    public Integer Error;

    public RequestUserInfoListResult$Builder() {
    }

    public RequestUserInfoListResult$Builder(RequestUserInfoListResult message) {
        super(message);
        if (message == null) {
            return;
        }
        // A fresh ArrayList lets callers add or remove entries here without touching the source
        // message's list. The entries themselves are still shared.
        this.UserInfos = (message.UserInfos == null ? null : new java.util.ArrayList<>(message.UserInfos));
        this.RequestId = message.RequestId;
        this.Error = message.Error;
    }

    /**
     * Keeps the caller's list reference, so changes the caller makes to that list afterwards are
     * visible to this builder.
     */
    public final RequestUserInfoListResult$Builder UserInfos(List<RequestUserInfoResult> list) {
        this.UserInfos = list;
        return this;
    }

    public final RequestUserInfoListResult$Builder RequestId(Long l) {
        this.RequestId = l;
        return this;
    }

    public final RequestUserInfoListResult$Builder Error(Integer n) {
        this.Error = n;
        return this;
    }

    @Override
    public final RequestUserInfoListResult build() {
        return new RequestUserInfoListResult(this);
    }
}
