/*
 * Message with final fields holding a user's online status and an optional memo text. Status is
 * REQUIRED and its default constant is OFFLINE. Both entry paths end in the three-argument
 * constructor, and equals and hashCode use Status and Memo.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserStatusInfo extends Message {
   private static final long serialVersionUID = 0L;
   public static final UserOnlineStatus DEFAULT_STATUS;
   public static final String DEFAULT_MEMO = "";
   @ProtoField(
      tag = 1,
      type = Message.Datatype.ENUM,
      label = Message.Label.REQUIRED
   )
   public final UserOnlineStatus Status;
   @ProtoField(
      tag = 2,
      type = Message.Datatype.STRING
   )
   public final String Memo;


   /**
    * Copies builder values, then keeps the builder's other fields through super(builder).
    */
   UserStatusInfo(UserStatusInfo$Builder builder) {
       this(builder, builder.Status, builder.Memo);
   }

   public UserStatusInfo(UserOnlineStatus Status, String Memo) {
       // The public constructor skips checkRequiredFields, so a null Status gets through on this
       // path.
       this(new UserStatusInfo$Builder(), Status, Memo);
   }

   UserStatusInfo(UserStatusInfo$Builder builder, UserOnlineStatus Status, String Memo) {
       super(builder);
      this.Status = Status;
      this.Memo = Memo;
   }

   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof UserStatusInfo)) {
         return false;
      } else {
         UserStatusInfo result = (UserStatusInfo)other;
         return this.equals(this.Status, result.Status) && this.equals(this.Memo, result.Memo);
      }
   }

   @Override
   public final int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         // Status hashes by enum identity, so the result can differ between runs, and Memo adds
         // its String hash. The total is cached in the inherited hashCode field, with 0 meaning
         // not yet computed.
         result = this.Status != null?this.Status.hashCode():0;
         result = result * 37 + (this.Memo != null?this.Memo.hashCode():0);
         this.hashCode = result;
      }

      return result;
   }

   static {
      DEFAULT_STATUS = UserOnlineStatus.OFFLINE;
   }
}
