package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import java.util.List;

/**
 * Builder for RequestClubInfo. Fields are public and may be set directly, but then bypass the
 * null-element check.
 */
public final class RequestClubInfo$Builder extends Message.Builder<RequestClubInfo>
{
    public String RequestId;
    public Boolean UnderReview;
    public List<Integer> ClubIds;
    
    public RequestClubInfo$Builder() {
    }
    
    public RequestClubInfo$Builder(final RequestClubInfo pRequestClubInfo) {
        super(pRequestClubInfo);
        if (pRequestClubInfo == null) {
            return;
        }
        this.RequestId = pRequestClubInfo.RequestId;
        this.UnderReview = pRequestClubInfo.UnderReview;
        // A copy keeps the builder independent of the message it was seeded from.
        this.ClubIds = (pRequestClubInfo.ClubIds == null ? null : new java.util.ArrayList<>(pRequestClubInfo.ClubIds));
    }
    
    public final RequestClubInfo$Builder RequestId(final String pRequestId) {
        this.RequestId = pRequestId;
        return this;
    }
    
    public final RequestClubInfo$Builder UnderReview(final Boolean pUnderReview) {
        this.UnderReview = pUnderReview;
        return this;
    }
    
    public final RequestClubInfo$Builder ClubIds(final List<Integer> pClubIds) {
        // Fails on any null element, because a repeated field cannot encode null entries.
        this.ClubIds = checkForNulls(pClubIds);
        return this;
    }
    
    @Override
    public final RequestClubInfo build() {
        return new RequestClubInfo(this);
    }
}
