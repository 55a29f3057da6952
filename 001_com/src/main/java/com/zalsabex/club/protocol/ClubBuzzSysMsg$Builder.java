package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

/**
 * Mutable builder for ClubBuzzSysMsg; its public fields mirror the message and are passed
 * unchecked to its constructor.
 */
public final class ClubBuzzSysMsg$Builder extends Message.Builder<ClubBuzzSysMsg>
{
    public String RequestId;
    public Long MsgId;
    public Integer ClubId;
    public Long Buzzid;
    public Integer OpId;
    public Integer MsgCode;
    public Integer Timestamp;
    public Boolean HasNoti;
    public ByteString Noti;
    public BuzzInfo BuzzInfo;

    public ClubBuzzSysMsg$Builder()
    {
    }

    /**
     * Copies the source's fields by reference; a null source leaves every field null.
     */
    public ClubBuzzSysMsg$Builder(ClubBuzzSysMsg param)
    {
        super(param);
        if (param == null)
            return;
        this.RequestId = param.RequestId;
        this.MsgId = param.MsgId;
        this.ClubId = param.ClubId;
        this.Buzzid = param.Buzzid;
        this.OpId = param.OpId;
        this.MsgCode = param.MsgCode;
        this.Timestamp = param.Timestamp;
        this.HasNoti = param.HasNoti;
        this.Noti = param.Noti;
        this.BuzzInfo = param.BuzzInfo;
    }

    /**
     * Every setter stores its value as given, including null, and returns this for chaining.
     */
    public final ClubBuzzSysMsg$Builder RequestId(String param)
    {
        this.RequestId = param;
        return this;
    }

    public final ClubBuzzSysMsg$Builder MsgId(Long param)
    {
        this.MsgId = param;
        return this;
    }

    public final ClubBuzzSysMsg$Builder ClubId(Integer param)
    {
        this.ClubId = param;
        return this;
    }
    
    public final ClubBuzzSysMsg$Builder Buzzid(Long param)
    {
        this.Buzzid = param;
        return this;
    }
    
    public final ClubBuzzSysMsg$Builder OpId(Integer param)
    {
        this.OpId = param;
        return this;
    }
    
    public final ClubBuzzSysMsg$Builder MsgCode(Integer param)
    {
        this.MsgCode = param;
        return this;
    }
    
    public final ClubBuzzSysMsg$Builder Timestamp(Integer param)
    {
        this.Timestamp = param;
        return this;
    }
    
    public final ClubBuzzSysMsg$Builder HasNoti(Boolean param)
    {
        this.HasNoti = param;
        return this;
    }
    
    public final ClubBuzzSysMsg$Builder Noti(ByteString param)
    {
        this.Noti = param;
        return this;
    }
    
    /**
     * The nested message is stored by reference, not copied.
     */
    public final ClubBuzzSysMsg$Builder BuzzInfo(BuzzInfo param)
    {
        this.BuzzInfo = param;
        return this;
    }

    /**
     * Each call creates a new message from the builder's current field values.
     */
    @Override
    public final ClubBuzzSysMsg build()
    {
        return new ClubBuzzSysMsg(this);
    }
    
}
