/*
 * Immutable protobuf message that holds paging-style parameters: a request ID, an int32 club ID,
 * an int64 last buzz ID, an int32 requested count and a bool flag for sticky buzzes. It is built
 * through GetBuzzSimple$Builder.build, which calls the package-private constructor. equals and
 * hashCode cover all five fields, in the same order as their tags.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetBuzzSimple extends Message
{
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = 0;
    public static final Long DEFAULT_LASTBUZZID = 0L;
    public static final Integer DEFAULT_REQUESTNUM = 0;
    /**
     * Like the other DEFAULT_ constants, this one is not applied by the constructor, so an unset
     * flag stays null instead of false.
     */
    public static final Boolean DEFAULT_NEEDSTICKYBUZZ = false;

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String RequestId;                     /** 请求ID */

    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer ClubId;                          /** 部落ID */

    /**
     * Tag 3 is int64 and tag 4 is int32, so LastBuzzid and RequestNum keep their Long and Integer
     * Java types to match.
     */
    @ProtoField(tag = 3, type = Datatype.INT64)
    public final Long LastBuzzid;                         /** 最后查询的BuzzID */

    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer RequestNum;                      /** 请求的Buzz数量 */

    @ProtoField(tag = 5, type = Datatype.BOOL)
    public final Boolean NeedStickyBuzz;                    /** 是否需要置顶帖子 */

    /**
     * Assigns each builder field directly, with no null checks and no defaults.
     */
    GetBuzzSimple(GetBuzzSimple$Builder builder)
    {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ClubId = builder.ClubId;
        this.LastBuzzid = builder.LastBuzzid;
        this.RequestNum = builder.RequestNum;
        this.NeedStickyBuzz = builder.NeedStickyBuzz;
    }

    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof GetBuzzSimple))
        {
            return false;
        }
        GetBuzzSimple other = (GetBuzzSimple) o;
        return equals(this.RequestId, other.RequestId)
                && equals(this.ClubId, other.ClubId)
                && equals(this.LastBuzzid, other.LastBuzzid)
                && equals(this.RequestNum, other.RequestNum)
                && equals(this.NeedStickyBuzz, other.NeedStickyBuzz);
    }

    /**
     * Mixes the five fields with multiplier 37 and caches any non-zero result. Boolean true hashes
     * to 1231 and false to 1237. For example, NeedStickyBuzz true with every other field null
     * gives 0,0,0,0 and then 1231.
     */
    public final int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            result = RequestId != null ? RequestId.hashCode() : 0;
            result = result * 37 + (ClubId != null ? ClubId.hashCode() : 0);
            result = result * 37 + (LastBuzzid != null ? LastBuzzid.hashCode() : 0);
            result = result * 37 + (RequestNum != null ? RequestNum.hashCode() : 0);
            result = result * 37 + (NeedStickyBuzz != null ? NeedStickyBuzz.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
