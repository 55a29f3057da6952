/*
 * Mutable builder for ResponsePoiList with a request id, error code and Poi list. Chained setters
 * fill them, and build() makes the message.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.Poi;

import com.squareup.wire.Message;

import java.util.List;

public final class ResponsePoiList$Builder extends Message.Builder<ResponsePoiList> {

    public String RequestId;
    public Integer ErrorCode;
    public List<Poi> PoiInfo;

    public ResponsePoiList$Builder() {
    }

    /**
     * Seeding from a message copies the scalars directly and sends the Poi list through the
     * inherited copyOf helper.
     */
    public ResponsePoiList$Builder(ResponsePoiList list) {
        super(list);
        if(list != null) {
            this.RequestId = list.RequestId;
            this.ErrorCode = list.ErrorCode;
            this.PoiInfo = ResponsePoiList.copyOf(list.PoiInfo);
        }

    }

    public final ResponsePoiList$Builder RequestId(String value) {
        this.RequestId = value;
        return this;
    }

    public final ResponsePoiList$Builder ErrorCode(Integer value) {
        this.ErrorCode = value;
        return this;
    }

    /**
     * Keeps the given reference, so edits to that list before build() are seen by the message
     * constructor.
     */
    public final ResponsePoiList$Builder PoiInfo(List<Poi> value) {
        this.PoiInfo = value;
        return this;
    }

    @Override
    public final ResponsePoiList build() {
        return new ResponsePoiList(this);
    }

}
