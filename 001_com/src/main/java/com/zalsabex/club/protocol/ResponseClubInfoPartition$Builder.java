/*
 * Mutable, chainable builder for ResponseClubInfoPartition. A caller sets fields directly or
 * through the setters, each of which stores its argument and returns the same builder, and then
 * calls build to get an immutable message. The copy constructor seeds a builder from an existing
 * message, so a few fields can be changed and a new message built. Fields start as null, and build
 * passes unset fields on as null, because the message's DEFAULT_ constants are never applied here.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class ResponseClubInfoPartition$Builder extends Message.Builder<ResponseClubInfoPartition> {

    public String RequestId;
    public Integer ErrorCode;
    public Boolean UnderReview;
    public List<PoiClubsInfo> PoiClubs;
    public Integer ReturnNumber;
    public Integer TotalNumber;
    public Integer TotalRecruitingNumber;
    public Boolean OnlyGetRecruitingClubs;

    public ResponseClubInfoPartition$Builder() {
    }

    /**
     * Copies every field of res. The club list goes into a new ArrayList, so edits made through
     * this builder never reach res. With a null res, only the base constructor runs and every
     * field stays null.
     */
    public ResponseClubInfoPartition$Builder(ResponseClubInfoPartition res) {
        super(res);
        if (res == null) {
            return;
        }
        RequestId = res.RequestId;
        ErrorCode = res.ErrorCode;
        UnderReview = res.UnderReview;
        PoiClubs = (res.PoiClubs == null ? null : new java.util.ArrayList<>(res.PoiClubs));
        ReturnNumber = res.ReturnNumber;
        TotalNumber = res.TotalNumber;
        TotalRecruitingNumber = res.TotalRecruitingNumber;
        OnlyGetRecruitingClubs = res.OnlyGetRecruitingClubs;
    }

    public final ResponseClubInfoPartition$Builder RequestId(String requestid) {
        this.RequestId = requestid;
        return this;
    }

    public final ResponseClubInfoPartition$Builder ErrorCode(Integer errorcode) {
        this.ErrorCode = errorcode;
        return this;
    }

    public final ResponseClubInfoPartition$Builder UnderReview(Boolean underreview) {
        this.UnderReview = underreview;
        return this;
    }

    /**
     * checkForNulls throws NullPointerException if any element is null, but a null list itself is
     * accepted. The message constructor later makes its own unmodifiable copy of the list.
     */
    public final ResponseClubInfoPartition$Builder PoiClubs(List<PoiClubsInfo> poiclubs) {
        this.PoiClubs = checkForNulls(poiclubs);
        return this;
    }

    public final ResponseClubInfoPartition$Builder ReturnNumber(Integer returnnumber) {
        this.ReturnNumber = returnnumber;
        return this;
    }

    public final ResponseClubInfoPartition$Builder TotalNumber(Integer totalnumber) {
        this.TotalNumber = totalnumber;
        return this;
    }

    public final ResponseClubInfoPartition$Builder TotalRecruitingNumber(Integer totalrecruitingnumber) {
        this.TotalRecruitingNumber = totalrecruitingnumber;
        return this;
    }

    public final ResponseClubInfoPartition$Builder OnlyGetRecruitingClubs(Boolean onlygetrecruitingclubs) {
        this.OnlyGetRecruitingClubs = onlygetrecruitingclubs;
        return this;
    }

    /**
     * Each call creates a new message and leaves the builder's state as it was, so the builder can
     * be changed and built again.
     */
    @Override
    public final ResponseClubInfoPartition build() {
        return new ResponseClubInfoPartition(this);
    }
}
