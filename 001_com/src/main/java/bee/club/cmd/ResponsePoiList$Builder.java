/*
 * Gathers the request id, error code and Poi list through chainable setters, and build passes the
 * builder to ResponsePoiList's constructor. The copy constructor loads an existing message's
 * values so that a modified copy can be produced.
 */
package bee.club.cmd;

import PBData.bee_club_db.Poi;

import com.squareup.wire.Message;

import java.util.List;

public final class ResponsePoiList$Builder extends Message.Builder<ResponsePoiList> {
    public String RequestId;
    public Integer ErrorCode;
    public List<Poi> PoiInfo;

    public ResponsePoiList$Builder() {
    }

    public ResponsePoiList$Builder(ResponsePoiList list) {
        super(list);
        if(list != null) {
            this.RequestId = list.RequestId;
            this.ErrorCode = list.ErrorCode;
            // The list is duplicated into a new ArrayList, so edits made through the builder leave
            // the original message's list untouched.
            this.PoiInfo = (list.PoiInfo == null ? null : new java.util.ArrayList<>(list.PoiInfo));
        }

    }

    public final ResponsePoiList$Builder RequestId(String requestId) {
        this.RequestId = requestId;
        return this;
    }

    public final ResponsePoiList$Builder ErrorCode(Integer errorCode) {
        this.ErrorCode = errorCode;
        return this;
    }

    public final ResponsePoiList$Builder PoiInfo(List<Poi> poiInfo) {
        this.PoiInfo = poiInfo;
        return this;
    }

    @Override
    public final ResponsePoiList build() {
        return new ResponsePoiList(this);
    }
}
