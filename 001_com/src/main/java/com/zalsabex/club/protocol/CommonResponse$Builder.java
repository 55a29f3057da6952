/*
 * Mutable builder for CommonResponse. Each chained setter stores one of the six fields and returns
 * this builder. build passes the builder to CommonResponse's package constructor, which reads the
 * public fields directly, and fields left unset stay null.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class CommonResponse$Builder extends Message.Builder<CommonResponse> {
   public String RequestId;
   public Integer ErrorCode;
   public Integer ClubId;
   public List<Integer> UserIds;
   public Long MsgId;
   public Integer Opt;

   public CommonResponse$Builder() {}

   /**
    * Starts from an existing response, or with all fields null when given null. UserIds is copied
    * into a new ArrayList, so later changes to the builder's list leave the source response
    * untouched.
    */
   public CommonResponse$Builder(CommonResponse response) {
      super(response);
      if(response != null) {
         this.RequestId = response.RequestId;
         this.ErrorCode = response.ErrorCode;
         this.ClubId = response.ClubId;
         this.UserIds = (response.UserIds == null ? null : new java.util.ArrayList<>(response.UserIds));
         this.MsgId = response.MsgId;
         this.Opt = response.Opt;
      }

   }

   public final CommonResponse$Builder RequestId(String value) {
      this.RequestId = value;
      return this;
   }

   public final CommonResponse$Builder ErrorCode(Integer value) {
      this.ErrorCode = value;
      return this;
   }

   public final CommonResponse$Builder ClubId(Integer value) {
      this.ClubId = value;
      return this;
   }

   public final CommonResponse$Builder UserIds(List<Integer> value) {
      // The list passes through Wire's checkForNulls before it is stored.
      this.UserIds = checkForNulls(value);
      return this;
   }

   public final CommonResponse$Builder MsgId(Long value) {
      this.MsgId = value;
      return this;
   }

   public final CommonResponse$Builder Opt(Integer value) {
      this.Opt = value;
      return this;
   }

   public final CommonResponse build() {
      return new CommonResponse(this);
   }
}
