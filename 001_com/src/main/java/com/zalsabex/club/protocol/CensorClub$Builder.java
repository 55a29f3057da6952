/*
 * Mutable, chainable holder for the four CensorClub fields. Each setter stores its argument and
 * returns the same builder. build() passes the builder to CensorClub's package-private
 * constructor, which reads the fields into a new immutable message.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

public final class CensorClub$Builder extends Message.Builder<CensorClub>
{
    public String RequestId;
    public Integer ClubId;
    public Integer CensorStatus;
    public ByteString Comments;

    public CensorClub$Builder()
    {
    }

    public CensorClub$Builder(CensorClub param)
    {
        // Field values are copied as references from param, so the builder starts out matching
        // that message. A null param leaves all four fields null.
        super(param);
        if (param == null)
            return;
        this.RequestId = param.RequestId;
        this.ClubId = param.ClubId;
        this.CensorStatus = param.CensorStatus;
        this.Comments = param.Comments;
    }

    public final CensorClub$Builder RequestId(String param)
    {
        this.RequestId = param;
        return this;
    }

    public final CensorClub$Builder ClubId(Integer param)
    {
        this.ClubId = param;
        return this;
    }

    public final CensorClub$Builder CensorStatus(Integer param)
    {
        this.CensorStatus = param;
        return this;
    }
    
    public final CensorClub$Builder Comments(ByteString param)
    {
        this.Comments = param;
        return this;
    }

    @Override
    public final CensorClub build()
    {
        // Nothing is validated here, so any field never set reaches the message as null.
        return new CensorClub(this);
    }
    
}
