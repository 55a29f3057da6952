/*
 * Mutable builder for DeleteBuzz, with chained setters for RequestId, ClubId and BuzzId and a copy
 * constructor that reads them from an existing message.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class DeleteBuzz$Builder extends Message.Builder<DeleteBuzz> {
   public String RequestId;
   public Integer ClubId;
   public Long BuzzId;

   public DeleteBuzz$Builder() {}

   public DeleteBuzz$Builder(DeleteBuzz buzz) {
      super(buzz);
      if(buzz != null) {
         this.RequestId = buzz.RequestId;
         this.ClubId = buzz.ClubId;
         this.BuzzId = buzz.BuzzId;
      }

   }

   public final DeleteBuzz$Builder RequestId(String value) {
      this.RequestId = value;
      return this;
   }

   public final DeleteBuzz$Builder ClubId(Integer value) {
      this.ClubId = value;
      return this;
   }

   public final DeleteBuzz$Builder BuzzId(Long value) {
      this.BuzzId = value;
      return this;
   }

   public final DeleteBuzz build() {
      // Runs Wire's check of the fields labelled REQUIRED, ClubId and BuzzId, before the message
      // is made. The public DeleteBuzz constructor does not go through this check.
      this.checkRequiredFields();
      return new DeleteBuzz(this);
   }
}
