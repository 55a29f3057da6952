/*
 * Immutable Wire protobuf message with a request id, an integer error code, an int32 Clubid, an
 * int32 OpType and an int64 Buzzid; it has no repeated fields. The public five-argument
 * constructor and Builder.build() both reach the private constructor, which stores every value as
 * given. equals and hashCode cover the same five fields. The hash is cached in the field inherited
 * from Message, and Builder(message) seeds a builder from an existing message.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ResponseStickyBuzz extends Message
{

    /**
     * These defaults are not applied by this class, so an unset field stays null. DEFAULT_BUZZID
     * is a Long to match Buzzid: Long.equals never matches an Integer 0.
     */
    public static final Integer DEFAULT_ERRORCODE = 0;
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = 0;
    public static final Integer DEFAULT_OPTYPE = 0;
    public static final Long DEFAULT_BUZZID = 0L;
    /**
     * Tags 1 to 5 identify fields on the wire and must match the peer's schema. Changing Buzzid
     * from INT64 to INT32 would lose its upper bits.
     */
    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag=2, type=Message.Datatype.INT32)
    public final Integer ErrorCode;
    @ProtoField(tag=3, type=Message.Datatype.INT32)
    public final Integer Clubid;
    @ProtoField(tag=4, type=Message.Datatype.INT32)
    public final Integer OpType;
    @ProtoField(tag=5, type=Message.Datatype.INT64)
    public final Long Buzzid;
    private static final long serialVersionUID = 0L;

    public ResponseStickyBuzz(String requestId, Integer errorCode, Integer clubid, Integer opType, Long buzzid) {
        // A fresh Builder is passed on, so no state from an earlier builder comes along.
        this(new Builder(), requestId, errorCode, clubid, opType, buzzid);
    }

    /**
     * With no list fields, nothing needs immutableCopyOf. String, Integer and Long are immutable,
     * so the values are stored directly.
     */
    private ResponseStickyBuzz(Builder builder, String requestId, Integer errorCode, Integer clubid, Integer opType, Long buzzid) {
        super(builder);
        RequestId = requestId;
        ErrorCode = errorCode;
        Clubid = clubid;
        OpType = opType;
        Buzzid = buzzid;
    }

    ResponseStickyBuzz(Builder builder)
    {
        this(builder, builder.RequestId, builder.ErrorCode, builder.Clubid, builder.OpType, builder.Buzzid);
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag;
        if(obj == this)
        {
            flag = true;
        } else
        if(!(obj instanceof ResponseStickyBuzz))
        {
            flag = false;
        } else
        {
            ResponseStickyBuzz other = (ResponseStickyBuzz)obj;
            // The same five fields feed hashCode, so equal messages always hash alike. Buzzid is
            // compared as a Long, so it must be built with a Long value.
            if(equals(RequestId, other.RequestId) && equals(ErrorCode, other.ErrorCode) && equals(Clubid, other.Clubid) && equals(OpType, other.OpType) && equals(Buzzid, other.Buzzid))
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
        // Zero means "not computed yet"; a message whose hash is truly 0 recomputes it on each
        // call, with the same result.
        if(result == 0)
        {
            int requestIdHash;
            int afterRequestId;
            int errorCodeHash;
            int afterErrorCode;
            int clubidHash;
            int afterClubid;
            int opTypeHash;
            int afterOpType;
            int buzzidHash;
            int combined;
            if(RequestId != null)
                requestIdHash = RequestId.hashCode();
            else
                requestIdHash = 0;
            // Fields are folded as h = h * 37 + fieldHash in declaration order. This multiply is
            // that step taken early, so ErrorCode is added without another 37.
            afterRequestId = requestIdHash * 37;
            if(ErrorCode != null)
                errorCodeHash = ErrorCode.hashCode();
            else
                errorCodeHash = 0;
            afterErrorCode = errorCodeHash + afterRequestId;
            if(Clubid != null)
                clubidHash = Clubid.hashCode();
            else
                clubidHash = 0;
            afterClubid = clubidHash + afterErrorCode * 37;
            if(OpType != null)
                opTypeHash = OpType.hashCode();
            else
                opTypeHash = 0;
            afterOpType = opTypeHash + afterClubid * 37;
            // Long.hashCode XORs the high and low 32 bits of Buzzid, so the full 64-bit value
            // affects the hash.
            if(Buzzid != null)
                buzzidHash = Buzzid.hashCode();
            else
                buzzidHash = 0;
            // Example: RequestId null, ErrorCode 0, Clubid 2, OpType 1 and Buzzid 0 give 0, 0, 2,
            // then 1 + 2*37 = 75, then 0 + 75*37 = 2775.
            combined = buzzidHash + afterOpType * 37;
            result = combined;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<ResponseStickyBuzz>
    {

        public String RequestId;
        public Integer ErrorCode;
        public Integer Clubid;
        public Integer OpType;
        public Long Buzzid;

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

        public final Builder Clubid(Integer clubid)
        {
            Clubid = clubid;
            return this;
        }

        public final Builder OpType(Integer opType)
        {
            OpType = opType;
            return this;
        }

        public final Builder Buzzid(Long buzzid)
        {
            // The value is stored as given, with no range check, in the same way as every other
            // setter here.
            Buzzid = buzzid;
            return this;
        }

        @Override
        public final ResponseStickyBuzz build()
        {
            // build only reads the current builder fields and leaves them in place, so the builder
            // can be reused.
            return new ResponseStickyBuzz(this);
        }

        public Builder()
        {
        }

        public Builder(ResponseStickyBuzz message)
        {
            super(message);
            // A null message leaves all fields null; otherwise all five immutable values are
            // shared with the source message.
            if(message != null)
            {
                RequestId = message.RequestId;
                ErrorCode = message.ErrorCode;
                Clubid = message.Clubid;
                OpType = message.OpType;
                Buzzid = message.Buzzid;
            }
        }
    }
}
