/*
 * Holds a protobuf request with a string request id and a repeated int64 list of nearby buzz ids,
 * constructed only from GetNearbyBuzz$Builder. equals compares both fields together, and hashCode
 * mixes them with multiplier 37.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetNearbyBuzz extends Message {

    /**
     * These defaults are not read by the constructor; fields left unset on the builder stay null.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final List<Long> DEFAULT_NEARBYBUZZIDS = Collections.emptyList();
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REPEATED)
    public final List<Long> NearbyBuzzIds;

    GetNearbyBuzz(GetNearbyBuzz$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        // The list is routed through immutableCopyOf instead of being assigned directly.
        this.NearbyBuzzIds = immutableCopyOf(builder.NearbyBuzzIds);
    }

    public final boolean equals(Object object) {
        boolean result = true;
        if (object == this) {
            result = true;
        } else if (!(object instanceof GetNearbyBuzz)) {
            result = false;
        } else if (!equals(this.RequestId, ((GetNearbyBuzz) object).RequestId)
                || !equals(this.NearbyBuzzIds, ((GetNearbyBuzz) object).NearbyBuzzIds)
        ) {
            result = false;
        }
        return result;
    }

    public final int hashCode() {
        int hash = this.hashCode;
        if (hash == 0) {
            hash = this.RequestId != null ? this.RequestId.hashCode() : 0;
            int n = this.NearbyBuzzIds != null ? this.NearbyBuzzIds.hashCode() : 0;
            // Computes RequestId*37 + NearbyBuzzIds, with null as 0. For example, a null id and
            // the list [7] (list hash 31*1+7 = 38) give 38. A zero result is recomputed on each
            // call, since 0 marks the cache as empty.
            hash = hash * 37 + n;
            this.hashCode = hash;
        }
        return hash;
    }

}
