/*
 * Builder for UserSignatureInfo holding a UserId and the Signature bytes. build() checks required
 * fields first, which rejects only a null UserId since Signature is optional. Each setter returns
 * this for chaining.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class UserSignatureInfo$Builder extends Message.Builder<UserSignatureInfo> {
   public Integer UserId;
   public ByteString Signature;


   public UserSignatureInfo$Builder() {
   }

   public UserSignatureInfo$Builder(UserSignatureInfo message) {
      super(message);
      // With a null message both fields stay null.
      if(message != null) {
         this.UserId = message.UserId;
         this.Signature = message.Signature;
      }
   }

   public final UserSignatureInfo$Builder UserId(Integer UserId) {
      this.UserId = UserId;
      return this;
   }

   public final UserSignatureInfo$Builder Signature(ByteString Signature) {
      this.Signature = Signature;
      return this;
   }

   @Override
   public final UserSignatureInfo build() {
      this.checkRequiredFields();
      return new UserSignatureInfo(this);
   }
}
