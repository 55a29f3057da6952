/*
 * Message with final fields giving how long a user has been online, in seconds, keyed by uid. Both
 * fields are optional. The builder and the public constructor both end in the three-argument
 * constructor, and equals and hashCode use the same two fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserOnlineDuration extends Message {
   private static final long serialVersionUID = 0L;
   public static final Integer DEFAULT_UID;
   public static final Long DEFAULT_DURATION_IN_SECONDS;
   @ProtoField(
      tag = 1,
      type = Message.Datatype.UINT32
   )
   public final Integer uid;
   /**
    * UINT64 is held in a Java Long, so wire values above Long.MAX_VALUE read back as negative
    * longs.
    */
   @ProtoField(
      tag = 2,
      type = Message.Datatype.UINT64
   )
   public final Long duration_in_seconds;


   /**
    * Copies builder values and keeps the builder's other fields through super(builder).
    */
   UserOnlineDuration(UserOnlineDuration$Builder builder) {
       this(builder, builder.uid, builder.duration_in_seconds);
   }

   public UserOnlineDuration(Integer uid, Long duration_in_seconds) {
       this(new UserOnlineDuration$Builder(), uid, duration_in_seconds);
   }

   UserOnlineDuration(UserOnlineDuration$Builder builder, Integer uid, Long duration_in_seconds) {
       super(builder);
      this.uid = uid;
      this.duration_in_seconds = duration_in_seconds;
   }

   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof UserOnlineDuration)) {
         return false;
      } else {
         UserOnlineDuration result = (UserOnlineDuration)other;
         return this.equals(this.uid, result.uid) && this.equals(this.duration_in_seconds, result.duration_in_seconds);
      }
   }

   @Override
   public final int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         // Long.hashCode folds the high and low 32 bits together, which for small values equals
         // the value. Example: uid 3 and duration 100 give 3*37+100=211, cached in the inherited
         // hashCode field.
         result = this.uid != null?this.uid.hashCode():0;
         result = result * 37 + (this.duration_in_seconds != null?this.duration_in_seconds.hashCode():0);
         this.hashCode = result;
      }

      return result;
   }

   static {
      DEFAULT_UID = Integer.valueOf(0);
      DEFAULT_DURATION_IN_SECONDS = Long.valueOf(0L);
   }
}
