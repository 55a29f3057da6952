/*
 * Reply message carrying a repeated list of UserOnlineDuration entries. The constructors store the
 * list through immutableCopyOf, and equality and hashing use that list alone.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class UserOnlineDurationListReply extends Message {
   private static final long serialVersionUID = 0L;
   public static final List<UserOnlineDuration> DEFAULT_DURATIONS;
   @ProtoField(
      tag = 1,
      label = Message.Label.REPEATED
   )
   public final List<UserOnlineDuration> durations;


   UserOnlineDurationListReply(UserOnlineDurationListReply$Builder builder) {
       this(builder, builder.durations);
   }

   public UserOnlineDurationListReply(List<UserOnlineDuration> durations) {
       this(new UserOnlineDurationListReply$Builder(), durations);
   }

   UserOnlineDurationListReply(UserOnlineDurationListReply$Builder builder, List<UserOnlineDuration> durations) {
       super(builder);
      this.durations = immutableCopyOf(durations);
   }

   @Override
   public final boolean equals(Object other) {
      boolean isEqual;
      if(other == this) {
         isEqual = true;
      } else if(!(other instanceof UserOnlineDurationListReply)) {
         isEqual = false;
      } else {
         UserOnlineDurationListReply result = (UserOnlineDurationListReply)other;
         isEqual = this.equals(this.durations, result.durations);
      }

      return isEqual;
   }

   @Override
   public final int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         // A null list hashes to 1, which is also the standard List.hashCode of an empty list, so
         // null and empty give the same cached value. As in the other messages, 0 in the hashCode
         // field means not yet computed.
         result = this.durations != null?this.durations.hashCode():1;
         this.hashCode = result;
      }

      return result;
   }

   static {
      // The default is the immutable empty list from Collections.emptyList.
      DEFAULT_DURATIONS = Collections.emptyList();
   }
}
