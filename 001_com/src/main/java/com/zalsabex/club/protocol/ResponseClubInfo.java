/*
 * Immutable protobuf message with a request id (tag 1), an int32 error code (tag 2), a bool
 * under-review flag (tag 3) and repeated club records (tag 4), serialized by Wire from the
 * @ProtoField annotations. Construction through the public constructor or the builder ends in one
 * constructor that turns the list into an immutable copy. equals and a cached hashCode cover all
 * four fields.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseClubInfo extends Message
{
    public static final String DEFAULT_REQUESTID = "";
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_ERRORCODE = Integer.valueOf(0);
    /**
     * Declared default only; an unset flag stays null, which is neither true nor false.
     */
    public static final Boolean DEFAULT_UNDERREVIEW = Boolean.valueOf(false);
    public static final List<ClubInfo> DEFAULT_CLUBS = Collections.emptyList();

    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag=2, type=Message.Datatype.INT32)
    public final Integer ErrorCode;

    @ProtoField(tag=3, type=Message.Datatype.BOOL)
    public final Boolean UnderReview;

    @ProtoField(tag=4, label=Message.Label.REPEATED)
    public final List<ClubInfo> Clubs;

    public ResponseClubInfo(String RequestId, Integer ErrorCode, Boolean UnderReview, List<ClubInfo> Clubs) {
        // An empty builder is made so both construction paths share the constructor that calls
        // super(builder).
        this(new ResponseClubInfo$Builder(), RequestId, ErrorCode, UnderReview, Clubs);
    }

    ResponseClubInfo(ResponseClubInfo$Builder builder, String RequestId, Integer ErrorCode, Boolean UnderReview, List<ClubInfo> Clubs) {
        super(builder);
        this.RequestId = RequestId;
        this.ErrorCode = ErrorCode;
        this.UnderReview = UnderReview;
        this.Clubs = immutableCopyOf(Clubs);
    }

    ResponseClubInfo(ResponseClubInfo$Builder builder) {
        this(builder, builder.RequestId, builder.ErrorCode, builder.UnderReview, builder.Clubs);
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ResponseClubInfo)) {
            return false;
        }
        ResponseClubInfo o = (ResponseClubInfo)other;
        // A null flag equals only another null flag, not false.
        return (equals(this.RequestId, o.RequestId)) && (equals(this.ErrorCode, o.ErrorCode)) && (
        equals(this.UnderReview, o.UnderReview)) && (equals(this.Clubs, o.Clubs));
    }

    @Override
    public final int hashCode()
    {
        int result = this.hashCode;
        // 0 marks the hash as not yet computed; a true hash of 0 is recomputed each time.
        if (result == 0) {
            result = this.RequestId != null ? this.RequestId.hashCode() : 0;
            result = result * 37 + (this.ErrorCode != null ? this.ErrorCode.hashCode() : 0);
            // Boolean.hashCode is 1231 for true and 1237 for false; e.g. RequestId null, ErrorCode
            // 0, UnderReview true, empty Clubs gives 0, 0, 1231, then 1231*37+1=45548.
            result = result * 37 + (this.UnderReview != null ? this.UnderReview.hashCode() : 0);
            result = result * 37 + (this.Clubs != null ? this.Clubs.hashCode() : 1);
            this.hashCode = result;
        }
        return result;
    }
}
