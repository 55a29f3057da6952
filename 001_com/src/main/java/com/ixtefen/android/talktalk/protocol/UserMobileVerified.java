/*
 * Message with final fields pairing a user id with a flag saying whether that user's mobile is
 * verified, both optional. Values reach the three-argument constructor from either the builder or
 * the public constructor. Equality and hashing use only uid and verified.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserMobileVerified extends Message {
   private static final long serialVersionUID = 0L;
   public static final Integer DEFAULT_UID;
   public static final Boolean DEFAULT_VERIFIED;
   /**
    * UINT32 on the wire but held in a Java Integer, so wire values above Integer.MAX_VALUE appear
    * as negative ints.
    */
   @ProtoField(
      tag = 1,
      type = Message.Datatype.UINT32
   )
   public final Integer uid;
   @ProtoField(
      tag = 2,
      type = Message.Datatype.BOOL
   )
   public final Boolean verified;


   /**
    * Copies builder values, then keeps the builder's other fields through super(builder).
    */
   UserMobileVerified(UserMobileVerified$Builder builder) {
       this(builder, builder.uid, builder.verified);
   }

   public UserMobileVerified(Integer uid, Boolean verified) {
       this(new UserMobileVerified$Builder(), uid, verified);
   }

   UserMobileVerified(UserMobileVerified$Builder builder, Integer uid, Boolean verified) {
       super(builder);
      this.uid = uid;
      this.verified = verified;
   }

   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof UserMobileVerified)) {
         return false;
      } else {
         UserMobileVerified result = (UserMobileVerified)other;
         return this.equals(this.uid, result.uid) && this.equals(this.verified, result.verified);
      }
   }

   @Override
   public final int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         // Example: uid 7 and verified true give 7*37 plus Boolean.TRUE.hashCode(), that is
         // 259+1231=1490. The result is cached in the inherited hashCode field.
         result = this.uid != null?this.uid.hashCode():0;
         result = result * 37 + (this.verified != null?this.verified.hashCode():0);
         this.hashCode = result;
      }

      return result;
   }

   static {
      DEFAULT_UID = Integer.valueOf(0);
      DEFAULT_VERIFIED = false;
   }
}
