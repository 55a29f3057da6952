/*
 * Mutable builder for ResponsePoiInfo holding a request id, error code and a list of Poi. Setters
 * chain, and build() makes the message.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.Poi;

import com.squareup.wire.Message;

import java.util.List;

public final class ResponsePoiInfo$Builder extends Message.Builder<ResponsePoiInfo> {

    public String RequestId;
    public Integer ErrorCode;
    public List<Poi> PoiInfo;

    public ResponsePoiInfo$Builder() {
    }

    /**
     * The Poi list is copied into a fresh ArrayList, so adding or removing entries through this
     * builder never changes the source message's list. A null list stays null.
     */
    public ResponsePoiInfo$Builder(ResponsePoiInfo info) {
        super(info);
        if(info != null) {
            this.RequestId = info.RequestId;
            this.ErrorCode = info.ErrorCode;
            this.PoiInfo = (info.PoiInfo == null ? null : new java.util.ArrayList<>(info.PoiInfo));
        }

    }

    public final ResponsePoiInfo$Builder RequestId(String value) {
        this.RequestId = value;
        return this;
    }

    public final ResponsePoiInfo$Builder ErrorCode(Integer value) {
        this.ErrorCode = value;
        return this;
    }

    /**
     * Stores the caller's reference; the message constructor copies it when build() runs.
     */
    public final ResponsePoiInfo$Builder PoiInfo(List<Poi> value) {
        this.PoiInfo = value;
        return this;
    }

    @Override
    public final ResponsePoiInfo build() {
        return new ResponsePoiInfo(this);
    }
}
