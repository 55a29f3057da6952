/*
 * Immutable protobuf message that holds a request ID, an int32 club ID and a repeated int64 list
 * of comment IDs. The field layout matches GetBuzz, with comment IDs under tag 3. Instances come
 * from GetBuzzComment$Builder.build through the package-private constructor, and equals and
 * hashCode both walk the three fields in the same order.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetBuzzComment extends Message
{
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = 0;
    public static final List<Long> DEFAULT_COMMENTIDS = Collections.emptyList();

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String RequestId;                       /** 请求ID */

    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer ClubId;                         /** 部落ID */

    @ProtoField(tag = 3, type = Datatype.INT64, label = Label.REPEATED)
    public final List<Long> CommentIds;                       /** comment id列表 */

    GetBuzzComment(GetBuzzComment$Builder builder)
    {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ClubId = builder.ClubId;
        // The ID list passes through the inherited immutableCopyOf helper, while the request ID
        // and club ID are assigned directly.
        this.CommentIds = immutableCopyOf(builder.CommentIds);
    }

    /**
     * Matches only another GetBuzzComment, and the instanceof test also rejects null. It then
     * compares the request ID, the club ID and the comment ID list in turn, stopping at the first
     * difference.
     */
    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof GetBuzzComment))
        {
            return false;
        }
        GetBuzzComment other = (GetBuzzComment) o;
        return equals(this.RequestId, other.RequestId)
                && equals(this.ClubId, other.ClubId)
                && equals(this.CommentIds, other.CommentIds);
    }

    /**
     * Fields are combined with multiplier 37 and a null counts as 0. For example, RequestId null,
     * ClubId 1 and CommentIds [3] give 1*37 + (31+3) = 71.
     */
    public final int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            result = RequestId != null ? RequestId.hashCode() : 0;
            result = result * 37 + (ClubId != null ? ClubId.hashCode() : 0);
            result = result * 37 + (CommentIds != null ? CommentIds.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
