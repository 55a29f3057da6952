/*
 * An immutable Wire protobuf message holding a request id, an error code and a repeated list of
 * Poi records, filled in from ResponsePoiInfo$Builder through build. Equality and hashing cover
 * exactly these three fields.
 */
package bee.club.cmd;

import PBData.bee_club_db.Poi;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponsePoiInfo extends Message {
    /**
     * These are default values for a reader to use when a field is unset; the constructor stores
     * nulls as given and never applies them.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_ERRORCODE = Integer.valueOf(0);
    public static final List<Poi> DEFAULT_POIINFO = Collections.emptyList();
    @ProtoField(
            tag = 1,
            type = Message.Datatype.STRING
    )
    public final String RequestId;
    @ProtoField(
            tag = 2,
            type = Message.Datatype.INT32
    )
    public final Integer ErrorCode;
    @ProtoField(
            tag = 3,
            label = Message.Label.REPEATED
    )
    public final List<Poi> PoiInfo;

    /**
     * The fields are taken from the builder as they are, but the list passes through the base
     * class's immutableCopyOf, so later changes to the builder's list do not show here.
     */
    ResponsePoiInfo(ResponsePoiInfo$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ErrorCode = builder.ErrorCode;
        this.PoiInfo = immutableCopyOf(builder.PoiInfo);
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if(other == this) {
            equal = true;
        } else if(!(other instanceof ResponsePoiInfo)) {
            equal = false;
        } else {
            ResponsePoiInfo info = (ResponsePoiInfo)other;
            if(!this.equals(this.RequestId, info.RequestId) || !this.equals(this.ErrorCode, info.ErrorCode) || !this.equals(this.PoiInfo, info.PoiInfo)) {
                equal = false;
            }
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // message whose real hash is 0 recomputes it on every call.
        int result = this.hashCode;
        if(result == 0) {
            byte defaultHash = 0;
            int partial;
            int fieldHash;
            if(this.RequestId != null) {
                fieldHash = this.RequestId.hashCode();
            } else {
                fieldHash = 0;
            }

            partial = fieldHash * 37;
            if(this.ErrorCode != null) {
                fieldHash = this.ErrorCode.hashCode();
            } else {
                fieldHash = 0;
            }

            partial = (partial + fieldHash) * 37;
            if(this.PoiInfo != null) {
                fieldHash = this.PoiInfo.hashCode();
            } else {
                fieldHash = defaultHash;
            }

            // For example, RequestId null, ErrorCode 1 and an empty PoiInfo (hash 1) give 0, then
            // (0+1)*37=37, then 1+37=38; int overflow wraps silently.
            result = fieldHash + partial;
            this.hashCode = result;
        }

        return result;
    }
}
