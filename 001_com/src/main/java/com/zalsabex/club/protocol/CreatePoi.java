/*
 * Immutable Wire protobuf request that pairs a request id with an embedded Poi message at tag 2.
 * It is created from CreatePoi$Builder or from the public two-argument constructor with a fresh
 * builder.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.Poi;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CreatePoi extends Message {
    public static final String DEFAULT_REQUESTID = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String RequestId;
    /**
     * No datatype is given, so tag 2 is encoded as an embedded Poi message.
     */
    @ProtoField(tag = 2)
    public final Poi PoiInfo;

    CreatePoi(CreatePoi$Builder builder) {
        this(builder, builder.RequestId, builder.PoiInfo);
    }

    public CreatePoi(String requestId, Poi poiInfo) {
        this(new CreatePoi$Builder(), requestId, poiInfo);
    }

    CreatePoi(CreatePoi$Builder builder, String requestId, Poi poiInfo) {
        super(builder);
        this.RequestId = requestId;
        this.PoiInfo = poiInfo;
    }

    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof CreatePoi)) {
            return false;
        } else {
            CreatePoi poi = (CreatePoi)other;
            return this.equals(this.RequestId, poi.RequestId) && this.equals(this.PoiInfo, poi.PoiInfo);
        }
    }

    /**
     * The hash is RequestId hash * 37 + PoiInfo hash, with nulls counting 0. With both fields null
     * the result is 0, which matches the not-yet-computed marker, so it is recomputed on each
     * call.
     */
    public final int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            int lastHash = 0;
            int partial;
            if(this.RequestId != null) {
                partial = this.RequestId.hashCode();
            } else {
                partial = 0;
            }

            partial *= 37;
            if(this.PoiInfo != null) {
                lastHash = this.PoiInfo.hashCode();
            }

            this.hashCode = partial + lastHash;
            result = this.hashCode;
        }

        return result;
    }
}
