package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

/**
 * Builder for RequestHisClub. Every setter accepts null to leave a field unset.
 */
public final class RequestHisClub$Builder extends Message.Builder<RequestHisClub>
{
    public String RequestId;
    public Integer Userid;
    public Boolean IncApply;
    public Boolean IncludeInvisiable;
    
    public RequestHisClub$Builder() {
    }
    
    /**
     * Copies all four fields. A null source gives an empty builder.
     */
    public RequestHisClub$Builder(final RequestHisClub pRequestHisClub) {
        super(pRequestHisClub);
        if (pRequestHisClub == null) {
            return;
        }
        this.RequestId = pRequestHisClub.RequestId;
        this.Userid = pRequestHisClub.Userid;
        this.IncApply = pRequestHisClub.IncApply;
        this.IncludeInvisiable = pRequestHisClub.IncludeInvisiable;
    }
    
    public final RequestHisClub$Builder RequestId(final String pRequestId) {
        this.RequestId = pRequestId;
        return this;
    }
    
    public final RequestHisClub$Builder Userid(final Integer pUserid) {
        this.Userid = pUserid;
        return this;
    }
    
    public final RequestHisClub$Builder IncApply(final Boolean pIncApply) {
        this.IncApply = pIncApply;
        return this;
    }
    
    public final RequestHisClub$Builder IncludeInvisiable(final Boolean pIncludeInvisiable) {
        this.IncludeInvisiable = pIncludeInvisiable;
        return this;
    }
    
    @Override
    public final RequestHisClub build() {
        // Builds without validation, so any unset field is null in the message.
        return new RequestHisClub(this);
    }
}
