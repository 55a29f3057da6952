package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

/**
 * Builder for RequestMyClub, holding two optional fields.
 */
public final class RequestMyClub$Builder extends Message.Builder<RequestMyClub>
{
    public String RequestId;
    public Boolean GetMyClubHideStatus;
    
    public RequestMyClub$Builder() {
    }
    
    /**
     * A null source leaves both fields null.
     */
    public RequestMyClub$Builder(final RequestMyClub pRequestMyClub) {
        super(pRequestMyClub);
        if (pRequestMyClub == null) {
            return;
        }
        this.RequestId = pRequestMyClub.RequestId;
        this.GetMyClubHideStatus = pRequestMyClub.GetMyClubHideStatus;
    }
    
    public final RequestMyClub$Builder RequestId(final String pRequestId) {
        this.RequestId = pRequestId;
        return this;
    }
    
    public final RequestMyClub$Builder GetMyClubHideStatus(final Boolean pGetMyClubHideStatus) {
        this.GetMyClubHideStatus = pGetMyClubHideStatus;
        return this;
    }
    
    @Override
    public final RequestMyClub build() {
        // Unset fields are not replaced with defaults.
        return new RequestMyClub(this);
    }
}
