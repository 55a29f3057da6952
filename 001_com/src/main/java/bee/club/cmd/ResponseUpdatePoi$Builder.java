/*
 * Holds the four fields of an update-POI response (request id, Name, the Boolean Deleted and the
 * error code) in public fields set through chainable setters. build hands the builder to
 * ResponseUpdatePoi's constructor, and the copy constructor loads an existing message so that one
 * field can be changed and the message rebuilt.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

public final class ResponseUpdatePoi$Builder extends Message.Builder<ResponseUpdatePoi> {
    public String RequestId;
    public String Name;
    public Boolean Deleted;
    public Integer ErrorCode;

    public ResponseUpdatePoi$Builder() {
    }

    /**
     * With a null message nothing is copied and every field stays null.
     */
    public ResponseUpdatePoi$Builder(ResponseUpdatePoi poi) {
        super(poi);
        if(poi != null) {
            this.RequestId = poi.RequestId;
            this.Name = poi.Name;
            this.Deleted = poi.Deleted;
            this.ErrorCode = poi.ErrorCode;
        }

    }

    public final ResponseUpdatePoi$Builder RequestId(String requestId) {
        this.RequestId = requestId;
        return this;
    }

    public final ResponseUpdatePoi$Builder Name(String name) {
        this.Name = name;
        return this;
    }

    public final ResponseUpdatePoi$Builder Deleted(Boolean deleted) {
        this.Deleted = deleted;
        return this;
    }

    public final ResponseUpdatePoi$Builder ErrorCode(Integer errorCode) {
        this.ErrorCode = errorCode;
        return this;
    }

    @Override
    public final ResponseUpdatePoi build() {
        // A fresh message is made on every call, so repeated builds share no state apart from the
        // field values.
        return new ResponseUpdatePoi(this);
    }
}
