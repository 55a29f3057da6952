/*
 * Mutable builder for CreatePoi. RequestId and PoiInfo come from chained setters or are copied
 * from an existing CreatePoi, with nothing copied when that is null. build passes the builder to
 * CreatePoi's package constructor, which reads both fields.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.Poi;

import com.squareup.wire.Message;

public final class CreatePoi$Builder extends Message.Builder<CreatePoi> {
   public String RequestId;
   public Poi PoiInfo;

   public CreatePoi$Builder() {}

   public CreatePoi$Builder(CreatePoi poi) {
      super(poi);
      if(poi != null) {
         this.RequestId = poi.RequestId;
         this.PoiInfo = poi.PoiInfo;
      }

   }

   public final CreatePoi$Builder RequestId(String value) {
      this.RequestId = value;
      return this;
   }

   public final CreatePoi$Builder PoiInfo(Poi value) {
      this.PoiInfo = value;
      return this;
   }

   public final CreatePoi build() {
      return new CreatePoi(this);
   }
}
