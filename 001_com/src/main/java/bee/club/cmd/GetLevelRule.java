/*
 * Wraps a single string request id as a protobuf message built through GetLevelRule$Builder.
 * equals and hashCode depend on that one field only.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetLevelRule extends Message {

    public static final String DEFAULT_REQUESTID = "";
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;

    GetLevelRule(GetLevelRule$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
    }

    public final boolean equals(Object object) {
        boolean result = true;
        if (object == this) {
            result = true;
        } else if (!(object instanceof GetLevelRule)) {
            result = false;
        } else if (!equals(this.RequestId, ((GetLevelRule) object).RequestId)) {
            result = false;
        }
        return result;
    }

    public final int hashCode() {
        int hash = this.hashCode;
        if (hash == 0) {
            // The hash is simply RequestId's hash: "a" gives 97. A null id, or any string hashing
            // to 0, gives 0, which is never cached, so it is recomputed on every call.
            hash = this.RequestId != null ? this.RequestId.hashCode() : 0;
            this.hashCode = hash;
        }
        return hash;
    }
}
