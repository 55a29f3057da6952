/*
 * Immutable Wire protobuf message holding a request id and a repeated list of 64-bit nearby buzz
 * ids. Both the public constructor and the builder route through a private constructor, which
 * passes the list through Message.immutableCopyOf. equals compares the id and the list in order,
 * and hashCode caches a 37-based combination of the two.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetNearbyBuzz extends Message
{
    public static final String    DEFAULT_REQUESTID = "";
    /**
     * Assigned in the static block at the end of the class, which runs during class initialization
     * before any code can read it.
     */
    public static final List<Long> DEFAULT_NEARBYBUZZIDS;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    /**
     * Tag 2 with REPEATED INT64 fixes the encoding peers expect; changing it breaks compatibility.
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 2, type = Message.Datatype.INT64)
    public final List<Long> NearbyBuzzIds;
    
    public GetNearbyBuzz(final String RequestId, final List<Long> NearbyBuzzIds) {
        // The new builder only satisfies the base constructor.
        this(new GetNearbyBuzz$Builder(), RequestId, NearbyBuzzIds);
    }

    private GetNearbyBuzz(GetNearbyBuzz$Builder builder, final String RequestId, final List<Long> NearbyBuzzIds) {
        super(builder);
        this.RequestId = RequestId;
        this.NearbyBuzzIds = Message.<Long>immutableCopyOf(NearbyBuzzIds);
    }
    
    GetNearbyBuzz(final GetNearbyBuzz$Builder builder)
    {
        this(builder, builder.RequestId, builder.NearbyBuzzIds);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GetNearbyBuzz)) {
            return false;
        }
        final GetNearbyBuzz getNearbyBuzz = (GetNearbyBuzz)o;
        // List equality is ordered, so the same ids in another order give unequal messages.
        return this.equals(this.RequestId, getNearbyBuzz.RequestId) && this.equals(this.NearbyBuzzIds, getNearbyBuzz.NearbyBuzzIds);
    }
    
    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // Zero means not computed; a message whose hash really is 0 is recomputed on every call.
        if (hashCode == 0) {
            if (this.RequestId != null) {
                hashCode = this.RequestId.hashCode();
            }
            else {
                hashCode = 0;
            }
            // Starts at 1, the hash of an empty List, so a null list and an empty one give the
            // same value.
            int n2 = 1;
            if (this.NearbyBuzzIds != null) {
                n2 = this.NearbyBuzzIds.hashCode();
            }
            // Example: RequestId null and ids [7] give a list hash of 31*1+7 = 38, so the result
            // is 0*37+38 = 38.
            hashCode = hashCode * 37 + n2;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
    
    static {
        // Collections.emptyList() returns an immutable list, so the shared default can't be
        // altered through this constant.
        DEFAULT_NEARBYBUZZIDS = Collections.emptyList();
    }
}
