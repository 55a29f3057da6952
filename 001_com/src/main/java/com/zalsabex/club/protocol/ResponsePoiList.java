/*
 * Immutable Wire protobuf message that carries a request id, an integer error code and a repeated
 * list of Poi records from PBData.bee_club_db. The public constructor and Builder.build() both
 * reach the private constructor, which stores the list through immutableCopyOf. equals and
 * hashCode cover the same three fields, and the hash is kept in the field inherited from Message.
 * Builder(message) copies an existing message into a builder for editing.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.Poi;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponsePoiList extends Message
{

    /**
     * These defaults are not applied by this class; an unset field stays null and callers fall
     * back to these values.
     */
    public static final Integer DEFAULT_ERRORCODE = 0;
    public static final String DEFAULT_REQUESTID = "";
    public static final List<Poi> DEFAULT_POIINFO = Collections.emptyList();
    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag=2, type=Message.Datatype.INT32)
    public final Integer ErrorCode;
    /**
     * The repeated field has no Datatype, so each Poi travels as an embedded message. Tags 1 to 3
     * must match the peer's schema.
     */
    @ProtoField(tag=3, label=Message.Label.REPEATED)
    public final List<Poi> PoiInfo;
    private static final long serialVersionUID = 0L;

    public ResponsePoiList(String requestId, Integer errorCode, List<Poi> poiInfo) {
        // A fresh Builder is passed on, so the message starts without any earlier builder state.
        this(new Builder(), requestId, errorCode, poiInfo);
    }

    private ResponsePoiList(Builder builder, String requestId, Integer errorCode, List<Poi> poiInfo) {
        super(builder);
        RequestId = requestId;
        ErrorCode = errorCode;
        // immutableCopyOf keeps later changes to a caller's list from reaching this message's
        // PoiInfo.
        PoiInfo = ResponsePoiList.immutableCopyOf(poiInfo);
    }

    ResponsePoiList(Builder builder)
    {
        this(builder, builder.RequestId, builder.ErrorCode, builder.PoiInfo);
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag;
        if(obj == this)
        {
            flag = true;
        } else
        if(!(obj instanceof ResponsePoiList))
        {
            flag = false;
        } else
        {
            ResponsePoiList other = (ResponsePoiList)obj;
            // List equality is element by element and in order, so the same Poi entries in a
            // different order make two messages unequal.
            if(equals(RequestId, other.RequestId) && equals(ErrorCode, other.ErrorCode) && equals(PoiInfo, other.PoiInfo))
                flag = true;
            else
                flag = false;
        }
        return flag;
    }

    @Override
    public final int hashCode()
    {
        // Computed once and cached in the inherited hashCode field
        int result = hashCode;
        // Zero means "not computed yet"; a genuine hash of 0 is simply recomputed on every call.
        if(result == 0)
        {
            int requestIdHash;
            int afterRequestId;
            int errorCodeHash;
            int afterErrorCode;
            if(RequestId != null)
                requestIdHash = RequestId.hashCode();
            else
                requestIdHash = 0;
            afterRequestId = requestIdHash * 37;
            if(ErrorCode != null)
                errorCodeHash = ErrorCode.hashCode();
            else
                errorCodeHash = 0;
            afterErrorCode = errorCodeHash + afterRequestId;
            int poiInfoHash;
            int combined;
            // A null list hashes as 1, matching an empty List, so null and empty PoiInfo hash
            // alike.
            if(PoiInfo != null)
                poiInfoHash = PoiInfo.hashCode();
            else
                poiInfoHash = 1;
            // Example: RequestId null, ErrorCode 3 and an empty PoiInfo give 0*37 = 0, then 0 + 3
            // = 3, then 1 + 3*37 = 112.
            combined = poiInfoHash + afterErrorCode * 37;
            result = combined;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<ResponsePoiList>
    {

        public String RequestId;
        public Integer ErrorCode;
        public List<Poi> PoiInfo;

        public final Builder RequestId(String requestId)
        {
            RequestId = requestId;
            return this;
        }

        public final Builder ErrorCode(Integer errorCode)
        {
            ErrorCode = errorCode;
            return this;
        }

        public final Builder PoiInfo(List<Poi> poiInfo)
        {
            // The list goes through checkForNulls and is held by reference until build passes it
            // to immutableCopyOf.
            PoiInfo = checkForNulls(poiInfo);
            return this;
        }

        @Override
        public final ResponsePoiList build()
        {
            // build only reads the builder's current fields, so the builder can be changed and
            // built again.
            return new ResponsePoiList(this);
        }

        public Builder()
        {
        }

        public Builder(ResponsePoiList message)
        {
            super(message);
            // A null message leaves all fields null. Otherwise the list goes through copyOf and
            // the scalars are shared immutable objects.
            if(message != null)
            {
                RequestId = message.RequestId;
                ErrorCode = message.ErrorCode;
                PoiInfo = ResponsePoiList.copyOf(message.PoiInfo);
            }
        }
    }
}
