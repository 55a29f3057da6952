/*
 * Builder for UserMobileVerified holding uid and verified. build() runs no required-field check
 * because neither message field is REQUIRED, so an empty builder yields a message with both fields
 * null.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class UserMobileVerified$Builder extends Message.Builder<UserMobileVerified> {
   public Integer uid;
   public Boolean verified;


   public UserMobileVerified$Builder() {
   }

   public UserMobileVerified$Builder(UserMobileVerified message) {
      super(message);
      // A null message leaves both fields null.
      if(message != null) {
         this.uid = message.uid;
         this.verified = message.verified;
      }
   }

   public final UserMobileVerified$Builder uid(Integer uid) {
      this.uid = uid;
      return this;
   }

   public final UserMobileVerified$Builder verified(Boolean verified) {
      this.verified = verified;
      return this;
   }

   @Override
   public final UserMobileVerified build() {
      return new UserMobileVerified(this);
   }
}
