/*
 * Immutable protobuf message that holds a request ID, an int32 club ID and a repeated int64 list
 * of buzz IDs under tags 1 to 3, the same layout as GetBuzz. It is built only through the
 * package-private constructor that GetBuzzCommentSimple$Builder.build calls. equals compares all
 * three fields, and hashCode mixes the same three fields and caches the result.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetBuzzCommentSimple extends Message
{
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = 0;
    public static final List<Long> DEFAULT_BUZZIDS = Collections.emptyList();

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String RequestId;                      /** 请求ID */

    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer ClubId;                         /** 部落ID */

    @ProtoField(tag = 3, type = Datatype.INT64, label = Label.REPEATED)
    public final List<Long> BuzzIds;                       /** buzz ID列表 */

    GetBuzzCommentSimple(GetBuzzCommentSimple$Builder builder)
    {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ClubId = builder.ClubId;
        // The list passes through the inherited immutableCopyOf helper, while the two scalar
        // fields are assigned directly.
        this.BuzzIds = immutableCopyOf(builder.BuzzIds);
    }

    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof GetBuzzCommentSimple))
        {
            return false;
        }
        GetBuzzCommentSimple other = (GetBuzzCommentSimple) o;
        return equals(this.RequestId, other.RequestId)
                && equals(this.ClubId, other.ClubId)
                && equals(this.BuzzIds, other.BuzzIds);
    }

    /**
     * The result stays cached once it is non-zero. For example, RequestId null, ClubId 4 and
     * BuzzIds empty give 4*37 + 1 = 149, because an empty List hashes to 1, while a null list
     * would add 0.
     */
    public final int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            result = RequestId != null ? RequestId.hashCode() : 0;
            result = result * 37 + (ClubId != null ? ClubId.hashCode() : 0);
            result = result * 37 + (BuzzIds != null ? BuzzIds.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
