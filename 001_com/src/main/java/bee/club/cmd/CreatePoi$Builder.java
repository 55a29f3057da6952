/*
 * Chainable builder for CreatePoi with a request id and an embedded Poi. build() hands it to
 * CreatePoi's constructor. Given null, the copy constructor leaves both fields null.
 */
package bee.club.cmd;

import PBData.bee_club_db.Poi;

import com.squareup.wire.Message;

public final class CreatePoi$Builder extends Message.Builder<CreatePoi> 
{
  public String RequestId;
  public Poi PoiInfo;

  public CreatePoi$Builder() {
  }

  public CreatePoi$Builder(CreatePoi message) {
    super(message);
    if(message != null) {
      this.RequestId = message.RequestId;
      this.PoiInfo = message.PoiInfo;
    }

  }

  public final CreatePoi$Builder RequestId(String RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public final CreatePoi$Builder PoiInfo(Poi PoiInfo) {
    this.PoiInfo = PoiInfo;
    return this;
  }

  @Override
  public final CreatePoi build() {
    return new CreatePoi(this);
  }
}
