/*
 * Collects the three response fields through chained setters and hands them to ResponsePoiInfo,
 * whose constructor reads these public fields directly; the copy constructor seeds a builder from
 * an existing message so that a changed version can be built from it.
 */
package bee.club.cmd;

import PBData.bee_club_db.Poi;

import com.squareup.wire.Message;

import java.util.List;

public final class ResponsePoiInfo$Builder extends Message.Builder<ResponsePoiInfo> {
    public String RequestId;
    public Integer ErrorCode;
    public List<Poi> PoiInfo;

    public ResponsePoiInfo$Builder() {
    }

    public ResponsePoiInfo$Builder(ResponsePoiInfo info) {
        super(info);
        if(info != null) {
            this.RequestId = info.RequestId;
            this.ErrorCode = info.ErrorCode;
            // The list is copied so that later edits through this builder's list never reach the
            // source message's list.
            this.PoiInfo = (info.PoiInfo == null ? null : new java.util.ArrayList<>(info.PoiInfo));
        }

    }

    public final ResponsePoiInfo$Builder RequestId(String requestId) {
        this.RequestId = requestId;
        return this;
    }

    public final ResponsePoiInfo$Builder ErrorCode(Integer errorCode) {
        this.ErrorCode = errorCode;
        return this;
    }

    public final ResponsePoiInfo$Builder PoiInfo(List<Poi> poiInfo) {
        this.PoiInfo = poiInfo;
        return this;
    }

    @Override
    public final ResponsePoiInfo build() {
        return new ResponsePoiInfo(this);
    }
}
