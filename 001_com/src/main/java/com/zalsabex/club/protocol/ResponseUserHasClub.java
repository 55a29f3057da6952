/*
 * Immutable Wire protobuf message that carries a request id, an integer error code and a repeated
 * list of UserClub entries named Result. The public constructor and Builder.build() both reach the
 * private constructor, which stores the list through immutableCopyOf. equals and hashCode cover
 * the same three fields, and the hash is cached in the field inherited from Message.
 * Builder(message) copies an existing message into a builder for editing.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseUserHasClub extends Message
{

    /**
     * These defaults are not applied here; an unset field stays null, and callers substitute these
     * values.
     */
    public static final Integer DEFAULT_ERRORCODE = 0;
    public static final String DEFAULT_REQUESTID = "";
    public static final List<UserClub> DEFAULT_RESULT = Collections.emptyList();
    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag=2, type=Message.Datatype.INT32)
    public final Integer ErrorCode;
    /**
     * The repeated field has no Datatype, so each UserClub is encoded as an embedded message. Tag
     * 3 must match the peer's schema.
     */
    @ProtoField(tag=3, label=Message.Label.REPEATED)
    public final List<UserClub> Result;
    private static final long serialVersionUID = 0L;

    public ResponseUserHasClub(String requestId, Integer errorCode, List<UserClub> result) {
        // A fresh Builder is passed on, so no state from an earlier builder is carried in.
        this(new Builder(), requestId, errorCode, result);
    }

    private ResponseUserHasClub(Builder builder, String requestId, Integer errorCode, List<UserClub> result) {
        super(builder);
        RequestId = requestId;
        ErrorCode = errorCode;
        // immutableCopyOf keeps later edits to the caller's list from changing Result.
        Result = ResponseUserHasClub.immutableCopyOf(result);
    }

    ResponseUserHasClub(Builder builder)
    {
        this(builder, builder.RequestId, builder.ErrorCode, builder.Result);
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag;
        if(obj == this)
        {
            flag = true;
        } else
        if(!(obj instanceof ResponseUserHasClub))
        {
            flag = false;
        } else
        {
            ResponseUserHasClub other = (ResponseUserHasClub)obj;
            // List equality is ordered, so the same UserClub entries in another order make the
            // messages unequal.
            if(equals(RequestId, other.RequestId) && equals(ErrorCode, other.ErrorCode) && equals(Result, other.Result))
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
        int cached = hashCode;
        // Zero means "not computed yet"; a message whose hash is truly 0 recomputes it on each
        // call.
        if(cached == 0)
        {
            int requestIdHash;
            int afterRequestId;
            int errorCodeHash;
            int afterErrorCode;
            int resultHash;
            int combined;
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
            // A null Result hashes as 1, the same as an empty List, so both cases agree.
            if(Result != null)
                resultHash = Result.hashCode();
            else
                resultHash = 1;
            // Example: RequestId null, ErrorCode 2 and an empty Result give 0, then 2, then 1 +
            // 2*37 = 75.
            combined = resultHash + afterErrorCode * 37;
            cached = combined;
            hashCode = cached;
        }
        return cached;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<ResponseUserHasClub>
    {

        public String RequestId;
        public Integer ErrorCode;
        public List<UserClub> Result;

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

        public final Builder Result(List<UserClub> result)
        {
            // The list goes through checkForNulls and is kept by reference until build passes it
            // to immutableCopyOf.
            Result = checkForNulls(result);
            return this;
        }

        @Override
        public final ResponseUserHasClub build()
        {
            // build only reads the builder's current fields, leaving the builder reusable.
            return new ResponseUserHasClub(this);
        }

        public Builder()
        {
        }

        public Builder(ResponseUserHasClub message)
        {
            super(message);
            // A null message leaves all fields null. Otherwise Result goes through copyOf and the
            // scalars are shared immutable values.
            if(message != null)
            {
                RequestId = message.RequestId;
                ErrorCode = message.ErrorCode;
                Result = ResponseUserHasClub.copyOf(message.Result);
            }
        }
    }
}
