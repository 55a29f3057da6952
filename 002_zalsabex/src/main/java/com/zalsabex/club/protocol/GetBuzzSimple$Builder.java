/*
 * Mutable builder for GetBuzzSimple with five fields: a request ID, a club ID, the last buzz ID, a
 * requested count and a sticky-buzz flag. Each setter stores its value and returns the builder, so
 * the calls can be chained in any order. build hands the builder to the GetBuzzSimple constructor,
 * which copies all five fields.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class GetBuzzSimple$Builder extends Message.Builder<GetBuzzSimple>
{
    public String RequestId;
    public Integer ClubId;
    /**
     * A boxed Long, so null means the field was never set, which is different from 0.
     */
    public Long LastBuzzid;
    public Integer RequestNum;
    public Boolean NeedStickyBuzz;

    public GetBuzzSimple$Builder()
    {
    }

    /**
     * Copies all five values from the source message. A null source leaves every field null.
     */
    public GetBuzzSimple$Builder(GetBuzzSimple message)
    {
        super(message);
        if (message == null)
        {
            return;
        }
        else
        {
            RequestId = message.RequestId;
            ClubId = message.ClubId;
            LastBuzzid = message.LastBuzzid;
            RequestNum = message.RequestNum;
            NeedStickyBuzz = message.NeedStickyBuzz;
            return;
        }
    }

    public final GetBuzzSimple$Builder RequestId(String RequestId)
    {
        this.RequestId = RequestId;
        return this;
    }

    public final GetBuzzSimple$Builder ClubId(Integer ClubId)
    {
        this.ClubId = ClubId;
        return this;
    }

    public final GetBuzzSimple$Builder LastBuzzid(Long LastBuzzid)
    {
        this.LastBuzzid = LastBuzzid;
        return this;
    }

    public final GetBuzzSimple$Builder RequestNum(Integer RequestNum)
    {
        this.RequestNum = RequestNum;
        return this;
    }

    /**
     * Takes a boxed Boolean, so null can be passed and reaches the message unchanged.
     */
    public final GetBuzzSimple$Builder NeedStickyBuzz(Boolean NeedStickyBuzz)
    {
        this.NeedStickyBuzz = NeedStickyBuzz;
        return this;
    }

    @Override
    public final GetBuzzSimple build()
    {
        return new GetBuzzSimple(this);
    }
}
