/*
 * Immutable protobuf message carrying a request id (tag 1), an int32 error code (tag 2), an int32
 * club id (tag 3), int64 buzz and comment ids (tags 4 and 5) and an int32 comment type (tag 6),
 * serialized by Wire from the @ProtoField annotations. It can be made directly through the
 * six-argument constructor or through the builder, and both paths store the values unchanged.
 * equals and hashCode cover all six fields, with the hash cached after its first computation.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ResponseBuzzCommon extends Message
{
    /**
     * These constants are only declared; the constructors never fall back to them.
     */
    public static final String DEFAULT_REQUESTID = "";
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_ERRORCODE = Integer.valueOf(0);
    public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);
    public static final Long DEFAULT_BUZZID = Long.valueOf(0L);
    public static final Long DEFAULT_COMMENTID = Long.valueOf(0L);
    public static final Integer DEFAULT_COMMENTTYPE = Integer.valueOf(0);

    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag=2, type=Message.Datatype.INT32)
    public final Integer ErrorCode;

    @ProtoField(tag=3, type=Message.Datatype.INT32)
    public final Integer ClubId;

    /**
     * INT64 on the wire, held as a boxed Long so an absent value can stay null.
     */
    @ProtoField(tag=4, type=Message.Datatype.INT64)
    public final Long BuzzId;

    @ProtoField(tag=5, type=Message.Datatype.INT64)
    public final Long CommentId;

    @ProtoField(tag=6, type=Message.Datatype.INT32)
    public final Integer CommentType;

    public ResponseBuzzCommon(String RequestId, Integer ErrorCode, Integer ClubId, Long BuzzId, Long CommentId, Integer CommentType) {
        // Passing a new empty builder lets both construction paths share the constructor that
        // calls super(builder).
        this(new ResponseBuzzCommon$Builder(), RequestId, ErrorCode, ClubId, BuzzId, CommentId, CommentType);
    }

    ResponseBuzzCommon(ResponseBuzzCommon$Builder builder, String RequestId, Integer ErrorCode, Integer ClubId, Long BuzzId, Long CommentId, Integer CommentType) {
        super(builder);
        this.RequestId = RequestId;
        this.ErrorCode = ErrorCode;
        this.ClubId = ClubId;
        this.BuzzId = BuzzId;
        this.CommentId = CommentId;
        this.CommentType = CommentType;
    }

    ResponseBuzzCommon(ResponseBuzzCommon$Builder builder) {
        this(builder, builder.RequestId, builder.ErrorCode, builder.ClubId, builder.BuzzId, builder.CommentId, builder.CommentType);
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this) {
            return true;
        }
        // Also returns false for null, since instanceof fails on null.
        if (!(other instanceof ResponseBuzzCommon)) {
            return false;
        }
        ResponseBuzzCommon o = (ResponseBuzzCommon)other;
        return (equals(this.RequestId, o.RequestId)) && (equals(this.ErrorCode, o.ErrorCode)) && (
        equals(this.ClubId, o.ClubId)) && (equals(this.BuzzId, o.BuzzId)) && (
        equals(this.CommentId, o.CommentId)) && (equals(this.CommentType, o.CommentType));
    }

    @Override
    public final int hashCode()
    {
        int result = this.hashCode;
        // 0 marks the hash as not computed; a message with all six fields null hashes to 0 at each
        // step and so is recomputed on every call.
        if (result == 0) {
            result = this.RequestId != null ? this.RequestId.hashCode() : 0;
            result = result * 37 + (this.ErrorCode != null ? this.ErrorCode.hashCode() : 0);
            result = result * 37 + (this.ClubId != null ? this.ClubId.hashCode() : 0);
            // Long.hashCode folds the high and low 32 bits; e.g. ClubId 2, BuzzId 7, all else null
            // gives 0, 0, 2, then 2*37+7=81, 81*37=2997 and 2997*37=110889.
            result = result * 37 + (this.BuzzId != null ? this.BuzzId.hashCode() : 0);
            result = result * 37 + (this.CommentId != null ? this.CommentId.hashCode() : 0);
            // The int arithmetic can overflow and wraps without error.
            result = result * 37 + (this.CommentType != null ? this.CommentType.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
