/*
 * Gathers a request id and a list of nearby buzz ids, and build() passes this builder to the
 * GetNearbyBuzz constructor.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

import java.util.List;

public final class GetNearbyBuzz$Builder extends Message.Builder<GetNearbyBuzz> {
    public List<Long> NearbyBuzzIds;
    public String RequestId;

    public GetNearbyBuzz$Builder() {
    }

    public GetNearbyBuzz$Builder(GetNearbyBuzz message) {
        super(message);
        if (message != null) {
            this.RequestId = message.RequestId;
            // Copies the list into a new ArrayList, so builder edits never reach the source
            // message; a null list remains null.
            this.NearbyBuzzIds = (message.NearbyBuzzIds == null ? null : new java.util.ArrayList<>(message.NearbyBuzzIds));
        }
    }

    public final GetNearbyBuzz build() {
        return new GetNearbyBuzz(this);
    }

    /**
     * Keeps a reference to the caller's list; changes the caller makes before build() are visible
     * to the built message.
     */
    public final GetNearbyBuzz$Builder NearbyBuzzIds(List<Long> list) {
        this.NearbyBuzzIds = list;
        return this;
    }

    public final GetNearbyBuzz$Builder RequestId(String string) {
        this.RequestId = string;
        return this;
    }
}
