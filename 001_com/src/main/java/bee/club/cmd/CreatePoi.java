/*
 * Immutable Wire protobuf message with a request id and an embedded Poi message, filled from
 * CreatePoi$Builder. equals and hashCode use both fields.
 */
package bee.club.cmd;

import PBData.bee_club_db.Poi;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CreatePoi extends Message {
  public static final String DEFAULT_REQUESTID = "";

  @ProtoField(tag = 1, type = Message.Datatype.STRING) public final String RequestId;

  /**
   * No type is given, so Wire treats the field as an embedded Poi message under tag 2.
   */
  @ProtoField(tag = 2) public final Poi PoiInfo;

  CreatePoi(CreatePoi$Builder builder) {
    super(builder);
    this.RequestId = builder.RequestId;
    this.PoiInfo = builder.PoiInfo;
  }

  @Override
  public final boolean equals(Object obj) {
    if(obj == this) {
      return true;
    } else if(!(obj instanceof CreatePoi)) {
      return false;
    } else {
      CreatePoi o = (CreatePoi)obj;
      return equals(this.RequestId, o.RequestId) && equals(this.PoiInfo, o.PoiInfo);
    }
  }

  @Override
  public final int hashCode() {
    int result = this.hashCode;
    // When both fields are null the result is 0*37+0 = 0. That equals the not-computed marker, so
    // this hash is recomputed on each call rather than cached.
    if(result == 0) {
      result = this.RequestId != null?this.RequestId.hashCode():0;
      result = result * 37 + (this.PoiInfo != null?this.PoiInfo.hashCode():0);
      this.hashCode = result;
    }

    return result;
  }
}
