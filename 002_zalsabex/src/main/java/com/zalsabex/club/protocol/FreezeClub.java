/*
 * Immutable protobuf message that holds a request ID string and two int32 values, a club ID and a
 * freeze status, built on the Wire Message base class. Instances are made by the package-private
 * constructor, which FreezeClub$Builder.build calls. equals and hashCode both cover the same three
 * fields, so messages that are equal also hash alike.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FreezeClub extends Message
{
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = 0;
    public static final Integer DEFAULT_FREEZESTATUS = 0;

    /**
     * The tag numbers 1 to 3 identify the fields in the encoded bytes, so changing one breaks
     * compatibility with peers that use the same schema.
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String RequestId;                                                           /** 请求ID */

    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer ClubId;                                                             /** 部落ID */

    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer FreezeStatus;                                                       /** 冻结状态 */

    /**
     * Takes each builder field as it is, so a field that was never set stays null here rather than
     * taking its DEFAULT_ constant.
     */
    FreezeClub(FreezeClub$Builder builder)
    {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ClubId = builder.ClubId;
        this.FreezeStatus = builder.FreezeStatus;
    }

    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof FreezeClub))
        {
            return false;
        }
        FreezeClub other = (FreezeClub) o;
        return equals(this.RequestId, other.RequestId)
                && equals(this.ClubId, other.ClubId)
                && equals(this.FreezeStatus, other.FreezeStatus);
    }

    /**
     * The result is cached in the inherited hashCode field and recomputed while that field is 0,
     * and a null field counts as 0. For example, RequestId null, ClubId 5 and FreezeStatus 1 give
     * 0, then 5, then 5*37+1 = 186. When all three fields are null the result is 0, so it is
     * computed again on every call.
     */
    public final int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            result = RequestId != null ? RequestId.hashCode() : 0;
            result = result * 37 + (ClubId != null ? ClubId.hashCode() : 0);
            result = result * 37 + (FreezeStatus != null ? FreezeStatus.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
