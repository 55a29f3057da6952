package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

/**
 * Mutable builder for ClubChat; nothing is validated, so unset fields stay null in the built
 * message.
 */
public final class ClubChat$Builder extends Message.Builder<ClubChat>
{
    public String RequestId;
    public Integer ClubId;
    public Long MsgId;
    public ByteString Msg;
    public String MetaTag;
    public String SubMetaTag;
    public Integer Type;
    public ByteString Options;
    public Integer FromUserId;
    public Integer Timestamp;
    public Boolean IsCheckIn;

    public ClubChat$Builder()
    {
    }

    /**
     * A null source gives an empty builder; a non-null one has its fields, including the byte
     * fields, shared by reference.
     */
    public ClubChat$Builder(ClubChat param)
    {
        super(param);
        if (param == null)
            return;
        this.RequestId = param.RequestId;
        this.ClubId = param.ClubId;
        this.MsgId = param.MsgId;
        this.Msg = param.Msg;
        this.MetaTag = param.MetaTag;
        this.SubMetaTag = param.SubMetaTag;
        this.Type = param.Type;
        this.Options = param.Options;
        this.FromUserId = param.FromUserId;
        this.Timestamp = param.Timestamp;
        this.IsCheckIn = param.IsCheckIn;
    }

    /**
     * Setters store the value as given and return this, so calls can be chained.
     */
    public final ClubChat$Builder RequestId(String param)
    {
        this.RequestId = param;
        return this;
    }

    public final ClubChat$Builder ClubId(Integer param)
    {
        this.ClubId = param;
        return this;
    }

    public final ClubChat$Builder MsgId(Long param)
    {
        this.MsgId = param;
        return this;
    }
    
    public final ClubChat$Builder Msg(ByteString param)
    {
        this.Msg = param;
        return this;
    }
    
    public final ClubChat$Builder MetaTag(String param)
    {
        this.MetaTag = param;
        return this;
    }
    
    public final ClubChat$Builder SubMetaTag(String param)
    {
        this.SubMetaTag = param;
        return this;
    }
    
    public final ClubChat$Builder Type(Integer param)
    {
        this.Type = param;
        return this;
    }
    public final ClubChat$Builder Options(ByteString param)
    {
        this.Options = param;
        return this;
    }
    
    public final ClubChat$Builder FromUserId(Integer param)
    {
        this.FromUserId = param;
        return this;
    }
    
    public final ClubChat$Builder Timestamp(Integer param)
    {
        this.Timestamp = param;
        return this;
    }
    
    public final ClubChat$Builder IsCheckIn(Boolean param)
    {
        this.IsCheckIn = param;
        return this;
    }

    /**
     * Each call returns a new message holding the builder's current values.
     */
    @Override
    public final ClubChat build()
    {
        return new ClubChat(this);
    }
    
}
