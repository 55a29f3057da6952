/*
 * Builder for UserStatusInfo with a required Status and an optional Memo. build() calls
 * checkRequiredFields, so a null Status is rejected before the message is made.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class UserStatusInfo$Builder extends Message.Builder<UserStatusInfo> {
   public UserOnlineStatus Status;
   public String Memo;


   public UserStatusInfo$Builder() {
   }

   public UserStatusInfo$Builder(UserStatusInfo message) {
      super(message);
      // A null message leaves Status and Memo null.
      if(message != null) {
         this.Status = message.Status;
         this.Memo = message.Memo;
      }
   }

   public final UserStatusInfo$Builder Status(UserOnlineStatus Status) {
      this.Status = Status;
      return this;
   }

   public final UserStatusInfo$Builder Memo(String Memo) {
      this.Memo = Memo;
      return this;
   }

   @Override
   public final UserStatusInfo build() {
      this.checkRequiredFields();
      return new UserStatusInfo(this);
   }
}
