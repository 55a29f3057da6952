/*
 * Builder for BlackListResponse that collects an optional request id and a list of user ids. Its
 * build() passes the builder straight to the package-private BlackListResponse constructor without
 * a required-field check, because neither field is marked REQUIRED.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class BlackListResponse$Builder extends Message.Builder<BlackListResponse>
{
    public ByteString RequestId;
    public List<Integer> UserId;

    public BlackListResponse$Builder() {
    }

    public BlackListResponse$Builder(final BlackListResponse TBlackListResponse) {
        super(TBlackListResponse);
        if (TBlackListResponse != null) {
            this.RequestId = TBlackListResponse.RequestId;
            // The id list is copied into a new ArrayList so edits made through this builder never
            // reach the source message. RequestId is shared as is.
            this.UserId = (TBlackListResponse.UserId == null ? null : new java.util.ArrayList<>(TBlackListResponse.UserId));
        }
    }

    public final BlackListResponse$Builder RequestId(final ByteString requestId) {
        this.RequestId = requestId;
        return this;
    }

    public final BlackListResponse$Builder UserId(final List<Integer> list) {
        this.UserId = list;
        return this;
    }

    @Override
    public final BlackListResponse build() {
        return new BlackListResponse(this);
    }

}
