/*
 * An immutable Wire protobuf message with the same three fields as ResponsePoiInfo (request id,
 * error code and a repeated Poi list), built only from ResponsePoiList$Builder. Equality and
 * hashing use all three fields in tag order.
 */
package bee.club.cmd;

import PBData.bee_club_db.Poi;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponsePoiList extends Message {
    /**
     * Defaults for absent fields, kept for readers; the constructor does not replace a null with
     * them.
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
     * The scalar fields are copied by reference, while the list is wrapped with the base class's
     * immutableCopyOf, so the builder's own list can change afterwards without touching this
     * message.
     */
    ResponsePoiList(ResponsePoiList$Builder builder) {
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
        } else if(!(other instanceof ResponsePoiList)) {
            equal = false;
        } else {
            ResponsePoiList list = (ResponsePoiList)other;
            if(!this.equals(this.RequestId, list.RequestId) || !this.equals(this.ErrorCode, list.ErrorCode) || !this.equals(this.PoiInfo, list.PoiInfo)) {
                equal = false;
            }
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        // The inherited hashCode field caches the result, and 0 stands for "not computed", so a
        // true hash of 0 is recomputed on each call.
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

            // For example, RequestId null, ErrorCode 3 and an empty PoiInfo (hash 1) give 0, then
            // (0+3)*37=111, then 1+111=112; int arithmetic wraps on overflow.
            result = fieldHash + partial;
            this.hashCode = result;
        }

        return result;
    }
}
