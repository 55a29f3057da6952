/*
 * Builder for UserOnlineDuration with uid and duration_in_seconds, both optional in the message,
 * so build() constructs directly without a required-field check. Each setter returns this for
 * chaining.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class UserOnlineDuration$Builder extends Message.Builder<UserOnlineDuration> {
   public Integer uid;
   public Long duration_in_seconds;


   public UserOnlineDuration$Builder() {
   }

   public UserOnlineDuration$Builder(UserOnlineDuration message) {
      super(message);
      // A null message leaves both fields null, the same as a fresh builder.
      if(message != null) {
         this.uid = message.uid;
         this.duration_in_seconds = message.duration_in_seconds;
      }
   }

   public final UserOnlineDuration$Builder uid(Integer uid) {
      this.uid = uid;
      return this;
   }

   public final UserOnlineDuration$Builder duration_in_seconds(Long duration_in_seconds) {
      this.duration_in_seconds = duration_in_seconds;
      return this;
   }

   @Override
   public final UserOnlineDuration build() {
      return new UserOnlineDuration(this);
   }
}
