/*
 * Immutable response message with a request id, error code and repeated Poi field, made from
 * ResponsePoiInfo$Builder. Its field tags and types match ResponsePoiList, so both encode the same
 * way, yet the class check in equals keeps one from ever equalling the other. The hash is cached
 * after first use.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.Poi;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponsePoiInfo extends Message {

    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_ERRORCODE = 0;
    public static final List<Poi> DEFAULT_POIINFO = Collections.emptyList();
    
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer ErrorCode;
    /**
     * Repeated Poi field under tag 3. The constructor stores the result of immutableCopyOf on the
     * builder's list.
     */
    @ProtoField(label = Label.REPEATED, tag = 3)
    public final List<Poi> PoiInfo;

    ResponsePoiInfo(ResponsePoiInfo$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ErrorCode = builder.ErrorCode;
        this.PoiInfo = immutableCopyOf(builder.PoiInfo);
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof ResponsePoiInfo)) {
            return false;
        } else {
            ResponsePoiInfo that = (ResponsePoiInfo)other;
            return equals(this.RequestId, that.RequestId) && equals(this.ErrorCode, that.ErrorCode) && equals(this.PoiInfo, that.PoiInfo);
        }
    }

    // Computed once and cached in the inherited hashCode field.
    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            int requestIdHash = this.RequestId != null?this.RequestId.hashCode():0;
            byte seed = 0;
            // Example: ErrorCode 2, a null RequestId and an empty Poi list give acc 74, plus the
            // empty list's hash of 1, so 75.
            int acc = ((seed + requestIdHash) * 37 + (this.ErrorCode != null?this.ErrorCode.hashCode():0)) * 37;
            int lastHash = 0;
            if(this.PoiInfo != null) {
                lastHash = this.PoiInfo.hashCode();
            }

            result = acc + lastHash;
            this.hashCode = result;
        }

        return result;
    }


}
