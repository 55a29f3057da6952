/*
 * Builder for UserSignatureList holding the signature list and a Version. build() runs no
 * required-field check because neither field is REQUIRED.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class UserSignatureList$Builder extends Message.Builder<UserSignatureList> {
   public List<UserSignatureInfo> Sign;
   public Integer Version;


   public UserSignatureList$Builder() {
   }

   public UserSignatureList$Builder(UserSignatureList message) {
      super(message);
      if(message != null) {
         // Copies the message's list into a new ArrayList, so edits to the builder's list do not
         // touch the message; a null list stays null.
         this.Sign = (message.Sign == null ? null : new java.util.ArrayList<>(message.Sign));
         this.Version = message.Version;
      }
   }

   public final UserSignatureList$Builder Sign(List<UserSignatureInfo> Sign) {
      // Stores whatever checkForNulls, the base Builder's element check, returns for the given
      // list.
      this.Sign = checkForNulls(Sign);
      return this;
   }

   public final UserSignatureList$Builder Version(Integer Version) {
      this.Version = Version;
      return this;
   }

   @Override
   public final UserSignatureList build() {
      return new UserSignatureList(this);
   }
}
