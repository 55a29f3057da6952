/*
 * Holds just a request id; build() passes this builder to the GetLevelRule constructor.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

public final class GetLevelRule$Builder extends Message.Builder<GetLevelRule> {
    public String RequestId;

    public GetLevelRule$Builder() {
    }

    /**
     * A null message leaves RequestId null.
     */
    public GetLevelRule$Builder(GetLevelRule message) {
        super(message);
        if (message != null) {
            this.RequestId = message.RequestId;
        }
    }

    public final GetLevelRule build() {
        return new GetLevelRule(this);
    }

    public final GetLevelRule$Builder RequestId(String string) {
        this.RequestId = string;
        return this;
    }
}
