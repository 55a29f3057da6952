/*
 * Mutable builder for a club info request that holds a request id, an UnderReview flag and a list
 * of club ids. The chainable setters store values as given, and build() hands the builder to the
 * RequestClubInfo constructor.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class RequestClubInfo$Builder extends Message.Builder<RequestClubInfo> {

    public String RequestId;
    public Boolean UnderReview;
    public List<Integer> ClubIds;

    public RequestClubInfo$Builder() {
    }

    public RequestClubInfo$Builder(RequestClubInfo message) {
        super(message);
        if (message == null) return;
        this.RequestId = message.RequestId;
        this.UnderReview = message.UnderReview;
        // Copies the list through the inherited copyOf helper rather than reusing the message's
        // reference.
        this.ClubIds = RequestClubInfo.copyOf(message.ClubIds);
    }

    public RequestClubInfo$Builder RequestId(String RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    public RequestClubInfo$Builder UnderReview(Boolean UnderReview) {
        this.UnderReview = UnderReview;
        return this;
    }

    /**
     * Keeps the caller's list reference until build(), so edits to that list before then are
     * picked up.
     */
    public RequestClubInfo$Builder ClubIds(List<Integer> ClubIds) {
        this.ClubIds = ClubIds;
        return this;
    }

    @Override
    public RequestClubInfo build() {
        return new RequestClubInfo(this);
    }
}
