/*
 * Immutable protobuf message with a request id (tag 1), an int32 error code (tag 2), an int32 club
 * id (tag 3) and repeated simple buzz comments (tag 4), serialized by Wire from the @ProtoField
 * annotations. The public constructor and the builder route meet in one constructor that stores
 * the scalars as given and turns the list into an immutable copy. equals compares all four fields
 * in order, and hashCode folds them with factor 37 and caches the result.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.BuzzCommentSimple;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseBuzzCommentSimple extends Message
{
    /**
     * Declared defaults only; nothing here applies them, so unset fields remain null.
     */
    public static final String DEFAULT_REQUESTID = "";
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_ERRORCODE = Integer.valueOf(0);
    public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);
    public static final List<BuzzCommentSimple> DEFAULT_BUZZCOMMENTSIMPLE = Collections.emptyList();

    /**
     * Tag numbers identify fields on the wire, so changing one breaks exchange with peers that use
     * the old number.
     */
    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag=2, type=Message.Datatype.INT32)
    public final Integer ErrorCode;

    @ProtoField(tag=3, type=Message.Datatype.INT32)
    public final Integer ClubId;

    @ProtoField(tag=4, label=Message.Label.REPEATED)
    public final List<BuzzCommentSimple> BuzzCommentSimple;

    public ResponseBuzzCommentSimple(String RequestId, Integer ErrorCode, Integer ClubId, List<BuzzCommentSimple> BuzzCommentSimple) {
        // An empty builder is created because the shared constructor needs one to pass to Message.
        this(new ResponseBuzzCommentSimple$Builder(), RequestId, ErrorCode, ClubId, BuzzCommentSimple);
    }

    ResponseBuzzCommentSimple(ResponseBuzzCommentSimple$Builder builder, String RequestId, Integer ErrorCode, Integer ClubId, List<BuzzCommentSimple> BuzzCommentSimple) {
        super(builder);
        this.RequestId = RequestId;
        this.ErrorCode = ErrorCode;
        this.ClubId = ClubId;
        // Stored as an immutable copy, so the caller's list and the builder's list can change
        // afterwards without affecting this message.
        this.BuzzCommentSimple = immutableCopyOf(BuzzCommentSimple);
    }

    ResponseBuzzCommentSimple(ResponseBuzzCommentSimple$Builder builder) {
        this(builder, builder.RequestId, builder.ErrorCode, builder.ClubId, builder.BuzzCommentSimple);
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ResponseBuzzCommentSimple)) {
            return false;
        }
        ResponseBuzzCommentSimple o = (ResponseBuzzCommentSimple)other;
        // Fields are compared through Message's equals helper, stopping at the first mismatch.
        return (equals(this.RequestId, o.RequestId)) && (equals(this.ErrorCode, o.ErrorCode)) && (
                equals(this.ClubId, o.ClubId)) && (
                equals(this.BuzzCommentSimple, o.BuzzCommentSimple));
    }

    @Override
    public final int hashCode()
    {
        int result = this.hashCode;
        // A stored value of 0 means not yet computed; a hash that is truly 0 is recomputed each
        // time.
        if (result == 0) {
            result = this.RequestId != null ? this.RequestId.hashCode() : 0;
            result = result * 37 + (this.ErrorCode != null ? this.ErrorCode.hashCode() : 0);
            result = result * 37 + (this.ClubId != null ? this.ClubId.hashCode() : 0);
            // A null list adds 1, as does an empty one; e.g. RequestId null, ErrorCode 0, ClubId
            // 3, empty list gives 0, 0, 0*37+3=3, then 3*37+1=112.
            result = result * 37 + (this.BuzzCommentSimple != null ? this.BuzzCommentSimple.hashCode() : 1);
            this.hashCode = result;
        }
        return result;
    }
}
