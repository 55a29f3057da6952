/*
 * Immutable Wire response message with six scalar fields: a string request id, int32 error code,
 * club id and comment type, and int64 buzz id and comment id, under tags 1 to 6. Values arrive
 * from ResponseBuzzCommon$Builder through the package-private constructor. equals and hashCode
 * walk the six fields in the same order.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ResponseBuzzCommon extends Message
{
    /**
     * Defaults for unset fields. The constructor copies builder values directly and does not apply
     * these, so unset fields remain null.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_ERRORCODE = Integer.valueOf(0);
    public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);
    public static final Long DEFAULT_BUZZID = Long.valueOf(0L);
    public static final Long DEFAULT_COMMENTID = Long.valueOf(0L);
    public static final Integer DEFAULT_COMMENTTYPE = Integer.valueOf(0);

    @ProtoField(type=Message.Datatype.STRING, tag=1)
    public final String RequestId;

    @ProtoField(type=Message.Datatype.INT32, tag=2)
    public final Integer ErrorCode;

    @ProtoField(type=Message.Datatype.INT32, tag=3)
    public final Integer ClubId;

    @ProtoField(type=Message.Datatype.INT64, tag=4)
    public final Long BuzzId;

    @ProtoField(type=Message.Datatype.INT64, tag=5)
    public final Long CommentId;

    @ProtoField(type=Message.Datatype.INT32, tag=6)
    public final Integer CommentType;

    /**
     * Plain field copies are enough here, because every field is an immutable boxed value or
     * String.
     */
    ResponseBuzzCommon(ResponseBuzzCommon$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ErrorCode = builder.ErrorCode;
        this.ClubId = builder.ClubId;
        this.BuzzId = builder.BuzzId;
        this.CommentId = builder.CommentId;
        this.CommentType = builder.CommentType;
    }

    @Override
    public final boolean equals(Object o) {
        boolean bool = true;
        if (o != this) {
            if (!(o instanceof ResponseBuzzCommon)) {
                bool = false;
            }
            else
            {
                ResponseBuzzCommon other = (ResponseBuzzCommon)o;
                // All six fields must match under the inherited null-tolerant equals, and any
                // single mismatch makes the result false.
                if ((!equals(this.RequestId, other.RequestId)) || (!equals(this.ErrorCode, other.ErrorCode)) || (!equals(this.ClubId, other.ClubId)) || (!equals(this.BuzzId, other.BuzzId)) || (!equals(this.CommentId, other.CommentId)) || (!equals(this.CommentType, other.CommentType))) {
                    bool = false;
                }
            }
        }
        return bool;
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, and 0 means not computed. If every
        // field is null the hash stays 0 and is recomputed each time.
        int i = this.hashCode;
        if (i == 0) {
            int j = (this.RequestId != null ? this.RequestId.hashCode() : 0) * 37;
            j = ((this.ErrorCode != null ? this.ErrorCode.hashCode() : 0) + j) * 37;
            j = ((this.ClubId != null ? this.ClubId.hashCode() : 0) + j) * 37;
            j = ((this.BuzzId != null ? this.BuzzId.hashCode() : 0) + j) * 37;
            // Example: RequestId null, ErrorCode 0, ClubId 5, BuzzId 0, CommentId 0 and
            // CommentType 1 give j = 0, 0, 185, then 6845, so the hash is (0 + 6845)*37 + 1 =
            // 253266.
            this.hashCode = (((this.CommentId != null ? this.CommentId.hashCode() : 0) + j) * 37 + (this.CommentType != null ? this.CommentType.hashCode() : 0));
            i = this.hashCode;
        }
        return i;
    }
}
